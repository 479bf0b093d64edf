/*
 * Builds and drives the screen that shows an open troop's profile: cover image, title, intro,
 * location, an activity entry, member avatars, an admin entry and the join and apply buttons.
 * doOnCreate reads the troop uin from the intent and shows the cached OpenTroopInfo from
 * FriendManager right away. It then registers bizObserver, inflates the views and asks
 * BizTroopHandler for fresh info and FriendListHandler for the member list. Clicks are routed
 * through onClick to photo, member, profile, admin-page, activity and join flows.
 * adjustCoverHeight splits the cover image between the list header and the over-scroll header.
 * doOnDestroy dismisses the progress dialog, unregisters bizObserver and releases the image
 * manager.
 */
package com.tencent.mobileqq.troop.activity;

import NearbyGroup.GroupInfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.biz.pubaccount.PublicAccountBrowser;
import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.R;
import com.tencent.mobileqq.activity.ProfileActivity;
import com.tencent.mobileqq.activity.aio.AIOUtils;
import com.tencent.mobileqq.app.BizTroopHandler;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.FriendListHandler;
import com.tencent.mobileqq.app.FriendListObserver;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.data.OpenTroopInfo;
import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.mobileqq.troop.data.NearbyOpenTroop;
import com.tencent.mobileqq.troop.data.TroopImageManager;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.widget.QQProgressDialog;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.XListView;
import com.tencent.widget.XSimpleListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.TroopInfoHandler;
import unnamed.TroopInfoObserver;
import unnamed.TroopAdminObserver;
import unnamed.PreDrawHeaderListener;
import unnamed.ImageLoadListener;
import unnamed.EmptyDialogClickListener;
import unnamed.ConfirmRequestListener;

public class OpenTroopInfoActivity extends BaseTroopPluginActivity implements View.OnClickListener{
    	public static final String EXTRA_TROOP_BEGIN_TIME = "troop_begin_time";
    	
    	/**
    	 * Only the exact value "1" in this extra turns on simple mode in doOnCreate; any other
    	 * value, or no extra, gives the full screen.
    	 */
    	public static final String IS_SIMPLE = "isSimple";
    	
    	/** 群号码 */
    	public static final String EXTRA_TROOP_CODE = "troop_code";
    	
    	/** 群uin */
    	public static final String EXTRA_TROOP_UIN = "troop_uin";
    	
    	/** 图片列表 */
    	public static final String EXTRA_TROOP_IMGS = "troop_imgs";
    	
    	/** 当前显示的图片索引 */
    	public static final String EXTRA_TROOP_CURINDEX = "troop_curindex";
    	
    	/** 是否有更多图片 */
    	public static final String EXTRA_TROOP_HAS_MOREIMG = "troop_has_moreimg";
    	
    	private static final int MEMBER_MAX_COUNT = 5;
    	public static final int MSG_RESIZE_COVER = 1221;
    	
    	/** 用来关闭 进度条 的时间 */
    	private static final int DIALOG_DISMISS_DURATOIN = 1500;
    	
    	private static final int COVER_MIN_HEIGHT = 180;
    	
    	private static final String TAG = "OpenTroopInfoActivity";
    	
    	public static final int MEMBER_FACE_MAX_COUNT = 5;
    	public static final int CHAT_IMG_MAX_COUNT = 4;
    	public static final boolean TALK_BACK = true;
    	
    	//from Intent
    	public boolean isSimple = false;
    	/**
    	 * Read from the intent extra "uin", not EXTRA_TROOP_UIN; if it is empty, doOnCreate
    	 * finishes the activity before any view is built.
    	 */
    	public String troopUin;
    	
    	/**
    	 * Starts as the cached copy from FriendManager and may stay null if the manager is missing
    	 * or has no entry, so every reader checks it first.
    	 */
    	public OpenTroopInfo troopInfo;
    	public BizTroopHandler bizTroopHandler;
    	public TroopImageManager imageManager;
    	public FriendManager friendManager;
    	
    	/**
    	 * The handler and both observers are built with this activity, so they exist before
    	 * doOnCreate registers them.
    	 */
    	public Handler handler = new TroopInfoHandler(this);
    	public BizTroopObserver bizObserver = new TroopInfoObserver(this);
    	public FriendListObserver friendObserver = new TroopAdminObserver(this);
    	
    	public QQProgressDialog progressDialog;
    	/**
    	 * The list header built from the cover layout; it holds the visible cover, the title text
    	 * and the back arrow.
    	 */
    	View headerView;
    	/**
    	 * A second inflation of the same cover layout, used as the XListView over-scroll header;
    	 * its cover image gets the same drawable as the header's.
    	 */
    	public View overScrollView;
    	ImageView overScrollCoverImage;
		public ImageView coverImage;
		TextView titleText;
		ImageView arrowImage;
		TextView introText;
		ImageView locationIcon;
		TextView locationText;
		RelativeLayout coverLayout;
		RelativeLayout headerCoverLayout;
		
		public LinearLayout photoLayout;
		public LinearLayout infoLayout;
		LinearLayout actLayout;
		ImageView actImage;
		TextView actTitleText;
		TextView actSummaryText;
		public LinearLayout memberListLayout;
		public TextView memberCountText;
		ImageView memberFace1;
		ImageView memberFace2;
		ImageView memberFace3;
		ImageView memberFace4;
		ImageView memberFace5;
		/**
		 * The five avatar views in order 1 to 5, filled in initViews to match
		 * MEMBER_FACE_MAX_COUNT.
		 */
		public List memberFaces;
		public LinearLayout adminLayout;
		Button joinButton;
		public Button applyButton;
		
		/**
		 * Sent as the image list to OpenTroopViewPhotoActivity when the photo row is tapped.
		 */
		public ArrayList imageUrls;
		public XListView listView;
		/**
		 * Set only by showActivityInfo, and only when both the activity title and URL are
		 * non-empty.
		 */
		String actUrl;
    	
    	private void requestFriendList() {
    		// The observer is registered before the request is sent so the reply cannot arrive
    		// unobserved; each failure path below unregisters it again.
    		addBusinessObserver(friendObserver);
    		
    		FriendListHandler flh = (FriendListHandler) app.getHandler(1);
    		if (flh != null) {
    			try {
    				// A uin that is not a number, such as "abc", makes parseLong throw, so no
    				// request is sent and the observer is removed.
    				long troopUin = Long.parseLong(this.troopUin);
    				flh.requestTroopMemberList(troopUin, 0, 2, null, 0, 0);
    			} catch (Exception e) {
    				if (QLog.isColorLevel()) {
    					QLog.i(TAG, 2, e.toString());
    				}
    				
    				removeBusinessObserver(friendObserver);
    			}
    		} else {
    			removeBusinessObserver(friendObserver);
    		}
    	}
    	
		@Override
		public boolean doOnCreate(Bundle savedInstanceState) {
			super.doOnCreate(savedInstanceState);
			
			Intent intent = getIntent();
			// TextUtils.equals accepts a null extra, so a missing flag simply leaves simple mode
			// off.
			isSimple = TextUtils.equals(intent.getStringExtra(IS_SIMPLE), "1");

			troopUin = intent.getStringExtra("uin");
			
			if (TextUtils.isEmpty(troopUin)) {
				finish();
			} else {
				// The cached info must be loaded before initViews, because initViews draws it
				// right away through showTroopInfo.
				friendManager = (FriendManager) app.getManager(6);
				
				if (friendManager != null) {
					troopInfo = friendManager.getOpenTroopInfo(troopUin);
				}
				
				// Registered before requestOpenTroopInfo so the fresh info reply is delivered to
				// bizObserver.
				addBusinessObserver(bizObserver);
			
				setContentView(R.layout.openteam_info);
				initViews();
				
				// The network request comes after initViews, so the cached data is on screen while
				// the fresh data loads.
				bizTroopHandler = (BizTroopHandler) app.getHandler(21);
				bizTroopHandler.requestOpenTroopInfo(troopUin);
				
				requestFriendList();
			}
			
			// Returns false on both paths, including after finish() for an empty uin.
			return false;
		}
		
		@Override
		protected void doOnDestroy() {
			super.doOnDestroy();
			
			// Dismissing can throw if the window is already gone during teardown, so any Throwable
			// is caught and printed.
			try {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			
			removeBusinessObserver(bizObserver);
			
			// Null when no image manager was ever created for this screen.
			if (imageManager != null) {
				imageManager.release();
			}

		}
		
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.openteam_info_photo_ll : {
				// Opens the photo viewer with the image list, the current index and whether more
				// images exist, all taken from imageManager.
				if (troopInfo != null) {
					Intent i = new Intent(this, OpenTroopViewPhotoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString(OpenTroopInfoActivity.EXTRA_TROOP_UIN, troopInfo.troopUin);
					bundle.putString(OpenTroopInfoActivity.EXTRA_TROOP_CODE, troopInfo.troopCode);
					bundle.putParcelableArrayList(OpenTroopInfoActivity.EXTRA_TROOP_IMGS, imageUrls);
					bundle.putInt(OpenTroopInfoActivity.EXTRA_TROOP_CURINDEX, imageManager.curIndex);
					bundle.putBoolean(OpenTroopInfoActivity.EXTRA_TROOP_HAS_MOREIMG, imageManager.hasMoreImage());
					i.putExtras(bundle);
					startActivity(i);
					
					// The click report is sent only when a troop code is known, since the code is
					// part of the report.
					if (!TextUtils.isEmpty(troopInfo.troopCode)) {
						ReportController.reportClickEvent(this.app, "CliOper", "", "", "Open_group", "Opengrp_pic", 0, 0, troopInfo.troopCode, "", "", "");
					}
				}
			}
				break;
			case R.id.openteam_info_member_ll : {
				// Opens the full member list only when a troop uin is known.
				if (troopInfo != null && !TextUtils.isEmpty(troopInfo.troopUin)) {
					Intent intent = new Intent(this, OpenTroopMemberListActivity.class);
					
					intent.putExtra(OpenTroopInfoActivity.EXTRA_TROOP_UIN, troopInfo.troopUin);
					intent.putExtra(OpenTroopInfoActivity.EXTRA_TROOP_CODE, troopInfo.troopCode);
					startActivity(intent);
				}
			}
				break;
				
			case R.id.openteam_info_member_avatar1:
				openMemberProfile(memberFace1);
				break;
			case R.id.openteam_info_member_avatar2:
				openMemberProfile(memberFace2);
				break;
			case R.id.openteam_info_member_avatar3:
				openMemberProfile(memberFace3);
				break;
			case R.id.openteam_info_member_avatar4:
				openMemberProfile(memberFace4);
				break;
			case R.id.openteam_info_member_avatar5:
				openMemberProfile(memberFace5);
				break;
				
			case R.id.openteam_info_admin_ll : {
				// Formats the troop code into the admin page address and opens it in the in-app
				// browser, portrait only, with the more button and operation bar hidden.
				if (troopInfo != null && !TextUtils.isEmpty(troopInfo.troopCode)) {
					String adminUrl = String.format("http://admin.troop.example/man/index.html?gcode=%s&_bid=127", troopInfo.troopCode);
					
					final Intent intent = new Intent(mOutActivity, PublicAccountBrowser.class);
					intent.putExtra("url", adminUrl);
					intent.putExtra("hide_more_button", true);
					intent.putExtra("hide_operation_bar", true);
					intent.putExtra("portraitOnly", true);
					startActivity(intent);
				}
			}
				break;
			case R.id.openteam_info_join_btn:
				showConfirmDialog();
				break;
			case R.id.openteam_info_apply_btn : {
				if (troopInfo == null) {
					break;
				}
				// Apply flow: the troop name and details from troopInfo are packed into a
				// GroupInfo request for NearbyOpenTroop.applyJoin.
				NearbyOpenTroop troop = new NearbyOpenTroop(troopUin, troopInfo.troopName, this, (QQAppInterface) this.getAppRuntime(), this.getHostActivity());
				int uin = 0;
				try {
					// If the uin does not parse as an int, the method returns before applying and
					// before the click report.
					uin = Integer.valueOf(troopUin);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					return;
				}
				// The member count is passed twice, in the fourth and ninth positions, both taken
				// from troopMemberNum.
				GroupInfo aData = new GroupInfo(uin, troopInfo.troopName, troopInfo.troopLocation, troopInfo.troopMemberNum, troopInfo.troopIntro, troopInfo.troopFace, false, troopInfo.troopDistance, troopInfo.troopMemberNum, 0L, 0, 0, 0L, 0L, 0L);
				troop.applyJoin(aData, 3);
				ReportController.reportClickEvent(this.app, "CliOper", "", "", "Open_group", "Clk_open_group", 55, 0, troopUin, "", "", "");
			}
				break;
			case R.id.openteam_info_act_ll: {
				// actLayout gets this listener only in showActivityInfo, which also sets actUrl,
				// so actUrl is set before this branch can run.
				Intent intent = new Intent(mOutActivity, TroopActivityView.class);
				intent.putExtra("URL", actUrl);
				intent.putExtra("UIN", app.getAccount());
				
				startActivity(intent);
			}
				break;
			}
		}
		
		private void initViews() {
			setTitle(getString(R.string.open_troop_info_title));
			
			listView = (XListView) findViewById(R.id.openteam_info_lv);
			listView.setVerticalScrollBarEnabled(false);
			headerView = getLayoutInflater().inflate(R.layout.openteam_info_cover, listView, false);
			
			// The header is added only when the list has none, and the over-scroll header is set
			// only when it is unset, so running this again does not stack duplicates.
			if (listView.getHeaderViewsCount() == 0) {
				listView.addHeaderView(headerView);
			}
			
		    headerCoverLayout = (RelativeLayout) headerView.findViewById(R.id.openteam_info_cover_rl);
		    
	        overScrollView = getLayoutInflater().inflate(R.layout.openteam_info_cover, listView, false);
	        if (listView.getOverScrollHeader() == null) {
	        	listView.setOverScrollHeader(overScrollView);
	        }
	        coverLayout = (RelativeLayout) overScrollView.findViewById(R.id.openteam_info_cover_rl);
	        
		    coverImage = (ImageView) headerView.findViewById(R.id.openteam_info_cover_img);
		    overScrollCoverImage = (ImageView) overScrollView.findViewById(R.id.openteam_info_cover_img);
		    titleText = (TextView) headerView.findViewById(R.id.openteam_info_title_tv);
		    
		    arrowImage = (ImageView) headerView.findViewById(R.id.openteam_info_title_arrow);
		    arrowImage.setContentDescription(getString(R.string.back));
		    
	        // The body of the page is a separate inflated view; it becomes the list's only item
	        // through XSimpleListAdapter at the end of this method.
	        View headerView1 = getLayoutInflater().inflate(R.layout.openteam_info_header, listView, false);
	        
	       introText = (TextView) headerView1.findViewById(R.id.openteam_info_intro_tv);
	       locationIcon = (ImageView) headerView1.findViewById(R.id.openteam_info_location_iv);
	       locationText = (TextView) headerView1.findViewById(R.id.openteam_info_location_tv);
	       
	       photoLayout = (LinearLayout) headerView1.findViewById(R.id.openteam_info_photo_ll);
	       photoLayout.setOnClickListener(this);
	       
	       infoLayout = (LinearLayout) headerView1.findViewById(R.id.openteam_info_info_ll);
	       actLayout = (LinearLayout) headerView1.findViewById(R.id.openteam_info_act_ll);
	       actImage = (ImageView) headerView1.findViewById(R.id.openteam_info_act_logo);
	       actTitleText = (TextView) headerView1.findViewById(R.id.openteam_info_act_title);
	       actSummaryText = (TextView) headerView1.findViewById(R.id.openteam_info_act_summary);
	       memberListLayout = (LinearLayout) headerView1.findViewById(R.id.openteam_info_member_ll);
	       memberListLayout.setOnClickListener(this);
	       
	       memberCountText = (TextView) headerView1.findViewById(R.id.openteam_info_member_tv);
	       memberFace1 = (ImageView) headerView1.findViewById(R.id.openteam_info_member_avatar1);
	       memberFace1.setOnClickListener(this);
	       memberFace2 = (ImageView) headerView1.findViewById(R.id.openteam_info_member_avatar2);
	       memberFace2.setOnClickListener(this);
	       memberFace3 = (ImageView) headerView1.findViewById(R.id.openteam_info_member_avatar3);
	       memberFace3.setOnClickListener(this);
	       memberFace4 = (ImageView) headerView1.findViewById(R.id.openteam_info_member_avatar4);
	       memberFace4.setOnClickListener(this);
	       memberFace5 = (ImageView) headerView1.findViewById(R.id.openteam_info_member_avatar5);
	       memberFace5.setOnClickListener(this);
	       
	       // Built in avatar order so a member's position in the list matches an avatar slot.
	       memberFaces = new ArrayList(MEMBER_FACE_MAX_COUNT);
	       memberFaces.add(memberFace1);
	       memberFaces.add(memberFace2);
	       memberFaces.add(memberFace3);
	       memberFaces.add(memberFace4);
	       memberFaces.add(memberFace5);
	       
	       adminLayout = (LinearLayout) headerView1.findViewById(R.id.openteam_info_admin_ll);
	       adminLayout.setOnClickListener(this);
	       joinButton = (Button) headerView1.findViewById(R.id.openteam_info_join_btn);
	       joinButton.setOnClickListener(this);
	       applyButton = (Button) headerView1.findViewById(R.id.openteam_info_apply_btn);
	       applyButton.setOnClickListener(this);
	       
	       joinButton.setContentDescription(getString(R.string.open_troop_confirm_title));
	       applyButton.setContentDescription(getString(R.string.open_troop_confirm_join));
	       
	       XSimpleListAdapter adapter = new XSimpleListAdapter(headerView1);
	       listView.setAdapter(adapter);
	       
	       ViewTreeObserver vto = listView.getViewTreeObserver();
	       // The pre-draw listener is attached once the list is set up; its code decides when the
	       // header is measured.
	       vto.addOnPreDrawListener(new PreDrawHeaderListener(this));

	       // In full mode the cached info is drawn now. Simple mode hides photos, activity,
	       // members, admin and join, and shows the apply button disabled.
	       if (!isSimple) {
		       showTroopInfo();
		       showActivityInfo();
	       } else {
	    	   photoLayout.setVisibility(View.GONE);
	    	   actLayout.setVisibility(View.GONE);
	    	   memberListLayout.setVisibility(View.GONE);
	    	   adminLayout.setVisibility(View.GONE);
	    	   joinButton.setVisibility(View.GONE);
	    	   
	    	   applyButton.setVisibility(View.VISIBLE);
	    	   applyButton.setEnabled(false);
	       }
		}
		
		/**
		 * Callers must ensure troopInfo is non-null; showTroopInfo checks this first. An empty
		 * cover URL leaves both cover backgrounds unchanged.
		 */
		void loadCoverImage() {
			//封面
			if (!TextUtils.isEmpty(troopInfo.troopCoverSkinUrl)) {
				try {
					// The default cover background is used both while loading and on failure, and
					// the same drawable is set on both cover views so they stay in step.
					URLDrawable url = URLDrawable.getDrawable(troopInfo.troopCoverSkinUrl, getResources().getDrawable(R.drawable.open_team_info_cover_background), getResources().getDrawable(R.drawable.open_team_info_cover_background), TALK_BACK);
					url.setURLDrawableListener(new ImageLoadListener(this));
					coverImage.setBackgroundDrawable(url);
					overScrollCoverImage.setBackgroundDrawable(url);
		
				} catch (IllegalArgumentException e) {
					coverImage.setBackgroundResource(R.drawable.open_team_info_cover_background);
					overScrollCoverImage.setBackgroundResource(R.drawable.open_team_info_cover_background);
				}
			}
		}
		
		public void showTroopInfo() {
			if (troopInfo != null) {
				//标题
				if (!TextUtils.isEmpty(troopInfo.troopName)) {
					titleText.setVisibility(View.VISIBLE);
					titleText.setText(troopInfo.troopName);
				}
				
				if (!TextUtils.isEmpty(troopInfo.troopIntro)) {
					introText.setText(troopInfo.troopIntro);
				}
				
				if (!TextUtils.isEmpty(troopInfo.troopLocation)) {
					locationIcon.setVisibility(View.VISIBLE);
					locationText.setText(troopInfo.troopLocation);
				}
				
				//群成员
				if (troopInfo.troopMemberNum > 0) {
					// For 12 members this shows "（12人）" with full-width brackets; zero or a
					// negative count clears the text.
					memberCountText.setText("（" + troopInfo.troopMemberNum + "人）");
				} else {
					memberCountText.setText("");
				}
				
				loadCoverImage();
			}
		}
		
		public void showActivityInfo() {
			// The activity row is shown and made clickable only when both its title and its URL
			// are present.
			if (troopInfo != null && !TextUtils.isEmpty(troopInfo.troopActInfoTitle) && !TextUtils.isEmpty(troopInfo.troopActInfoUrl)) {
				actLayout.setVisibility(View.VISIBLE);
				actLayout.setOnClickListener(this);
				actTitleText.setText(troopInfo.troopActInfoTitle);
				
				if (!TextUtils.isEmpty(troopInfo.troopActInfoSummary)) {
					actSummaryText.setText(troopInfo.troopActInfoSummary);
				}
				
				try {
					if (!TextUtils.isEmpty(troopInfo.troopActImageUrl)) {
						Drawable def = getResources().getDrawable(R.drawable.open_team_info_act_logo_default);
						Drawable fail = getResources().getDrawable(R.drawable.open_troop_photo_default);
					    
						// The act logo default is shown while loading and the photo default on
						// failure; a rejected URL falls back to the photo default below.
						URLDrawable url = URLDrawable.getDrawable(troopInfo.troopActImageUrl, def, fail);
		                actImage.setBackgroundDrawable(url);
					}
			    } catch (IllegalArgumentException e) {
			    	actImage.setBackgroundResource(R.drawable.open_troop_photo_default);
			    }
				actUrl = troopInfo.troopActInfoUrl;
			}
		}
		
		private void showConfirmDialog() {
			String title = getString(R.string.open_troop_confirm_title);
			String content = "";
			
			// Without a troop name the dialog message stays empty rather than showing an unfilled
			// format string.
			if (troopInfo != null && !TextUtils.isEmpty(troopInfo.troopName)) {
				content = String.format(getString(R.string.open_troop_confirm_content), troopInfo.troopName);
			}
			
		    DialogUtil.createCustomDialog(this, 230)
		    .setTitle(title)
		    .setMessage(content)
		    .setPositiveButton(2131493893, new ConfirmRequestListener(this))
		    .setNegativeButton(R.string.cancel, new EmptyDialogClickListener(this))
		    .show();
		}
		
		private void openMemberProfile(ImageView face) {
			// The member uin is read from the avatar's tag; an unset tag gives null, which
			// TextUtils.isEmpty treats as empty, so nothing opens.
			String uin = (String) face.getTag();
			
			if (!TextUtils.isEmpty(uin)) {
				FriendManager fm = (FriendManager) app.getManager(6);
				if (fm != null) {
					// Friends and non-friends open the profile card with different AllInOne codes
					// and source types; both pass this troop's uin and code and the same
					// sub-source type.
					if (fm.isFriend(uin)) {
						ProfileActivity.AllInOne dataOne = new ProfileActivity.AllInOne(uin , 20);
						dataOne.sourceType = 20;
						dataOne.troopUin = troopInfo.troopUin;
						dataOne.troopCode = troopInfo.troopCode;
						dataOne.subSourceType = 4;
						ProfileActivity.openProfileCard(mOutActivity, dataOne);
					} else {
						ProfileActivity.AllInOne dataOne = new ProfileActivity.AllInOne(uin, 21);
						dataOne.sourceType = 58;
						dataOne.troopUin = troopInfo.troopUin;
						dataOne.troopCode = troopInfo.troopCode;
						dataOne.subSourceType = 4;
						ProfileActivity.openProfileCard(mOutActivity, dataOne);
					}
				}
			}
		}
		
		/**
		 * The cover image is scaled to the screen width, and the part above 180 dp is moved into
		 * the over-scroll header. For example, a 640x480 image on a 1080 px screen gives
		 * coverHeight 810; if 180 dp is 540 px, the over-scroll layout gets 270 px with bottom
		 * padding -540, and the header keeps 540 px with top padding -270.
		 */
		public final void adjustCoverHeight(int mWidth, int mHeight) {
			int coverHeight = 0;//封面高度
			final int listHeaderHeight = 180;
			
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			
			int listHeaderHeightCom = (int) AIOUtils.dp2px(listHeaderHeight, getResources());
			// The float cast keeps the height-to-width ratio fractional; 480/640 would be 0 in
			// integer division.
			coverHeight = (int) ((outMetrics.widthPixels * ((float)mHeight / mWidth)));
			
			if (coverHeight > listHeaderHeightCom) {
				coverLayout.getLayoutParams().height = coverHeight - listHeaderHeightCom;
				coverLayout.invalidate();
				coverLayout.setPadding(0, 0, 0, -listHeaderHeightCom);
				
				headerCoverLayout.getLayoutParams().height = listHeaderHeightCom;
				headerCoverLayout.invalidate();
				headerCoverLayout.setPadding(0, listHeaderHeightCom - coverHeight, 0, 0);
			} else {
				// When the scaled cover is no taller than 180 dp, nothing is left to reveal on
				// over-scroll, so the over-scroll header is removed.
				listView.setOverScrollHeader(null);
			}
		}
}
