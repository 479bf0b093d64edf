/*
 * Shows a troop's files of one type in a list fetched from the server with a protobuf search
 * request. onCreate reads the troop number and file type from the intent, then initUI builds the
 * views and the UI handler, and initData registers the status observer and either sends the first
 * request or, when offline, falls back to the file manager's per-type cache. The visible state is
 * driven by handler messages 0, 1 and 2 and by the status codes of updateBusinessView. Search
 * state sits in public fields, and the response observer, status observer, adapter and scroll
 * listener are each constructed with this activity.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.biz.ProtoServlet;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pluginsdk.BasePluginActivity;
import com.tencent.mobileqq.troop.utils.RollangleImageView;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.troop.widget.TroopFileViewMoreRelativeLayout;
import com.tencent.mobileqq.utils.TimeFormatterUtils;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mqq.app.NewIntent;
import mqq.observer.BusinessObserver;

import tencent.im.cs.cmd0x383.cmd0x383;

import unnamed.SearchListScrollListener;
import unnamed.TroopFileSearchAdapter;
import unnamed.TroopFileSearchResponseObserver;
import unnamed.TroopFileSearchStatusObserver;

public class TroopFileSearchByTypeActivity extends BaseTroopPluginActivity
	implements Handler.Callback
{
	/**
	 * The BUSINESS_* values are the status codes updateBusinessView switches on, though callers
	 * pass literal numbers: 4 is set before the first request, 3 shows the list and 0 shows the
	 * empty text.
	 */
	public static final int BUSINESS_EMPTY = 0;
	public static final int BUSINESS_FAILED_FOR_MORE = 2;
	public static final int BUSINESS_FAILED_FOR_PAGING = 1;
	public static final int BUSINESS_LOADING = 4;
	public static final int BUSINESS_NONE = 3;
	/**
	 * These and REFRESH_THUMB are the msg.what codes handled by handleMessage.
	 */
	public static final int MSG_REFRESH_LIST_VIEW = 1;
	public static final int MSG_SHOW_EMPTY_VIEW = 0;
	public static final int REFRESH_THUMB = 2;
	/**
	 * Same key that doReqTroopFileSearch writes into the request extras; REQUEST_FROM_* are its
	 * values, and initData sends 0.
	 */
	public static final String REQUEST_FORM_TAG = "request_from";
	public static final int REQUEST_FROM_MORE = 1;
	public static final int REQUEST_FROM_PAGING = 0;
	/**
	 * Page size; doReqTroopFileSearch sends the literal 20 as uint32_count.
	 */
	public static final int RESULT_PAGE_COUNT = 20;
	public static final int SEARCH_DATA_END = 1;
	public static final String SEARCH_TYPE = "title_type";
	public static final String TROOP_UIN = "troop_uin";
	/**
	 * File type codes sent as uint32_file_type and mapped to titles in initUI; any other value
	 * leaves the title empty.
	 */
	public static final int TYPE_DOC = 1;
	public static final int TYPE_MUS = 3;
	public static final int TYPE_OTH = 10000;
	public static final int TYPE_PIC = 4;
	public static final int TYPE_VID = 2;
	private ImageView mBusinessIV = null;
	private TextView mBusinessTV = null;
	private View mBusinessView = null;
	/**
	 * Sync cookie for the search; while it is null an empty cookie is sent.
	 */
	public ByteStringMicro mCookie;
	public HashMap mChildMap = new HashMap();
	public HashMap mDataMap = new HashMap();
	public boolean mHasRequestMore = false;
	public boolean mIsEnd;
	public XListView mListView;
	public TroopFileViewMoreRelativeLayout mListFooter;
	public int mRequestCount;
	public boolean mScrolling = false;
	public List mSearchResult = new ArrayList();
	public int mSearchType;
	private String mTitle = "";
	public TroopFileSearchAdapter mTroopFileSearchByTypeAdapter;
	public TroopFileManager mTroopFileManager;
	public TroopFileTransferManager mTroopFileTransferMgr;

	protected BizTroopObserver mTroopObserver = new TroopFileSearchStatusObserver(this);
	public long mTroopUin;
	public Handler mUiHandler = null;

	public BusinessObserver businessObserver = new TroopFileSearchResponseObserver(this);

	public int myOffset;

	public int reqFrom;

	public boolean mPrepareStopScroll = false;

	/**
	 * Must run after initUI, because it uses mUiHandler and the status views created there.
	 */
	public void initData()
	{
		this.app.addObserver(this.mTroopObserver);
		this.mTroopFileTransferMgr = TroopFileTransferManager.getMgrByTroopUin(this.app, this.mTroopUin);
		this.mTroopFileManager = TroopFileManager.getMgrByTroopUin(this.app, this.mTroopUin);
		updateBusinessView(4);
		if (!hasNet())
		{
			QQToast.makeText(this, 1, "当前网络不可用,请检查你的网络设置", 0).show(this.myOffset);
			// Fall back to the cached results of this file type
			this.mSearchResult = ((List)this.mTroopFileManager.fileListByType.get(this.mSearchType));
			// The cache lookup can return null when no list exists for this type, so both null and
			// empty fall through to status 1.
			if ((this.mSearchResult != null) && (this.mSearchResult.size() != 0))
			{
				this.mUiHandler.sendEmptyMessage(1);
				return;
			}
			updateBusinessView(1);
			return;
		}
		// Request source 0 is REQUEST_FROM_PAGING; the reply is delivered to businessObserver.
		doReqTroopFileSearch(this.app, this.mTroopUin, this.mCookie, 0, this.businessObserver);
	}

	// Keeps only the time part (type 1) or the date part of the formatted time; type 5 also drops the first two chars
	public static String formatFileTimeByPolicy(Context context, long time)
	{
		String strOriginTime = TimeFormatterUtils.c(context, time);

		if (strOriginTime != null) {
			int type = TimeFormatterUtils.b(time);

			int pos = strOriginTime.indexOf(" ");
			// Nothing is trimmed when there is no space or the space is the last character; for
			// "XYab cd" type 1 gives "cd", type 5 gives "ab", and other types give "XYab".
			if ((pos != -1) && (pos < strOriginTime.length() - 1)) {
				if (type == 1)
				{
					strOriginTime = strOriginTime.substring(pos + 1);
				}
				else
				{
					strOriginTime = strOriginTime.substring(0, pos);

					if (type == 5)
						strOriginTime = strOriginTime.substring(2);
				}
			}
		}
		return strOriginTime;
	}

	public void initUI()
	{
		// Layout and view ids are fixed resource numbers, so this must match the layout they
		// belong to.
		setContentView(2130903373);
		this.mBusinessView = findViewById(2131625542);
		this.mBusinessIV = ((ImageView)findViewById(2131625288));
		this.mBusinessTV = ((TextView)findViewById(2131625289));
		this.mListView = ((XListView)findViewById(2131624544));
		// The handler is bound to the thread running initUI, so handleMessage runs there.
		this.mUiHandler = new Handler(this);
		this.mListFooter = new TroopFileViewMoreRelativeLayout(this);
		this.mListFooter.setBackgroundResource(2130837661);
		this.mListFooter.setTextColor(getResources().getColor(2131361933));
		this.mListFooter.setVisibility(View.GONE);
		this.mTroopFileSearchByTypeAdapter = new TroopFileSearchAdapter(this);
		// The footer is added before setAdapter, which older ListView versions require; it starts
		// hidden.
		this.mListView.addFooterView(this.mListFooter);
		this.mListView.setAdapter(this.mTroopFileSearchByTypeAdapter);
		// Vertical offset in pixels used to position the toasts shown by this activity.
		this.myOffset = getResources().getDimensionPixelSize(2131427351);
		this.mListView.setOnScrollListener(new SearchListScrollListener(this));

		switch (this.mSearchType)
		{
		case 1:
			this.mTitle = getString(2131296679);
			break;
		case 2:
			this.mTitle = getString(2131296678);
			break;
		case 3:
			this.mTitle = getString(2131296677);
			break;
		case 4:
			this.mTitle = getString(2131296676);
			break;
		case 10000:
			this.mTitle = getString(2131296680);
			break;
		}
		setTitle(this.mTitle);
	}

	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Thumbnail refresh only resumes loading when mPrepareStopScroll is set; otherwise the
		// message is ignored.
		case 2:
			if (this.mPrepareStopScroll)
			{
				this.mScrolling = false;
				RollangleImageView.setSuspendLoad(false);
				this.mTroopFileSearchByTypeAdapter.loadVisibleThumbnails();
			}
			break;
		case 1:
			// The list is made visible even when the result is null or empty; only the adapter
			// update is skipped.
			updateBusinessView(3);
			if ((this.mSearchResult == null) || (this.mSearchResult.size() == 0))
				break;
			this.mTroopFileSearchByTypeAdapter.setItems(this.mSearchResult);
			this.mTroopFileSearchByTypeAdapter.notifyDataSetChanged();
			break;
		case 0:
			updateBusinessView(0);
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

	/**
	 * Synchronized on the activity so concurrent calls build and start requests one at a time; the
	 * file type comes from mSearchType rather than a parameter.
	 */
	public final synchronized void doReqTroopFileSearch(QQAppInterface appInterface, long troopUin, ByteStringMicro cookie, int requestFrom, BusinessObserver observer)
	{
		cmd0x383.ApplyFileSearchReqBody applyFileSearchReqBody = new cmd0x383.ApplyFileSearchReqBody();
		ByteStringMicro searchKey = cookie;
		if (cookie == null)
			searchKey = ByteStringMicro.copyFromUtf8("");
		applyFileSearchReqBody.bytes_sync_cookie.set(searchKey);
		// Search type 2 and app id 3 are fixed values of this request.
		applyFileSearchReqBody.uint32_search_type.set(2);
		applyFileSearchReqBody.uint32_file_type.set(this.mSearchType);
		applyFileSearchReqBody.uint32_count.set(20);

		cmd0x383.ReqBody itemReq = new cmd0x383.ReqBody();
		itemReq.uint64_groupcode.set(troopUin);
		itemReq.uint32_app_id.set(3);
		itemReq.msg_file_search_req_body.set(applyFileSearchReqBody);
		itemReq.setHasFlag(true);
		Bundle bundle = new Bundle();
		// The request source travels in the intent extras together with the serialized body.
		bundle.putInt("request_from", requestFrom);
		NewIntent newIntent = new NewIntent(appInterface.getApp(), ProtoServlet.class);
		newIntent.putExtra("cmd", "GroupFileAppSvr.GetFileSearch");
		newIntent.putExtra("data", itemReq.toByteArray());
		newIntent.putExtras(bundle);
		newIntent.setObserver(observer);
		// Returns at once; the server reply arrives later through the observer set above.
		appInterface.startServlet(newIntent);
	}

	public void setFooterText(boolean flag)
	{
		// The footer is hidden when the list is scrolled to the top, whatever flag is.
		if(mListView.getFirstVisiblePosition() == 0)
		{
			mListFooter.setVisibility(View.GONE);
			return;
		}
		// With flag false and the list scrolled away from the top, the footer shows its text and
		// left drawable; with flag true it is hidden.
		if(flag)
		{
			mListFooter.setVisibility(View.GONE);
			return;
		} else
		{
			mListFooter.setVisibility(View.VISIBLE);
			mListFooter.setText(2131298534);
			mListFooter.setTextLeftDrawable(2130837923);
			return;
		}
	}
	
	public boolean hasNet()
	{
		// A result of 0 from TroopFileUtils.checkNetType is treated as no network.
		return TroopFileUtils.checkNetType(this) != 0;
	}

	protected void onConfig(BasePluginActivity.PluginConfig pluginConfig)
	{
		pluginConfig.enableNight = false;
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null)
		{
			// Missing extras default to 0, and type 0 matches no title case and is sent as file
			// type 0.
			this.mTroopUin = intent.getLongExtra("troop_uin", 0L);
			this.mSearchType = intent.getIntExtra("title_type", 0);
		}
		initUI();
		initData();
	}

	protected void onDestroy()
	{
		// Dropping pending messages keeps queued refreshes from touching views after the activity
		// is destroyed.
		if (this.mUiHandler != null)
			this.mUiHandler.removeCallbacksAndMessages(null);
		this.app.removeObserver(this.mTroopObserver);
		this.mDataMap.clear();
		super.onDestroy();
	}

	/**
	 * Codes outside 0 to 4 leave the views unchanged.
	 */
	public void updateBusinessView(int statusCode)
	{
		switch (statusCode)
		{
		case 1:
			this.mListView.setVisibility(View.INVISIBLE);
			this.mBusinessView.setVisibility(View.VISIBLE);
			this.mBusinessIV.setBackgroundResource(2130838264);
			this.mBusinessTV.setText(2131296701);
			break;
		case 0:
			this.mListView.setVisibility(View.INVISIBLE);
			this.mBusinessView.setVisibility(View.VISIBLE);
			this.mBusinessIV.setBackgroundResource(2130838264);
			// The empty text is built by formatting the resource string with mTitle, so for type 1
			// it includes that type's title from initUI.
			this.mBusinessTV.setText(String.format(getString(2131296702), new Object[] { this.mTitle }));
			break;
		case 3:
			this.mListView.setVisibility(View.VISIBLE);
			this.mBusinessView.setVisibility(View.INVISIBLE);
			break;
		case 2:
			this.mListView.setVisibility(View.VISIBLE);
			this.mBusinessView.setVisibility(View.INVISIBLE);
			// Status 2 keeps the list visible, hides the footer and shows the failure toast at
			// myOffset.
			this.mListFooter.setVisibility(View.GONE);
			QQToast.makeText(this, 1, "加载失败,请重试", 0).show(this.myOffset);
			break;
		case 4:
			this.mListView.setVisibility(View.INVISIBLE);
			this.mBusinessView.setVisibility(View.VISIBLE);
			this.mBusinessIV.setBackgroundResource(2130838264);
			this.mBusinessTV.setText(2131298534);
			break;
		}
	}
	
}
