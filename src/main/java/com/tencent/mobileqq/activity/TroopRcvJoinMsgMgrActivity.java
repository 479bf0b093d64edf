/*
 * Shows the troop's managers whose reply marks them as not receiving join messages, and lets the
 * user add or remove them. initData reads the troop uin from the intent and sends a list request;
 * mTroopManageObserver rebuilds mMgrList and its subset mMgrNoRcvList from the reply, then posts
 * message 1001 so mHandler creates or refreshes ListAdapter, which renders only mMgrNoRcvList.
 * Adding goes through SelectMemberActivity and doOnActivityResult, removing through a row's button
 * in mOnKickOutBtnClickListener; both call setAdminAuthority, and a successful set requests the
 * list again. Two hidden tag TextViews are rendered once into bitmaps that prefix owner and
 * manager names, and those bitmaps are recycled in doOnDestroy.
 */
package com.tencent.mobileqq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.biz.anonymous.QQAnonymousDialog;
import com.tencent.mobileqq.base.TroopManageBaseActivity;
import com.tencent.mobileqq.base.TroopManageRemoteHandler;
import com.tencent.mobileqq.base.TroopManagerObserver;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.troop.data.TroopRankColorConfig;
import com.tencent.mobileqq.utils.DisplayUtils;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.QQProgressDialog;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.mobileqq.widget.TroopMemberListSlideItem;
import com.tencent.qidian.language.LanguageUtils;
import com.tencent.qidian.selectmember.activity.SelectMemberActivity;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tencent.im.oidb.cmd0x899.oidb_0x899;

/**
 * Fields such as app, rightViewText and mOutActivity, the title progress and observer registration
 * are not declared here and come from TroopManageBaseActivity; the activity itself is the footer's
 * click listener.
 */
public class TroopRcvJoinMsgMgrActivity
  extends TroopManageBaseActivity
  implements View.OnClickListener
{
  /**
   * Value of the only message mHandler handles; onGetRcvJoinMsgMgrs sends the literal 1001, which
   * equals this.
   */
  public static final int MSG_REFRESH_UI = 1001;
  /**
   * Request code for SelectMemberActivity; onClick and doOnActivityResult use the literal 1001.
   * Sharing a value with MSG_REFRESH_UI does no harm, since one is a Handler what and the other a
   * request code.
   */
  public static final int REQ_CODE_SET_MGRS = 1001;
  public static final String TAG = "TroopRcvJoinMsgMgrActivity";
  /**
   * Holder of the row recorded as slid in edit mode, or null; getView compares its uin so only
   * that manager's row is drawn that way after views are recycled.
   */
  SetTroopAdminsActivity.ViewHolder curSlideItem;
  private View mListViewFooter;
  private QQProgressDialog mProgressDialog;
  QQAnonymousDialog mTipsDialog;
  TroopInfo mTroopInfo;
  protected String mTroopUin;
  /**
   * Every manager from the last successful reply, in reply order.
   */
  List<MgrData> mMgrList = new ArrayList<MgrData>();
  /**
   * Subset of mMgrList, holding the same MgrData objects, whose isRcvJoinMsg is false; the
   * adapter, the kick listener and the picker defaults all use it, so positions in it are row
   * positions.
   */
  List<MgrData> mMgrNoRcvList = new ArrayList<MgrData>();
  XListView mListView = null;
  ListAdapter mAdapter = null;
  /**
   * Toggled by the title-bar button; while true, rows show the delete icon and the footer is
   * disabled.
   */
  protected boolean isEditState = false;
  /**
   * Hidden TextViews rendered into bitmaps; once rendered, the bitmap is kept in the view's tag,
   * which getView reads and doOnDestroy recycles.
   */
  protected TextView mMgrTag = null;
  protected TextView mOwnerTag = null;
  TroopManagerObserver mTroopManageObserver = new TroopManagerObserver()
  {
    @Override
    public void onGetRcvJoinMsgMgrs(boolean isSuccess, long code, String errorMsg, List<oidb_0x899.memberlist> members)
    {
      TroopRcvJoinMsgMgrActivity.this.stopTitleProgress();
      if (QLog.isColorLevel()) {
        QLog.d("TroopRcvJoinMsgMgrActivity", 2, "onGetRcvJoinMsgMgrs isSuccess = " + isSuccess + " param1 = " + code + " param2 = " + errorMsg);
      }
      if (isSuccess)
      {
        // Both lists are cleared before rebuilding, so a repeated reply, such as the one after a
        // successful set, replaces rows rather than appending duplicates.
        TroopRcvJoinMsgMgrActivity.this.mMgrList.clear();
        TroopRcvJoinMsgMgrActivity.this.mMgrNoRcvList.clear();
        for (oidb_0x899.memberlist member : members)
        {
          MgrData data = new MgrData();
          // Concatenating with an empty string yields the decimal uin, the string form that the
          // face listener compares against.
          data.mgrUin = "" + member.uint64_member_uin.get();
          // flag bit 0x40 set means the manager does not receive join messages
          data.isRcvJoinMsg = (member.uint32_uin_flagex.get() & 0x40) == 0;
          data.modifiedRcvJoinMsg = data.isRcvJoinMsg;
          data.mgrName = TroopRcvJoinMsgMgrActivity.this.app.getRemoteHandler().getNick(5, TroopRcvJoinMsgMgrActivity.this.mTroopUin, data.mgrUin);
          TroopRcvJoinMsgMgrActivity.this.mMgrList.add(data);
          if (!data.isRcvJoinMsg) {
            TroopRcvJoinMsgMgrActivity.this.mMgrNoRcvList.add(data);
          }
        }
        // Posting 1001 routes the adapter work through mHandler on the main looper instead of
        // touching the list view here.
        TroopRcvJoinMsgMgrActivity.this.mHandler.sendEmptyMessage(1001);
      }
      else
      {
        if (QLog.isColorLevel()) {
          QLog.d("TroopRcvJoinMsgMgrActivity", 2, "onGetRcvJoinMsgMgrs error! + mTroopUin = " + TroopRcvJoinMsgMgrActivity.this.mTroopUin);
        }
        // Failure leaves both lists as they were and only shows the server's message under the
        // title bar.
        QQToast.makeText(TroopRcvJoinMsgMgrActivity.this.mOutActivity, 1, errorMsg, 0).showBelowTitle(TroopRcvJoinMsgMgrActivity.this.getTitleBarHeight());
      }
    }
    
    @Override
    public void onSetRcvJoinMsgMgrs(boolean isSuccess, List<Long> uins, boolean removed)
    {
      TroopRcvJoinMsgMgrActivity.this.stopTitleProgress();
      if (isSuccess)
      {
        // A successful change is not applied locally; the list is requested again with the same
        // call initData uses, so the rows come from a fresh reply.
        TroopRcvJoinMsgMgrActivity.this.app.getTroopManagerHandler().requestDisbandMemberList(Long.parseLong(TroopRcvJoinMsgMgrActivity.this.mTroopUin), 0L);
      }
      else
      {
        // On failure the rows are left unchanged and only a tip dialog is shown.
        TroopRcvJoinMsgMgrActivity.this.mTipsDialog.iconView.setImageResource(2131169620);
        TroopRcvJoinMsgMgrActivity.this.mTipsDialog.messageView.setText(2131700146);
        TroopRcvJoinMsgMgrActivity.this.mTipsDialog.showTip();
      }
    }
  };
  /**
   * Shared by the delete icon, the slide row and the remove button of every row; each carries its
   * ViewHolder as tag, and the view id picks the action.
   */
  protected View.OnClickListener mOnKickOutBtnClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      int id = view.getId();
      SetTroopAdminsActivity.ViewHolder holder = (SetTroopAdminsActivity.ViewHolder)view.getTag();
      if (QLog.isColorLevel()) {
        QLog.d("TroopRcvJoinMsgMgrActivity", 2, "mOnKickOutBtnClickListener:" + holder.position);
      }
      // holder.position was set by getView, so it indexes mMgrNoRcvList as displayed.
      MgrData data = TroopRcvJoinMsgMgrActivity.this.mMgrNoRcvList.get(holder.position);
      if (id == 2131232721)
      {
        // Delete-icon tap: this row's slide item gets a(true), the previously recorded row gets
        // b(true), and this holder becomes curSlideItem, so only one row is recorded at a time.
        holder.slideItem.a(true);
        if (TroopRcvJoinMsgMgrActivity.this.curSlideItem != null) {
          TroopRcvJoinMsgMgrActivity.this.curSlideItem.slideItem.b(true);
        }
        TroopRcvJoinMsgMgrActivity.this.curSlideItem = holder;
      }
      else if (id == 2131239867)
      {
        // Tapping the slide row itself calls b(true) on it and clears curSlideItem.
        holder.slideItem.b(true);
        TroopRcvJoinMsgMgrActivity.this.curSlideItem = null;
      }
      else if (id == 2131231843)
      {
        // Without network no request is sent and the row stays as it is.
        if (!NetworkUtil.isNetSupport(TroopRcvJoinMsgMgrActivity.this))
        {
          TroopRcvJoinMsgMgrActivity.this.mTipsDialog.iconView.setImageResource(2131169620);
          TroopRcvJoinMsgMgrActivity.this.mTipsDialog.messageView.setText("\u5220\u9664\u7ba1\u7406\u5458\u5931\u8d25");
          TroopRcvJoinMsgMgrActivity.this.mTipsDialog.showTip();
          return;
        }
        List<Long> uins = new ArrayList<Long>();
        uins.add(Long.valueOf(Long.parseLong(data.mgrUin)));
        // Removal passes true as the last argument, while the add path in doOnActivityResult
        // passes false; the title progress runs until onSetRcvJoinMsgMgrs stops it.
        TroopRcvJoinMsgMgrActivity.this.app.getTroopManagerHandler().setAdminAuthority(Long.parseLong(TroopRcvJoinMsgMgrActivity.this.mTroopUin), uins, true);
        TroopRcvJoinMsgMgrActivity.this.startTitleProgress();
        holder.slideItem.b(true);
        TroopRcvJoinMsgMgrActivity.this.curSlideItem = null;
        TroopRcvJoinMsgMgrActivity.this.app.reportClickEvent("dc00899", "Grp_manage", "", "nonRecieve", "Clk_DeleteMana", 0, 0, TroopRcvJoinMsgMgrActivity.this.mTroopInfo.troopuin, "", "", "");
      }
    }
  };
  Handler mHandler = new Handler(Looper.getMainLooper())
  {
    @Override
    public void handleMessage(Message message)
    {
      // Only message 1001 is handled: the first one attaches a new ListAdapter, later ones just
      // notify it.
      if (message.what == 1001)
      {
        if (TroopRcvJoinMsgMgrActivity.this.mAdapter == null)
        {
          TroopRcvJoinMsgMgrActivity.this.mAdapter = new ListAdapter();
          TroopRcvJoinMsgMgrActivity.this.mListView.setAdapter(TroopRcvJoinMsgMgrActivity.this.mAdapter);
        }
        else
        {
          TroopRcvJoinMsgMgrActivity.this.mAdapter.notifyDataSetChanged();
        }
        // With no rows left, edit mode ends and the title-bar button is reset and hidden, so edit
        // mode cannot persist over an empty list; the footer is enabled so managers can still be
        // added.
        if (TroopRcvJoinMsgMgrActivity.this.mMgrNoRcvList.size() == 0)
        {
          TroopRcvJoinMsgMgrActivity.this.isEditState = false;
          TroopRcvJoinMsgMgrActivity.this.rightViewText.setText(2131691692);
          TroopRcvJoinMsgMgrActivity.this.mListViewFooter.setEnabled(true);
          TroopRcvJoinMsgMgrActivity.this.rightViewText.setVisibility(View.GONE);
          TroopRcvJoinMsgMgrActivity.this.mListViewFooter.setEnabled(true);
        }
        else
        {
          TroopRcvJoinMsgMgrActivity.this.rightViewText.setVisibility(View.VISIBLE);
        }
      }
    }
  };
  /**
   * Registered by getView whenever a row's head bitmap is missing; on a reply it finds each listed
   * uin among the adapter rows and updates only that row's on-screen head view.
   */
  private final TroopManageRemoteHandler.FaceReceiverListener mFaceReceiverListener = new TroopManageRemoteHandler.FaceReceiverListener()
  {
    @Override
    public boolean onGetHeadResp(List<String> uins)
    {
      if ((uins != null) && (!uins.isEmpty()))
      {
        // Count is read once, and rows are scanned linearly for each uin, so the cost is uins
        // times rows.
        int count = TroopRcvJoinMsgMgrActivity.this.mAdapter.getCount();
        if ((TroopRcvJoinMsgMgrActivity.this.mAdapter.getCount() != 0) && (TroopRcvJoinMsgMgrActivity.this.mListView != null))
        {
          for (String uin : uins)
          {
            if (TextUtils.isEmpty(uin)) {
              continue;
            }
            int i = 0;
            while (i < count)
            {
              MgrData item = (MgrData)TroopRcvJoinMsgMgrActivity.this.mAdapter.getItem(i);
              if ((item == null) || (!("" + item.mgrUin).equals(uin)))
              {
                i += 1;
                continue;
              }
              // Adapter position maps to a child index by subtracting the first visible position:
              // with first visible 3, row 5 is child 2. An off-screen row gives null and is
              // skipped, since getView fetches the face again when the row is shown.
              View child = TroopRcvJoinMsgMgrActivity.this.mListView.getChildAt(i - TroopRcvJoinMsgMgrActivity.this.mListView.getFirstVisiblePosition());
              if (child == null) {
                break;
              }
              ImageView headView = (ImageView)child.findViewById(2131234918);
              if (headView != null)
              {
                Bitmap bitmap = TroopRcvJoinMsgMgrActivity.this.app.getRemoteHandler().getFaceBitmap2(uin);
                if (bitmap != null)
                {
                  headView.setImageBitmap(bitmap);
                  headView.setVisibility(View.VISIBLE);
                }
              }
              // Each uin matches at most one row, so the scan stops at the first match whether or
              // not a bitmap was found.
              break;
            }
          }
        }
      }
      return true;
    }
  };
  /**
   * Set when SelectMemberActivity is launched and cleared in doOnActivityResult, so repeated
   * footer taps start only one picker.
   */
  boolean isStarting = false;
  
  /**
   * Draws a laid-out view into a new ARGB_8888 bitmap of its measured size; it returns null when
   * either dimension is 0 or creation throws, so callers must handle null.
   */
  private Bitmap getBitmapFromView(View view)
  {
    Bitmap bitmap;
    try
    {
      int width = view.getMeasuredWidth();
      int height = view.getMeasuredHeight();
      if (width == 0) {
        return null;
      }
      if (height == 0) {
        return null;
      }
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
    catch (Exception e)
    {
      return null;
    }
    catch (OutOfMemoryError e)
    {
      return null;
    }
    try
    {
      view.draw(new Canvas(bitmap));
    }
    catch (Exception e)
    {
      return null;
    }
    catch (OutOfMemoryError e) {}
    return bitmap;
  }
  
  /**
   * When offline, a toast is shown instead of the dialog; otherwise one QQProgressDialog is reused
   * and positioned below the title bar.
   */
  private void showProgressDialog(int messageId)
  {
    if (!NetworkUtil.isNetSupport(BaseApplication.getContext()))
    {
      QQToast.makeDefaultText(this, LanguageUtils.getRString(2131691969), 0).showBelowTitle(getTitleBarHeight());
      return;
    }
    if (this.mProgressDialog == null) {
      this.mProgressDialog = new QQProgressDialog(this);
    }
    this.mProgressDialog.setMessage(messageId);
    this.mProgressDialog.setOffsetY(getTitleBarHeight());
    this.mProgressDialog.show();
  }
  
  /**
   * Views are built before initData so the list view exists before any reply arrives, then the
   * observer is registered; title progress starts only with network available and is stopped by an
   * observer callback.
   */
  @Override
  public boolean doOnCreate(Bundle savedInstanceState)
  {
    super.doOnCreate(savedInstanceState);
    initView();
    initData();
    addObserver(this.mTroopManageObserver);
    if (!NetworkUtil.isNetSupport(this)) {
      QQToast.makeTextRes(this.mOutActivity, 1, 2131691969, 1).showBelowTitle(getTitleBarHeight());
    } else {
      startTitleProgress();
    }
    return true;
  }
  
  /**
   * Handles the member picker's result: every returned uin is parsed to a long and all are sent in
   * one setAdminAuthority call. isStarting is cleared first for any result, so the footer works
   * again even after a cancel.
   */
  @Override
  public void doOnActivityResult(int requestCode, int resultCode, Intent data)
  {
    this.isStarting = false;
    if ((resultCode == RESULT_OK) && (requestCode == 1001) && (data != null))
    {
      ArrayList<SelectMemberActivity.ResultRecord> records = data.getParcelableArrayListExtra("result_set");
      // An empty selection sends nothing.
      if (records.size() > 0)
      {
        ArrayList<Long> uins = new ArrayList<Long>();
        for (SelectMemberActivity.ResultRecord record : records) {
          uins.add(Long.valueOf(Long.parseLong(record.uin)));
        }
        this.app.getTroopManagerHandler().setAdminAuthority(Long.parseLong(this.mTroopUin), uins, false);
        startTitleProgress();
      }
    }
  }
  
  /**
   * Reports how many rows remain, unregisters the observer, then recycles the tag bitmaps and
   * clears the tags so getView cannot reach a recycled bitmap.
   */
  @Override
  public void doOnDestroy()
  {
    this.app.reportClickEvent("dc00899", "Grp_manage", "", "nonRecieve", "Complete_setting", 0, 0, this.mTroopInfo.troopuin, "" + this.mMgrNoRcvList.size(), "", "");
    removeObserver(this.mTroopManageObserver);
    if ((this.mMgrTag != null) && (this.mMgrTag.getTag() != null))
    {
      ((Bitmap)this.mMgrTag.getTag()).recycle();
      this.mMgrTag.setTag(null);
    }
    if ((this.mOwnerTag != null) && (this.mOwnerTag.getTag() != null))
    {
      ((Bitmap)this.mOwnerTag.getTag()).recycle();
      this.mOwnerTag.setTag(null);
    }
    super.doOnDestroy();
  }
  
  /**
   * The troop uin from the intent must be a decimal number, because Long.parseLong here and in
   * later requests throws otherwise.
   */
  public void initData()
  {
    this.mTroopUin = getIntent().getStringExtra("troop_uin");
    this.mTroopInfo = this.app.getTroopInfo2(this.mTroopUin);
    this.app.getTroopManagerHandler().requestDisbandMemberList(Long.parseLong(this.mTroopUin), 0L);
  }
  
  /**
   * Builds the screen in code: a header text above the inflated list container, a footer row that
   * opens the member picker, a title-bar edit toggle, and two hidden tag views used only for
   * rendering.
   */
  public void initView()
  {
    this.mTipsDialog = new QQAnonymousDialog(this.mOutActivity);
    LayoutInflater inflater = (LayoutInflater)getSystemService("layout_inflater");
    LinearLayout layout = new LinearLayout(this);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    layout.setBackgroundResource(2131165620);
    layout.setLayoutParams(layoutParams);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView headerText = new TextView(this);
    headerText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    int i = (int)DisplayUtils.a(this, 15.0F);
    headerText.setPadding(i, (int)DisplayUtils.a(this, 20.0F), i, (int)DisplayUtils.a(this, 8.0F));
    headerText.setText(2131700970);
    layout.addView(headerText);
    View listContainer = inflater.inflate(2131427840, null);
    LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    this.mListView = ((XListView)listContainer.findViewById(2131232369));
    this.mListView.setLayoutParams(listParams);
    this.mListView.setVerticalScrollBarEnabled(false);
    this.mListView.setDivider(null);
    this.mListView.setFocusable(false);
    this.mListView.setBackgroundResource(2131165620);
    layout.addView(listContainer);
    setContentView(layout);
    setTitle(2131696487);
    // The footer is part of the list, so it scrolls after the last row; it is disabled while
    // editing.
    this.mListViewFooter = getLayoutInflater().inflate(2131429608, this.mListView, false);
    this.mListView.addFooterView(this.mListViewFooter);
    this.mListView.setDividerHeight(0);
    this.mListViewFooter.setOnClickListener(this);
    this.rightViewText.setText(2131691692);
    this.rightViewText.setVisibility(View.VISIBLE);
    this.rightViewText.setEnabled(true);
    this.rightViewText.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Switching edit mode drops the recorded slide row, and the adapter is refreshed so every
        // row picks up the new state.
        TroopRcvJoinMsgMgrActivity.this.curSlideItem = null;
        TroopRcvJoinMsgMgrActivity.this.isEditState ^= true;
        if (TroopRcvJoinMsgMgrActivity.this.isEditState)
        {
          TroopRcvJoinMsgMgrActivity.this.rightViewText.setText(2131692163);
          TroopRcvJoinMsgMgrActivity.this.mListViewFooter.setEnabled(false);
        }
        else
        {
          TroopRcvJoinMsgMgrActivity.this.rightViewText.setText(2131691692);
          TroopRcvJoinMsgMgrActivity.this.mListViewFooter.setEnabled(true);
        }
        if (TroopRcvJoinMsgMgrActivity.this.mAdapter != null) {
          TroopRcvJoinMsgMgrActivity.this.mAdapter.notifyDataSetChanged();
        }
      }
    });
    // The tag views are added to the decor view, invisible, only so they get measured and laid
    // out; each is removed again in its layout listener.
    this.mMgrTag = new TextView(this);
    LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.mMgrTag.setLayoutParams(tagParams);
    i = (int)DisplayUtils.a(this, 2.0F);
    this.mMgrTag.setPadding(i, 0, i, 0);
    this.mMgrTag.setTextColor(getResources().getColor(2131035272));
    this.mMgrTag.setTextSize(14.0F);
    this.mMgrTag.setText(2131696161);
    TroopRankColorConfig.a(this.mMgrTag, 1, 0);
    this.mMgrTag.setVisibility(View.INVISIBLE);
    ((ViewGroup)getWindow().getDecorView()).addView(this.mMgrTag);
    this.mOwnerTag = new TextView(this);
    tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.mOwnerTag.setLayoutParams(tagParams);
    this.mOwnerTag.setPadding(i, 0, i, 0);
    this.mOwnerTag.setTextColor(getResources().getColor(2131035272));
    this.mOwnerTag.setTextSize(14.0F);
    this.mOwnerTag.setText(2131701010);
    TroopRankColorConfig.a(this.mOwnerTag, 0, 0);
    this.mOwnerTag.setVisibility(View.INVISIBLE);
    ((ViewGroup)getWindow().getDecorView()).addView(this.mOwnerTag);
    // once laid out, the tag views are rendered to bitmaps used as name prefixes in the list
    this.mMgrTag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @Override
      public void onGlobalLayout()
      {
        // The listener removes itself first so the render runs once, then the view is detached;
        // its measured size is what getBitmapFromView uses.
        TroopRcvJoinMsgMgrActivity.this.mMgrTag.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ((ViewGroup)TroopRcvJoinMsgMgrActivity.this.getWindow().getDecorView()).removeView(TroopRcvJoinMsgMgrActivity.this.mMgrTag);
        Bitmap bitmap = TroopRcvJoinMsgMgrActivity.this.getBitmapFromView(TroopRcvJoinMsgMgrActivity.this.mMgrTag);
        // If rendering fails the tag stays null and getView shows the plain name.
        if (bitmap == null) {
          return;
        }
        TroopRcvJoinMsgMgrActivity.this.mMgrTag.setTag(bitmap);
        // The adapter may not exist yet if no reply has arrived; the first getView then reads the
        // bitmap from the tag.
        if (TroopRcvJoinMsgMgrActivity.this.mAdapter != null) {
          TroopRcvJoinMsgMgrActivity.this.mAdapter.notifyDataSetChanged();
        }
      }
    });
    this.mOwnerTag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @Override
      public void onGlobalLayout()
      {
        TroopRcvJoinMsgMgrActivity.this.mOwnerTag.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ((ViewGroup)TroopRcvJoinMsgMgrActivity.this.getWindow().getDecorView()).removeView(TroopRcvJoinMsgMgrActivity.this.mOwnerTag);
        Bitmap bitmap = TroopRcvJoinMsgMgrActivity.this.getBitmapFromView(TroopRcvJoinMsgMgrActivity.this.mOwnerTag);
        if (bitmap == null) {
          return;
        }
        // As with the manager tag, the tag stays null on failure, and owners are then shown with
        // their plain name.
        TroopRcvJoinMsgMgrActivity.this.mOwnerTag.setTag(bitmap);
        if (TroopRcvJoinMsgMgrActivity.this.mAdapter != null) {
          TroopRcvJoinMsgMgrActivity.this.mAdapter.notifyDataSetChanged();
        }
      }
    });
  }
  
  @Override
  public void onClick(View view)
  {
    // Only the footer is handled here: it opens SelectMemberActivity limited to troop members,
    // with the current rows preselected.
    if (view == this.mListViewFooter)
    {
      if (this.isStarting) {
        return;
      }
      Intent intent = new Intent(getOutActivity(), SelectMemberActivity.class);
      intent.putExtra("param_only_troop_member", true);
      intent.putExtra("param_done_button_wording", 2131696618);
      intent.putExtra("group_uin", this.mTroopUin);
      intent.putExtra("param_entrance", 21);
      intent.putExtra("param_min", 0);
      intent.putExtra("param_show_myself", true);
      intent.putExtra("param_title", 2131700035);
      intent.putExtra("param_member_show_type", 2);
      // Preselection copies every uin in mMgrNoRcvList, so those managers start selected in the
      // picker.
      ArrayList<String> selectedUins = new ArrayList<String>();
      int i = 0;
      while (i < this.mMgrNoRcvList.size())
      {
        selectedUins.add(this.mMgrNoRcvList.get(i).mgrUin);
        i += 1;
      }
      intent.putStringArrayListExtra("param_uins_selected_default", selectedUins);
      intent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
      startActivityForResult(intent, 1001);
      this.isStarting = true;
      this.app.reportClickEvent("dc00899", "Grp_manage", "", "nonRecieve", "Clk_addMana", 0, 0, this.mTroopInfo.troopuin, "", "", "");
    }
  }
  
  /**
   * Backs the list with mMgrNoRcvList only; a position serves as both the row index and the item
   * id.
   */
  class ListAdapter
    extends BaseAdapter
  {
    ListAdapter() {}
    
    @Override
    public int getCount()
    {
      return TroopRcvJoinMsgMgrActivity.this.mMgrNoRcvList.size();
    }
    
    @Override
    public Object getItem(int position)
    {
      // getItem returns null past the end, which the face listener checks for; getView instead
      // indexes the list directly.
      if (position < TroopRcvJoinMsgMgrActivity.this.mMgrNoRcvList.size()) {
        return TroopRcvJoinMsgMgrActivity.this.mMgrNoRcvList.get(position);
      }
      return null;
    }
    
    @Override
    public long getItemId(int position)
    {
      return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      SetTroopAdminsActivity.ViewHolder holder;
      // New rows are inflated once and wired to the shared click listener; the holder is stored as
      // tag on the row and on its buttons so the listener can find it.
      if (convertView == null)
      {
        convertView = TroopRcvJoinMsgMgrActivity.this.getLayoutInflater().inflate(2131429609, TroopRcvJoinMsgMgrActivity.this.mListView, false);
        holder = new SetTroopAdminsActivity.ViewHolder();
        holder.ivHeadImage = ((ImageView)convertView.findViewById(2131234918));
        holder.name = ((TextView)convertView.findViewById(2131240027));
        holder.delIcon = convertView.findViewById(2131232721);
        holder.slideItem = ((TroopMemberListSlideItem)convertView);
        holder.kickOutBtn = convertView.findViewById(2131231843);
        ((TextView)holder.kickOutBtn).setText(2131700962);
        holder.delIcon.setOnClickListener(TroopRcvJoinMsgMgrActivity.this.mOnKickOutBtnClickListener);
        holder.kickOutBtn.setOnClickListener(TroopRcvJoinMsgMgrActivity.this.mOnKickOutBtnClickListener);
        holder.tips = convertView.findViewById(2131240102);
        holder.slideItem.setTag(holder);
        holder.kickOutBtn.setTag(holder);
        holder.delIcon.setTag(holder);
        convertView.setTag(holder);
      }
      // For recycled rows only position, uin, content and state are refreshed.
      holder = (SetTroopAdminsActivity.ViewHolder)convertView.getTag();
      holder.position = position;
      MgrData data = TroopRcvJoinMsgMgrActivity.this.mMgrNoRcvList.get(position);
      if (data != null)
      {
        holder.uin = data.mgrUin;
        Bitmap headBitmap = TroopRcvJoinMsgMgrActivity.this.app.getRemoteHandler().getFaceBitmap2(data.mgrUin);
        if (headBitmap != null)
        {
          holder.ivHeadImage.setVisibility(View.VISIBLE);
          holder.ivHeadImage.setImageBitmap(headBitmap);
        }
        else
        {
          holder.ivHeadImage.setVisibility(View.INVISIBLE);
          // When the head is not cached, the face listener is registered to update this row later;
          // the head is invisible rather than gone, so it keeps its space.
          TroopRcvJoinMsgMgrActivity.this.app.getRemoteHandler().addFaceListener(TroopRcvJoinMsgMgrActivity.this.mFaceReceiverListener);
        }
        String displayName = TroopRcvJoinMsgMgrActivity.this.app.getRemoteHandler().getNick(5, TroopRcvJoinMsgMgrActivity.this.mTroopUin, data.mgrUin);
        holder.name.setText(displayName);
        // Owners get the owner tag bitmap and the tips view, others the manager tag. The first 5
        // characters, "[tag]", are covered by the bitmap through ImageSpan; until the bitmap
        // exists, the plain name set above stays.
        if (TroopRcvJoinMsgMgrActivity.this.mTroopInfo.isTroopOwner(data.mgrUin))
        {
          if (TroopRcvJoinMsgMgrActivity.this.mOwnerTag.getTag() != null)
          {
            String text = "[tag]" + displayName;
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ImageSpan(TroopRcvJoinMsgMgrActivity.this.mOutActivity, (Bitmap)TroopRcvJoinMsgMgrActivity.this.mOwnerTag.getTag()), 0, 5, 18);
            holder.name.setText(spannable);
          }
          holder.tips.setVisibility(View.VISIBLE);
        }
        else
        {
          if (TroopRcvJoinMsgMgrActivity.this.mMgrTag.getTag() != null)
          {
            String text = "[tag]" + displayName;
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ImageSpan(TroopRcvJoinMsgMgrActivity.this.mOutActivity, (Bitmap)TroopRcvJoinMsgMgrActivity.this.mMgrTag.getTag()), 0, 5, 18);
            holder.name.setText(spannable);
          }
          holder.tips.setVisibility(View.GONE);
        }
        // All slide and click state is reset before edit mode is applied, so a recycled row never
        // keeps another row's state.
        holder.delIcon.setVisibility(View.GONE);
        holder.slideItem.b(false);
        holder.slideItem.setOnClickListener(null);
        holder.slideItem.setClickable(false);
      }
      if ((TroopRcvJoinMsgMgrActivity.this.isEditState) && (data != null))
      {
        holder.delIcon.setVisibility(View.VISIBLE);
        holder.slideItem.setOnClickListener(TroopRcvJoinMsgMgrActivity.this.mOnKickOutBtnClickListener);
        holder.slideItem.setClickable(true);
        // Compares uin rather than holder, so the recorded row is still drawn as slid after its
        // view has been recycled to another position.
        if ((TroopRcvJoinMsgMgrActivity.this.curSlideItem != null) && (TroopRcvJoinMsgMgrActivity.this.curSlideItem.uin.equals(data.mgrUin))) {
          holder.slideItem.a(false);
        } else {
          holder.slideItem.b(false);
        }
      }
      else
      {
        holder.delIcon.setVisibility(View.GONE);
        holder.slideItem.b(false);
        holder.slideItem.setOnClickListener(null);
        holder.slideItem.setClickable(false);
      }
      return convertView;
    }
  }
  
  /**
   * One manager from the reply: uin, display name, and the receive flag as received plus a second
   * copy set to the same value.
   */
  class MgrData
    implements Serializable, Comparable<MgrData>
  {
    public boolean isRcvJoinMsg = true;
    public boolean modifiedRcvJoinMsg = true;
    public String mgrName;
    public String mgrUin;
    
    MgrData() {}
    
    @Override
    public int compareTo(MgrData other)
    {
      // The owner sorts first. Two non-owners are ordered by name, ignoring case. If either name is
      // null, they compare as equal.
      if ((!TroopRcvJoinMsgMgrActivity.this.mTroopInfo.isTroopOwner(this.mgrUin)) && (!TroopRcvJoinMsgMgrActivity.this.mTroopInfo.isTroopOwner(other.mgrUin)))
      {
        if ((this.mgrName != null) && (other.mgrName != null)) {
          return this.mgrName.compareToIgnoreCase(other.mgrName);
        }
        return 0;
      }
      // Argument order puts owners first: if this is the owner and other is not,
      // Boolean.compare(false, true) gives -1, so this sorts before other; two owners give 0.
      return Boolean.compare(TroopRcvJoinMsgMgrActivity.this.mTroopInfo.isTroopOwner(other.mgrUin), TroopRcvJoinMsgMgrActivity.this.mTroopInfo.isTroopOwner(this.mgrUin));
    }
  }
}
