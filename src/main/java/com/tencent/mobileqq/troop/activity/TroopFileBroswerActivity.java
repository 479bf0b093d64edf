/*
 * Shows the file list of the group whose id arrives as the TroopProxyActivity.TROOP_UIN_KEY extra,
 * and uploads local files, photos or videos to it. onCreate reads that id, builds every view
 * through initViews and initOverScrollHeader, starts the member-list refresher, and schedules a
 * PollTask every 5 seconds. The list data is loaded later, once: window focus posts to
 * windowFocusHandler, and loadFileList runs only after viewsReady is set, with the dataLoaded
 * guard. Picker results come back through onActivityResult or onNewIntent, pass through
 * sendFileWithNetCheck and end in sendFiles, which gives the collected paths to
 * TroopFileTransferManager.uploadLocalFiles. The filter-bar buttons set the grouping policy on
 * fileListAdapter.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveno.activities.LiteVideoActivity;
import com.welveno.util.file.SendInfo;
import com.tencent.mobileqq.activity.ChatActivity;
import com.tencent.mobileqq.activity.photo.PhotoListActivity;
import com.tencent.mobileqq.app.IphoneTitleBarActivity;
import com.tencent.mobileqq.filemanager.activity.FMLocalFileActivity;
import com.tencent.mobileqq.filemanager.data.FileInfo;
import com.tencent.mobileqq.filemanager.widget.NoFileRelativeLayout;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.data.TroopFileExpandableListAdapter;
import com.tencent.mobileqq.troop.data.TroopMemberListRefresher;
import com.tencent.mobileqq.troop.utils.RollangleImageView;
import com.tencent.mobileqq.troop.utils.TroopFileError;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.troop.widget.TroopFileExpandableListView;
import com.tencent.mobileqq.troop.widget.TroopFileViewMoreRelativeLayout;
import com.tencent.mobileqq.utils.AlbumUtil;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.PullRefreshHeader;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.OverScrollViewListener;

import cooperation.troop.TroopProxyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.FocusLoadHandler;
import unnamed.PollTask;
import unnamed.PopupAnimationListener;
import unnamed.SendConfirmListener;
import unnamed.TroopFileBroswerHandler;
import unnamed.TroopFileBroswerOverScrollListener;
import unnamed.UiHandler;
import unnamed.ViewMoreClickListener;

public class TroopFileBroswerActivity extends BaseTroopPluginActivity
  implements View.OnClickListener
{
  public static final int BUISNESS_ID_PERMANENT = 102;
  public static final int BUISNESS_ID_TEMP = 104;
  public static final int BUISNESS_ID_XUANFENG = 105;
  /**
   * Has the same value as the message code 0 that onWindowFocusChanged sends to
   * windowFocusHandler.
   */
  protected static final int INIT_DATA = 0;
  /**
   * Matches the message code 1 that updateRefreshHeader sends to refreshDelayHandler 800 ms after
   * a refresh result arrives.
   */
  static final int MSG_HIDE_LIST_HEADER = 1;
  /**
   * The picker request codes also serve as sendFiles request types. Code 2 is the local-file
   * picker, 1 is the video picker and 0 is the photo path that arrives through onNewIntent.
   */
  public static final int REQUEST_FILE = 2;
  public static final int REQUEST_PICTURE = 0;
  public static final int REQUEST_TROOP_FILE = 110;
  public static final int REQUEST_VIDEO = 1;
  /**
   * Passed to setFilterPolicy as the refresh-frequency argument on first load, and when the
   * network type reads 1. It is a mutable static, so any caller can change it for every instance.
   */
  public static int REFRESH_NOW = 0;
  public static ArrayList SelectedFiles = new ArrayList();
  /**
   * Refresh-frequency values used by the filter buttons when the network type is not 1. They
   * default to 0, the same value as REFRESH_NOW, until something assigns them.
   */
  public static int SWITCH_TO_TIME_REFRESH_FREQUENTCY = 0;
  public static int SWITCH_TO_TYPE_REFRESH_FREQUENTCY = 0;
  public static int SWITCH_TO_UPLOADUIN_REFRESH_FREQUENTCY = 0;
  /**
   * Intent extra key for the upload screen. The upload-badge click puts -1 under it.
   */
  public static String TROOP_UPLOAD_FILE_TYPE = "fileType";
  public static final String TROOP_FILE_FLAG = "troop_file";
  public static final int UPDATE_TROOP_FILE = 1;
  public static int PULL_REFRESH_FREQUENTCY_BY_UPLOADUIN = 0;
  public static int PULL_REFRESH_FREQUENTCY_BY_TYPE = 0;
  /**
   * Holds the uploading count from the last refreshFileSumBadge call. The upload-badge click reads
   * this cached value, so it can lag until the badge is refreshed again.
   */
  private int fileSum = 0;
  public final String logTag = "TroopFileBroswerActivity";
  TroopMemberListRefresher memberListRefresher;
  public TextView titleText;
  ImageView titleArrowImage;
  RelativeLayout titleBarLayout;
  private ImageView loadingImageView = null;
  public Drawable titleDrawable;
  public Drawable iconDrawable;
  private AnimationDrawable loadingAnimation;
  public TroopFileTransferManager transferManager;
  public TroopFileManager fileManager;
  public TextView headerTextView;
  public View filterBar;
  public Button filterTimeButton;
  public Button filterTypeButton;
  public Button filterUploadinButton;
  public PullRefreshHeader refreshHeader = null;
  public PullRefreshHeader listHeader;
  public OverScrollViewListener overScrollListener = null;
  public View emptyView = null;
  public ImageView emptyImage = null;
  public ImageView noFileImage = null;
  public TextView emptyText = null;
  public NoFileRelativeLayout noFileLayout = null;
  public RelativeLayout uploadLayout = null;
  private TextView fileSumText = null;
  public View popupView;
  public View arrowView;
  public Animation panelHideAnim;
  public Animation arrowHideAnim;
  public RelativeLayout popupPanel;
  public LinearLayout localFileLayout;
  public LinearLayout videoLayout;
  public LinearLayout photoLayout;
  public TroopFileExpandableListAdapter fileListAdapter;
  public RotateAnimation arrowRotateDown;
  public RotateAnimation arrowRotateUp;
  public Context context;
  public long troopUinLong;
  public TroopFileExpandableListView fileListView;
  public TroopFileError.TroopFileErrorObserver errorObserver;
  public TroopFileViewMoreRelativeLayout viewMoreLayout;
  /**
   * Given to TroopMemberListRefresher in onCreate so that refresher's callbacks reach this
   * activity on the main thread.
   */
  Handler uiHandler = new UiHandler(this);
  public String troopUin;
  /**
   * A cancelled Timer cannot take new tasks, so both timers live once per activity instance and
   * are cancelled in onDestroy.
   */
  public Timer refreshTimer = new Timer();
  public Timer pollTimer = new Timer();
  public List fileItems;
  /**
   * dataLoaded and viewsReady gate loadFileList. It runs only after initViews has finished, and at
   * most once.
   */
  protected boolean dataLoaded = false;
  protected boolean viewsReady = false;
  protected Handler windowFocusHandler = new FocusLoadHandler(this);
  /**
   * Attached to both hide animations in initViews, so it receives their end events when the popup
   * closes.
   */
  private Animation.AnimationListener popupAnimListener = new PopupAnimationListener(this);
  Handler refreshDelayHandler = new TroopFileBroswerHandler(this);
  /**
   * Updated only when updateRefreshHeader receives result 0.
   */
  public long lastRefreshTime = 0L;

  protected View initTitleView()
  {
    // Uses the same view id that initViews later looks up as titleArrowImage, and that onClick
    // treats as the popup toggle.
    this.rightTitleText = ((TextView)findViewById(2131297231));
    setLayerType(this.rightTitleText);
    this.rightTitleImage = ((ImageView)findViewById(2131297232));
    return this.rightTitleText;
  }

  /**
   * Opening the popup makes popupView visible at once. Closing it only starts the two hide
   * animations and leaves visibility to popupAnimListener, which those animations carry. The arrow
   * rotations are built on first use and reused after that.
   */
  private void togglePopup(boolean show)
  {
    if (show)
    {
      QLog.e("TroopFileBroswerActivity", 4, "showPopup");
      this.popupView.setVisibility(View.VISIBLE);
      this.popupPanel.startAnimation(AnimationUtils.loadAnimation(getHostContext(), 2130968632));
      this.arrowView.startAnimation(AnimationUtils.loadAnimation(getHostContext(), 2130968630));
      if (this.arrowRotateUp == null)
      {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the arrow turns around its own centre.
        // fillAfter keeps it at -45 degrees until arrowRotateDown turns it back to 0.
        this.arrowRotateUp = new RotateAnimation(0.0F, -45.0F, 1, 0.5F, 1, 0.5F);
        this.arrowRotateUp.setFillAfter(true);
        this.arrowRotateUp.setDuration(400L);
      }
      this.titleArrowImage.startAnimation(this.arrowRotateUp);
      return;
    }
    QLog.e("TroopFileBroswerActivity", 4, "hidePopup");
    this.popupPanel.startAnimation(this.panelHideAnim);
    this.arrowView.startAnimation(this.arrowHideAnim);
    if (this.arrowRotateDown == null)
    {
      this.arrowRotateDown = new RotateAnimation(-45.0F, 0.0F, 1, 0.5F, 1, 0.5F);
      this.arrowRotateDown.setFillAfter(true);
      this.arrowRotateDown.setDuration(400L);
    }
    this.titleArrowImage.startAnimation(this.arrowRotateDown);
  }

  /**
   * Does nothing while transferManager is null, which is the case until loadFileList has found it
   * and again after onDestroy. The early calls from initViews and onResume therefore leave the
   * badge untouched.
   */
  public void refreshFileSumBadge()
  {
    if (this.transferManager != null)
    {
      // For example, 3 running uploads show the badge with the text "3" and start the spinner. A
      // count of 0 stops the spinner and removes the badge from layout.
      this.fileSum = this.transferManager.getUploadingCount();
      if (this.fileSum != 0)
      {
        this.uploadLayout.setVisibility(View.VISIBLE);
        this.fileSumText.setText("" + this.fileSum);
        this.loadingAnimation.start();
        return;
      }
      this.loadingAnimation.stop();
      this.uploadLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // fileManager is set only by a successful loadFileList, so the adapter is unregistered only if
    // it was registered.
    if (this.fileManager != null)
    {
      this.fileManager.unregisterObserver(this.fileListAdapter);
      this.fileManager.getFileCount();
    }
    this.memberListRefresher.unregister();
    this.refreshTimer.cancel();
    this.pollTimer.cancel();
    // Clearing this makes any later refreshFileSumBadge call a no-op.
    this.transferManager = null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903487);
    this.context = this;
    // The extra is read with get() and then toString(), so a numeric extra is accepted as well as
    // a string.
    this.troopUin = getIntent().getExtras().get(TroopProxyActivity.TROOP_UIN_KEY).toString();
    try
    {
      // On a number-format failure troopUinLong stays 0, and loadFileList then skips fetching the
      // file and transfer managers.
      this.troopUinLong = Long.valueOf(this.troopUin).longValue();
    }
    catch (NumberFormatException e)
    {
      QLog.e("TroopFileBroswerActivity", 2, "NumberFormatException");
    }
    QLog.d("TroopFileBroswerActivity", 4, "QUN_UIN:" + this.troopUinLong);
    // initViews must run before initOverScrollHeader, because the latter attaches its header to
    // fileListView, which initViews finds.
    initViews();
    initOverScrollHeader();
    this.memberListRefresher = new TroopMemberListRefresher(this.app, this, this.troopUin, this.uiHandler);
    this.memberListRefresher.register();
    this.memberListRefresher.refresh();
    this.errorObserver = new TroopFileError.TroopFileErrorObserver(this, this.troopUinLong, this.app);
    // The first PollTask runs 5000 ms after creation and then every 5000 ms, until onDestroy
    // cancels pollTimer.
    this.pollTimer.schedule(new PollTask(this), 5000L, 5000L);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    refreshFileSumBadge();
    if (this.fileListAdapter != null)
      TroopFileExpandableListAdapter.needToShowTab = false;
    // This registration is paired with the removal in onStop, so errors are observed only between
    // resume and stop.
    TroopFileError.addErrorHandleObserver(this.app, this.errorObserver);
  }

  @Override
  protected void onStop()
  {
    TroopFileError.removeErrorHandleObserver(this.app, this.errorObserver);
    // Clears a process-wide singleton cache, so images cached for any other screen are dropped
    // too.
    RollangleImageView.ImageCache.getInstance().clear();
    super.onStop();
  }

  /**
   * The order matters. Each view is looked up before the calls that use it, such as
   * updateFilterSelection needing the three buttons and showHeadView needing the list, filter bar
   * and empty views. viewsReady is set last, so loadFileList never sees views that are only partly
   * set up.
   */
  protected void initViews()
  {
    this.titleText = this.centerTitleText;
    setTitle(2131493902);
    this.uploadLayout = ((RelativeLayout)findViewById(2131297218));
    this.fileSumText = ((TextView)findViewById(2131297221));
    this.loadingImageView = ((ImageView)findViewById(2131297219));
    this.loadingImageView.setBackgroundResource(2130839210);
    this.loadingAnimation = ((AnimationDrawable)this.loadingImageView.getBackground());
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.titleText.getLayoutParams();
    // setMargins takes pixels, so these margins do not scale with screen density.
    layoutParams.setMargins(96, 0, 8, 0);
    this.titleText.setLayoutParams(layoutParams);
    this.uploadLayout.setOnClickListener(this);
    refreshFileSumBadge();
    this.uploadLayout.setOnClickListener(this);
    this.fileListView = ((TroopFileExpandableListView)findViewById(2131298194));
    this.listHeader = ((PullRefreshHeader)LayoutInflater.from(this.context).inflate(2130903437, this.fileListView, false));
    TroopFileBroswerActivity.OverScrollViewTag overScrollViewTag = new TroopFileBroswerActivity.OverScrollViewTag();
    this.listHeader.setTag(overScrollViewTag);
    this.fileListView.setOverScrollHeader(this.listHeader);
    this.viewMoreLayout = new TroopFileViewMoreRelativeLayout(this);
    this.fileListView.addFooter(this.viewMoreLayout);
    this.viewMoreLayout.setVisibility(View.GONE);
    this.viewMoreLayout.setOnClickListener(new ViewMoreClickListener(this));
    this.fileListView.setGroupIndicator(null);
    // The adapter gets troopUinLong, which is still 0 if parsing failed in onCreate.
    this.fileListAdapter = new TroopFileExpandableListAdapter(this.troopUinLong, this, this.app, this.fileListView);
    this.fileListView.setAdapter(this.fileListAdapter);
    this.fileListView.setOnExpandableListSlideListener(this.fileListAdapter.createSlideListener());
    this.fileListView.setOnScrollListener(this.fileListAdapter);
    // Inflated with no parent and then added as a list header, so it scrolls with the list. It
    // stays hidden until showHeadView switches to TAB_VIEW.
    this.filterBar = LayoutInflater.from(this.context).inflate(2130903490, null);
    this.filterBar.setOnClickListener(this);
    this.filterBar.setVisibility(View.GONE);
    this.filterTimeButton = ((Button)this.filterBar.findViewById(2131298215));
    this.filterTypeButton = ((Button)this.filterBar.findViewById(2131298216));
    this.filterUploadinButton = ((Button)this.filterBar.findViewById(2131298217));
    // Pre-selects the time button to match the FILTER_TIME policy that loadFileList applies first.
    updateFilterSelection(TroopFileBroswerActivity.PolicyType.FILTER_TIME);
    this.filterTimeButton.setOnClickListener(this);
    this.filterTypeButton.setOnClickListener(this);
    this.filterUploadinButton.setOnClickListener(this);
    this.filterBar.setOnClickListener(this);
    this.fileListView.addHeader(this.filterBar);
    this.emptyView = findViewById(2131298196);
    this.emptyImage = ((ImageView)findViewById(2131298197));
    this.emptyText = ((TextView)findViewById(2131298198));
    this.noFileImage = ((ImageView)findViewById(2131298195));
    // The screen starts with the list and filter bar hidden and the empty view shown, until data
    // arrives.
    showHeadView(TroopFileBroswerActivity.HeadViewEnum.DEFAULT_VIEW);
    this.popupView = findViewById(2131298218);
    this.arrowView = findViewById(2131298219);
    this.popupPanel = ((RelativeLayout)findViewById(2131298220));
    this.localFileLayout = ((LinearLayout)findViewById(2131298221));
    this.photoLayout = ((LinearLayout)findViewById(2131298224));
    this.videoLayout = ((LinearLayout)findViewById(2131298226));
    this.titleArrowImage = ((ImageView)findViewById(2131297232));
    this.titleArrowImage.setVisibility(View.VISIBLE);
    this.titleArrowImage.setImageResource(2130840874);
    this.titleArrowImage.setOnClickListener(this);
    IphoneTitleBarActivity.setLayerType(this.titleBarLayout);
    this.localFileLayout.setOnClickListener(this);
    this.photoLayout.setOnClickListener(this);
    this.videoLayout.setOnClickListener(this);
    this.popupView.setOnClickListener(this);
    this.popupView.setVisibility(View.GONE);
    // Hide animations are loaded once here and reused on every close. The show animations in
    // togglePopup are loaded again on each open.
    this.panelHideAnim = AnimationUtils.loadAnimation(getHostContext(), 2130968633);
    this.panelHideAnim.setAnimationListener(this.popupAnimListener);
    this.arrowHideAnim = AnimationUtils.loadAnimation(getHostContext(), 2130968631);
    this.arrowHideAnim.setAnimationListener(this.popupAnimListener);
    this.viewsReady = true;
  }

  public final void loadFileList()
  {
    // dataLoaded is set before the manager lookup. When troopUinLong is 0 or app is null,
    // fileManager stays null, no retry happens, and the report below records 0 files.
    if ((!this.dataLoaded) && (this.viewsReady))
    {
      this.dataLoaded = true;
      if ((this.troopUinLong != 0L) && (this.app != null))
      {
        this.fileManager = TroopFileManager.getMgrByTroopUin(this.app, this.troopUinLong);
        this.transferManager = TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUinLong);
        this.fileManager.registerObserver(this.fileListAdapter);
      }
      if (this.fileListAdapter != null)
      {
        // A missing network only shows the notice. The filter policy is still applied.
        if (!NetworkUtil.isNetworkAvailable(getHostContext()))
          TroopFileUtils.showNetworkUnable(this.app, this.troopUinLong);
        this.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TIME, REFRESH_NOW, 0);
        int fileCount = (this.fileManager != null) ? this.fileManager.getFileCount() : 0;
        QLog.d("in_fileslist", 4, "troopUin :" + this.troopUin + "fileSum :" + fileCount);
        ReportController.reportClickEvent(this.app, "CliOper", "", "", "Grp", "in_fileslist", 0, 0, "", this.troopUin, "" + fileCount, "");
      }
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    // Each focus gain before loading posts code 0. Sending through the handler queues the work to
    // run after this callback returns.
    super.onWindowFocusChanged(hasFocus);
    if ((hasFocus) && (!this.dataLoaded))
      this.windowFocusHandler.sendEmptyMessage(0);
  }

  /**
   * Showing is idempotent: the drawable is loaded and started only while titleDrawable is null,
   * and it must implement Animatable or the cast fails. Hiding stops and removes it, and always
   * hides emptyView, even when no indicator was showing.
   */
  public void setLoadingIndicator(boolean loading)
  {
    if (loading)
    {
      if ((this.titleText != null) && (this.titleDrawable == null))
      {
        this.titleDrawable = getResources().getDrawable(2130838062);
        this.titleText.setCompoundDrawablesWithIntrinsicBounds(this.titleDrawable, null, null, null);
        ((Animatable)this.titleDrawable).start();
      }
      return;
    }
    if ((this.titleText != null) && (this.titleDrawable != null))
    {
      ((Animatable)this.titleDrawable).stop();
      this.titleDrawable = null;
      this.titleText.setCompoundDrawables(null, null, null, null);
    }
    this.emptyView.setVisibility(View.GONE);
  }

  public void showHeadView(TroopFileBroswerActivity.HeadViewEnum headView)
  {
    // LOADING_DATA_VIEW and DEFAULT_VIEW share one layout. TRY_TO_REFRESH_VIEW and LOADING_FAILED
    // keep the list visible behind the empty message. LOADING_FAILED leaves noFileImage as it was.
    switch (headView)
    {
    case LOADING_DATA_VIEW:
    case DEFAULT_VIEW:
      setContentBackgroundResource(2130841173);
      this.fileListView.setVisibility(View.GONE);
      this.filterBar.setVisibility(View.GONE);
      this.noFileImage.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.VISIBLE);
      this.emptyImage.setImageResource(2130838948);
      this.emptyText.setText(2131493967);
      break;
    case TRY_TO_REFRESH_VIEW:
      setContentBackgroundResource(2130841173);
      this.fileListView.setVisibility(View.VISIBLE);
      this.filterBar.setVisibility(View.GONE);
      this.noFileImage.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.VISIBLE);
      this.emptyImage.setImageResource(2130838948);
      this.emptyText.setText(2131497020);
      break;
    case NOFILE_VIEW:
      setContentBackgroundResource(2130841173);
      this.fileListView.setVisibility(View.GONE);
      this.filterBar.setVisibility(View.GONE);
      this.noFileImage.setVisibility(View.VISIBLE);
      this.emptyView.setVisibility(View.VISIBLE);
      this.emptyImage.setImageResource(2130838969);
      this.emptyText.setText(2131493910);
      break;
    case TAB_VIEW:
      this.emptyView.setVisibility(View.GONE);
      this.noFileImage.setVisibility(View.GONE);
      // Resource id 0 clears the content background while the list is shown.
      setContentBackgroundResource(0);
      this.fileListView.setVisibility(View.VISIBLE);
      this.filterBar.setVisibility(View.VISIBLE);
      break;
    case LOADING_FAILED:
      setContentBackgroundResource(2130841173);
      this.fileListView.setVisibility(View.VISIBLE);
      this.filterBar.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.VISIBLE);
      this.emptyImage.setImageResource(2130838948);
      this.emptyText.setText(2131493911);
      break;
    default:
      break;
    }
  }

  public void refreshByUploadUin(int uploadUin)
  {
    // An uploader value of 0 is ignored, and both the policy and the button highlight stay as they
    // were.
    if ((this.fileListAdapter != null) && (uploadUin != 0))
    {
      this.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN, SWITCH_TO_UPLOADUIN_REFRESH_FREQUENTCY, uploadUin);
      updateFilterSelection(TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN);
    }
  }

  /**
   * At most one button ends up selected. FILTER_NONE or any other value leaves all three
   * unselected.
   */
  private void updateFilterSelection(TroopFileBroswerActivity.PolicyType policyType)
  {
    this.filterTimeButton.setSelected(policyType == TroopFileBroswerActivity.PolicyType.FILTER_TIME);
    this.filterTypeButton.setSelected(policyType == TroopFileBroswerActivity.PolicyType.FILTER_TYPE);
    this.filterUploadinButton.setSelected(policyType == TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN);
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case 2131297218:
      // The cached fileSum decides this, so a badge showing 0 ignores taps.
      if (this.fileSum != 0)
      {
        Intent intent = new Intent();
        intent.putExtra(TroopProxyActivity.TROOP_UIN_KEY, this.troopUin);
        intent.putExtra(TROOP_UPLOAD_FILE_TYPE, -1);
        intent.setClass(this, TroopFileUploadActivity.class);
        startActivity(intent);
      }
      break;
    case 2131297232:
      // popupView stays VISIBLE while its hide animation runs, so a tap during the close animation
      // starts another close rather than an open.
      if (this.popupView.getVisibility() == View.VISIBLE)
        togglePopup(false);
      else
        togglePopup(true);
      ReportController.reportClickEvent(this.app, "CliOper", "", "", "Grp", "Clk_fileslist_upload", 0, 0, "", this.troopUin, "", "");
      break;
    case 2131298215:
      updateFilterSelection(TroopFileBroswerActivity.PolicyType.FILTER_TIME);
      // Each filter button re-checks the network first. Network type 1 asks for REFRESH_NOW; any
      // other type uses that filter's switch frequency.
      TroopFileUtils.checkNetType(this.app, this.context, this.troopUinLong);
      if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1)
        this.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TIME, REFRESH_NOW, 0);
      else
        this.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TIME, SWITCH_TO_TIME_REFRESH_FREQUENTCY, 0);
      break;
    case 2131298216:
      updateFilterSelection(TroopFileBroswerActivity.PolicyType.FILTER_TYPE);
      TroopFileUtils.checkNetType(this.app, this.context, this.troopUinLong);
      if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1)
        this.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TYPE, REFRESH_NOW, 0);
      else
        this.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TYPE, SWITCH_TO_TYPE_REFRESH_FREQUENTCY, 0);
      break;
    case 2131298217:
      updateFilterSelection(TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN);
      TroopFileUtils.checkNetType(this.app, this.context, this.troopUinLong);
      if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1)
        this.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN, REFRESH_NOW, 0);
      else
        this.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN, SWITCH_TO_UPLOADUIN_REFRESH_FREQUENTCY, 0);
      break;
    case 2131298221:
    {
      Intent intent = new Intent(this.mOutActivity, FMLocalFileActivity.class);
      intent.putExtra("selectMode", true);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("peerType", 5);
      intent.putExtra("category", 6);
      // Request code 2. The picked files come back in TroopProxyActivity.SelectedFiles, which
      // onActivityResult checks and sendFiles empties.
      startActivityForResult(intent, 2);
      togglePopup(false);
      break;
    }
    case 2131298224:
    {
      Intent intent = new Intent();
      // Started without a request code. The picker is told this class name and to handle the
      // result; onNewIntent treats any new intent as request type 0 and reads
      // PhotoConst.PHOTO_PATHS, at most 50 here.
      intent.setClass(this.mOutActivity, PhotoListActivity.class);
      intent.putExtra("PhotoConst.INIT_ACTIVITY_CLASS_NAME", TroopFileBroswerActivity.class.getName());
      intent.putExtra("PhotoConst.INIT_ACTIVITY_PACKAGE_NAME", "com.tencent.mobileqq");
      intent.putExtra("PhotoConst.HANDLE_DEST_RESULT", true);
      intent.putExtra("PhotoConst.MAXUM_SELECTED_NUM", 50);
      intent.getExtras().remove("forward_type");
      startActivity(intent);
      AlbumUtil.anim(this, false, true);
      togglePopup(false);
      break;
    }
    case 2131298226:
    {
      Intent intent = new Intent(this.mOutActivity, LiteVideoActivity.class);
      intent.putExtra("NEED_WARNING_WHEN_OVER_5M_IN_G234", false);
      // Request code 1. onActivityResult sends only when it gets RESULT_OK together with data.
      startActivityForResult(intent, 1);
      togglePopup(false);
      break;
    }
    default:
      // Any other clicked view, such as the popup backdrop or the filter bar, closes the popup.
      togglePopup(false);
      break;
    }
  }

  public void sendFileWithNetCheck(Intent intent, int requestType)
  {
    int netType = TroopFileUtils.checkNetType(this);
    // Network type 0 only shows a tip. Type 1 sends only after the user confirms in the dialog. Any
    // other type sends at once.
    if (netType == 0)
    {
      TroopFileError.showTipsToast(this, getString(2131493987));
    }
    else if (1 == netType)
    {
      // The listener is given the intent and request type, so a confirmed send can use the same
      // input.
      SendConfirmListener confirmListener = new SendConfirmListener(this, intent, requestType);
      DialogUtil.createCustomDialog(this, 230, getString(2131493969), getString(2131493974), 2131495303, 2131493936, confirmListener, confirmListener).show();
    }
    else
    {
      sendFiles(intent, requestType);
    }
  }

  public void sendFiles(Intent intent, int requestType)
  {
    QLog.e("TroopFileBroswerActivity", 4, "sendFile --begin");
    // filePaths stays null when nothing was supplied, and then no upload and no report happen. An
    // empty but non-null list still reaches uploadLocalFiles and the report.
    ArrayList<String> filePaths = null;
    int fileCount;
    switch (requestType)
    {
    case 0:
      if (intent != null)
      {
        filePaths = intent.getExtras().getStringArrayList("PhotoConst.PHOTO_PATHS");
        if (filePaths == null)
        {
          fileCount = 0;
          break;
        }
        fileCount = filePaths.size();
        break;
      }
      fileCount = 0;
      break;
    case 1:
      if (intent != null)
      {
        // A null or empty sendInfo list returns early, without an upload or a report.
        ArrayList sendInfoList = intent.getParcelableArrayListExtra("sendInfo");
        if ((sendInfoList != null) && (sendInfoList.size() > 0))
        {
          // fileCount counts null entries too. For example, three entries with one null report 3
          // while uploading 2 paths.
          fileCount = sendInfoList.size();
          filePaths = new ArrayList<String>();
          for (SendInfo sendInfo : (ArrayList<SendInfo>)sendInfoList)
          {
            if (sendInfo != null)
              filePaths.add(sendInfo.getPath());
          }
          // Emptied after use, so the entries are not processed twice.
          sendInfoList.clear();
          break;
        }
        return;
      }
      fileCount = 0;
      break;
    case 2:
      filePaths = new ArrayList<String>();
      // Reads the static selection that the local-file picker filled, then clears it so the next
      // pick starts empty.
      fileCount = TroopProxyActivity.SelectedFiles.size();
      for (int index = 0; index < TroopProxyActivity.SelectedFiles.size(); index++)
        filePaths.add(((FileInfo)TroopProxyActivity.SelectedFiles.get(index)).getPath());
      TroopProxyActivity.SelectedFiles.clear();
      break;
    default:
      fileCount = 0;
      break;
    }
    if (filePaths != null)
    {
      // Uses the raw string rather than troopUinLong, so a value that did not parse in onCreate
      // fails here.
      long uin = Long.parseLong(this.troopUin);
      TroopFileTransferManager.getMgrByTroopUin(this.app, uin).uploadLocalFiles(filePaths, false);
      ReportController.reportClickEvent(this.app, "CliOper", "", "", "Grp", "Clk_fileslist_send", 0, 0, "", this.troopUin, "", "" + fileCount);
    }
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Every new intent is treated as a photo result, request type 0.
    sendFileWithNetCheck(intent, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 4 is handled before the request code is looked at. With extras, they are copied
    // into a ChatActivity launch using NEW_TASK and CLEAR_TOP. Code 4 is then passed back with
    // setResult and this screen finishes, even when data is null.
    if (resultCode == 4)
    {
      if ((data != null) && (data.getExtras() != null))
      {
        Bundle extras = data.getExtras();
        Intent chatIntent = new Intent(this.mOutActivity, ChatActivity.class);
        chatIntent.putExtras(new Bundle(extras));
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(chatIntent);
      }
      setResult(4, data);
      finish();
    }
    else
    {
      switch (requestCode)
      {
      case 1:
        if ((resultCode == RESULT_OK) && (data != null))
          sendFileWithNetCheck(data, 1);
        break;
      case 2:
        // Only the shared selection is checked, not resultCode or data, so any files still in
        // SelectedFiles are sent.
        if (TroopProxyActivity.SelectedFiles.size() != 0)
          sendFileWithNetCheck(data, 2);
        break;
      default:
        break;
      }
    }
  }

  public void updateRefreshHeader(int result)
  {
    // With no header or no tag, nothing changes: no delayed message and no timestamp update.
    if (this.refreshHeader != null)
    {
      TroopFileBroswerActivity.OverScrollViewTag overScrollViewTag = (TroopFileBroswerActivity.OverScrollViewTag)this.refreshHeader.getTag();
      if (overScrollViewTag != null)
      {
        overScrollViewTag.refreshing = false;
        // Queues code 1 for refreshDelayHandler 800 ms later, leaving the result visible for that
        // long first.
        this.refreshDelayHandler.sendEmptyMessageDelayed(1, 800L);
        // Only result 0 counts as a successful refresh and moves lastRefreshTime.
        if (result == 0)
          this.lastRefreshTime = System.currentTimeMillis();
        this.refreshHeader.showRefreshResult(result);
      }
    }
  }

  private void initOverScrollHeader()
  {
    // Inflates the same layout as listHeader but with the host context. It is then set as the
    // list's over-scroll header after listHeader, and it is the header whose tag
    // updateRefreshHeader reads.
    this.refreshHeader = ((PullRefreshHeader)LayoutInflater.from(getHostContext()).inflate(2130903437, this.fileListView, false));
    TroopFileBroswerActivity.OverScrollViewTag overScrollViewTag = new TroopFileBroswerActivity.OverScrollViewTag();
    this.refreshHeader.setTag(overScrollViewTag);
    this.overScrollListener = new TroopFileBroswerOverScrollListener(this);
    this.fileListView.setOverScrollHeader(this.refreshHeader);
    this.fileListView.setContentBackground(2130841173);
    this.fileListView.setOverScrollListener(this.overScrollListener);
  }

  /**
   * The states showHeadView switches the list area between.
   */
  public enum HeadViewEnum
  {
    LOADING_DATA_VIEW, DEFAULT_VIEW, TRY_TO_REFRESH_VIEW, NOFILE_VIEW, TAB_VIEW, LOADING_FAILED;
  }

  /**
   * Tag of a pull-refresh header: whether a refresh is running and whether the pull was released.
   */
  public static class OverScrollViewTag
  {
    public boolean refreshing = false;
    public boolean released = false;
  }

  /**
   * How the file list is grouped: not yet chosen, by upload day, by file type or by uploader.
   */
  public enum PolicyType
  {
    FILTER_NONE, FILTER_TIME, FILTER_TYPE, FILTER_UPLOADUIN;
  }
}
