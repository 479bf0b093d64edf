/*
 * Builds and drives a group-management settings screen for one troop. doOnCreate checks the
 * launching intent and the cached TroopInfo, then fills one vertical LinearLayout that is the only
 * row of an XListView; each tappable row or switch is stored in itemViews at a DATA_TAG index and
 * carries that index as its tag. onClick, onCheckedChanged and onActivityResult switch on these
 * tags and request codes to open sub-screens or web pages, send server requests, and refresh rows
 * from the cache when a screen returns. Observers, callbacks and listeners in other classes reach
 * the private members through the static access and relay methods. Replies come back through
 * TroopMemberApiClient, the app's remote and manager handlers, and ProtoServlet intents, whose
 * bytes TroopProtocolObserver decodes.
 */
package com.tencent.mobileqq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.biz.ProtoServlet;
import com.tencent.biz.common.util.CommUtils;
import com.tencent.biz.pubaccount.PublicAccountBrowser;
import com.tencent.biz.qqstory.utils.UIUtils;
import com.tencent.biz.troop.TroopMemberApiClient;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.common.config.AppSetting;
import com.tencent.mobileqq.activity.aio.tips.UpgradeBigTroopTipsBar;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.ThreadManager;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.app.TroopServlet;
import com.tencent.mobileqq.base.TroopManageBaseActivity;
import com.tencent.mobileqq.base.TroopManageRemoteHandler;
import com.tencent.mobileqq.base.TroopManagerHandler;
import com.tencent.mobileqq.base.TroopManagerObserver;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.jsp.EventApiPlugin;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.pluginsdk.PluginRuntime;
import com.tencent.mobileqq.profile.TroopMemberCardUtils;
import com.tencent.mobileqq.troop.utils.TroopLinkManager;
import com.tencent.mobileqq.troopinfo.TroopInfoData;
import com.tencent.mobileqq.util.SharePreferenceUtils;
import com.tencent.mobileqq.util.TroopReportor;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.utils.QQCustomDialog;
import com.tencent.mobileqq.widget.FormSwitchItem;
import com.tencent.mobileqq.widget.QQProgressDialog;
import com.tencent.mobileqq.widget.QQProgressNotifier;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.pb.troop.bindgame.GCBindGroup;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;
import com.tencent.util.WeakReferenceHandler;
import com.tencent.widget.AbsListView;
import com.tencent.widget.ActionSheet;
import com.tencent.widget.ActionSheetHelper;
import com.tencent.widget.Switch;
import com.tencent.widget.XListView;
import com.tencent.widget.XSimpleListAdapter;

import cooperation.troop.TroopManageProxyActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import mqq.app.NewIntent;
import mqq.observer.BusinessObserver;

import org.json.JSONException;
import org.json.JSONObject;

import tencent.im.oidb.cmd0x88d.oidb_0x88d;
import tencent.im.oidb.cmd0x89a.oidb_0x89a;
import tencent.im.oidb.cmd0xb69.oidb_0xb69;
import tencent.im.oidb.oidb_sso;

import unnamed.GameBindObserver;
import unnamed.TroopInfoLoader;
import unnamed.AdminViewUpdateTask;
import unnamed.ActivityTouchListener;
import unnamed.FaceReceiverCallback;
import unnamed.TroopManageInfoObserver;
import unnamed.BizTroopCallback;
import unnamed.StatMenuCallback;
import unnamed.StatisticsClickListener;
import unnamed.TroopManageObserver;
import unnamed.GameBindReceiver;
import unnamed.GotoEditClickListener;
import unnamed.CancelSearchClickListener;
import unnamed.UniqueTitleCallback;
import unnamed.EmptyReqCallback;
import unnamed.DismissClickListener;
import unnamed.UnbindGameClickListener;
import unnamed.GameBindProtocolObserver;

/**
 * 群管理页面
 */
public class TroopManageActivity extends TroopManageBaseActivity implements Handler.Callback, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Each DATA_TAG value is an index into itemViews and also the Integer tag on its row or
     * switch, which onClick and onCheckedChanged switch on. Values must stay unique and below
     * MAX_ITEM_COUNT. doOnCreate never fills the DATA_TAG_CARD_NUM slot, so every reader of that
     * slot checks it for null first.
     */
    public static final int DATA_TAG_CARD_NUM = 0;
    public static final int DATA_TAG_TROOP_NAME = 1;
    // 查找方式
    public static final int DATA_TAG_ALLOW_SEARCH = 2;
    public static final int DATA_TAG_JOIN_TYPE = 3;
    public static final int DATA_TAG_MEMBER_PERMISSION = 4;
    public static final int DATA_TAG_TROOP_MANAGER = 8;
    public static final int DATA_TAG_ROBOT_MSG_TYPE = 9;
    // 设置群头衔
    public static final int DATA_TAG_UNIQUE_TITLE = 10;
    public static final int DATA_TAG_ANONYMITY_CHAT = 11;
    public static final int DATA_TAG_MUTE = 12;
    public static final int DATA_TAG_JOIN_TROOP_PAY = 13;
    public static final int DATA_TAG_UPGRADE_TROOP = 15;

    /**
     * Wallet row. It is shown at once only for isHiddenTroop owners; otherwise it starts hidden
     * and doOnResume asks the server for the wallet status.
     */
    private static final int DATA_TAG_ZHIFU   = 23;
    public static final int DATA_TAG_GIVE_OWNER = 24;
    /**
     * Credit-level row. It opens a web page and is built for every troop, with background code 0
     * for qidian troops.
     */
    public static final int DATA_TAG_QUNXINYONG = 25;
    public static final int DATA_TAG_GAME_BIND = 26;
    public static final int DATA_TAG_KNOCK = 27;
    /**
     * One tag shared by every app-permission switch. The permission and app proto objects each
     * switch controls travel in two extra keyed tags set in updateAppPermissionViews.
     */
    private static final int DATA_TAG_APP_PERMISSION = 28;
    /**
     * Only onCheckedChanged handles this tag; it sends the switch state through
     * setQzonePostSwitch.
     */
    public static final int DATA_TAG_QZONE_POST = 29;

    /**
     * Length of itemViews. Every DATA_TAG used as an index has to be smaller than this value.
     */
    private static final int MAX_ITEM_COUNT = 30;

    /**
     * Passed as the last argument of openPluginActivity when the admin screen is opened through
     * the plugin proxy.
     */
    public static final int PROXY_TRAN_SUBTYPE = 2;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, and only
     * handles results that come back with RESULT_OK.
     */
    public static final int REQ_CODE_MEMBER_LIST = 1; // 跳转群成员列表的请求码
    public static final int REQ_CODE_TROOP_ADMIN = 2; // 跳转管理员界面的请求码
    public static final int REQ_CODE_EDIT_TROOP_INFO = 4; // 跳转群资料编辑的请求码
    public static final int REQ_CODE_REFRESH_TROOP_FROM_SERVER = 8;
    public static final int REQ_CODE_JOIN_GROUP_PAY = 16;
    public static final int REQ_CODE_SEARCH_WAY_SETTING = 18; // 跳转查找方式设置的请求码
    public static final int REQ_CODE_MANAGE_JOIN_TYPE = 19; // 跳转设置入群方式的请求码,修改相关字段后更新信息
    public static final int REQ_CODE_TRANSFER_NEW = 21;
    public static final int REQ_CODE_ADD_ADMIN = 22; // 添加管理员的请求码
    public String operatorUin;
    /**
     * Created in doOnCreate with troopObserver as its observer. sendAdminOperation reuses it by
     * overwriting its extras before each start, and doOnDestroy detaches the observer.
     */
    NewIntent servletIntent;
    /**
     * Text for the search-way row. updateJoinAuthView uses index 0 when searching is off, 1 when
     * both group number and keyword search are on, and 2 when only group number search is on.
     */
    private static final String[] searchTypeLabels = {"不允许被搜索",
            "通过群号或关键词",
            "仅可通过群号"};
    public List<Integer> integerList;
    public short shortFlag;
    /**
     * One intent that collects extras across several results. Each setResult call passes it again,
     * so extras set by an earlier result are kept.
     */
    Intent resultIntent = new Intent();
    /**
     * Observers are kept in fields so doOnDestroy can remove the same instances. troopObserver
     * also receives the servletIntent replies.
     */
    TroopObserver troopObserver = new TroopManageInfoObserver(this);
    BizTroopObserver bizTroopObserver = new BizTroopCallback(this);
    TroopManagerObserver troopManagerObserver = new TroopManageObserver(this);
    /**
     * Private, so outside helpers read it through accessTouchListener.
     */
    private final View.OnTouchListener touchListener = new ActivityTouchListener(this);
    private final TroopManageRemoteHandler.FaceReceiverListener faceReceiverListener = new FaceReceiverCallback(this);
    public TroopInfo troopInfo;
    public TroopInfoData troopInfoData = new TroopInfoData();
    /**
     * 0 until a reply arrives. It becomes 1 (bound, name in gameName) or 2 (server returned
     * -3000005) in onGameBindStatusRsp, and refreshGameBindView and the game-bind click read it.
     */
    public int gameBindStatus = 0;
    public String gameName;
    public boolean qidianPrivateTroop;
    /**
     * Starts at 0 and is passed unchanged as the maxAdminNum extra when SetTroopAdminsActivity
     * opens.
     */
    public int maxAdminNum = 0;
    public int reservedCount = 0;
    public long reserveLong;
    protected int troopAuthSubmitTime;
    public String troopUin;
    /**
     * Field initializers run in order, so groupReleaseUrl is built from this value at
     * construction; changing wvBid afterwards does not change that URL.
     */
    protected String wvBid = "199";
    protected String groupReleaseUrl = "http://imgcache.qq.com/club/client/group/release/index.html?_bid=" + wvBid + "&pvsrc=troopManage&groupId=%s&_wv=5127";
    /**
     * Template whose %s receives troopUin when the wallet row is clicked.
     */
    private String walletUrl = "https://qun.qq.com/qunpay/wallet/index.html?troopUin=%s&_wv=1039&_bid=2211";
    private String joinGroupUrl = "https://qun.qq.com/qunpay/joingroup/index.html?gc=%s&_wv=1039";
    public String publicBindUrl = "http://qun.qq.com/qqweb/m/qun/qun_pub_bind/qun2pub.html?gc=%s&gname=%s&_wv=1031";
    /**
     * Fetched once in doOnCreate by loadStatMenu; StatMenuCallback receives the response.
     */
    protected final String adminStatMenuUrl = "http://pub.idqqimg.com/pc/misc/admin/group/menu/admin_grp_stat_menu";
    /**
     * Key suffix. loadStatisticsItem prefixes it with operatorUin and "_" to read a stored
     * statistics URL.
     */
    protected final String statisticsPrefKey = "GoupStatisticsUrl";

    /**
     * Makes the exposure event in doOnResume fire only on the first resume of this instance.
     */
    boolean firstOpenReport = true;
    /**
     * Set to REQ_CODE_JOIN_GROUP_PAY just before the payment page opens.
     */
    public int pendingRequestCode = -1;
    /**
     * Reset to 0 and passed as a request argument each time the owner starts a transfer.
     */
    public long pendingTransferUin; // 需要转让的人uin
    public ArrayList<String> transferUinList = new ArrayList<String>();
    /**
     * Admin uins shown by updateAdminView. handleMessage and the admin-screen result replace the
     * whole list.
     */
    public List<String> adminUins = new ArrayList<String>();
    public View[] itemViews;
    protected LinearLayout itemContainer;
    protected View statisticsItemView;
    /**
     * Null until the first admin-screen result. That first list is kept as is, and later lists are
     * appended, so the caller gets every deletion made while this screen is open.
     */
    protected ArrayList<String> deletedMembers;
    protected TextView troopTypeText;

    protected boolean homeworkTroop;
    /**
     * The row placed just before the app-permission block: the join-pay row when pay-to-join is
     * on, otherwise the anonymous-chat row, which is null for qidian troops.
     * updateAppPermissionViews compares it with both rows to pick backgrounds.
     */
    View paySwitchView;
    public TextView adminCountText;
    public QQProgressNotifier progressNotifier;
    private QQProgressDialog progressDialog;
    LinearLayout permissionContainer;

    /**
     * True only when the wallet row starts hidden. doOnResume sends the status request once and
     * then clears it.
     */
    private boolean needWalletStatusQuery;

    public TroopMemberApiClient memberApiClient;

    protected BroadcastReceiver dispatchEventReceiver;

    /**
     * Both message codes carry an admin list and are handled the same way in handleMessage.
     */
    public static final int DB_WHAT = 1;
    public static final int API_WHAT = 2;

    public WeakReferenceHandler weakHandler = new WeakReferenceHandler(this);

    public TroopManageActivity() {
    }

    /**
     * The static access and relay methods below let helper classes in other packages call this
     * activity's private members and fields.
     */
    public static View.OnTouchListener accessTouchListener(TroopManageActivity activity) {
        return activity.touchListener;
    }

    public static QQProgressDialog accessProgressDialog(TroopManageActivity activity) {
        return activity.progressDialog;
    }

    public static void accessUpdateAdminView(TroopManageActivity activity) {
        activity.updateAdminView();
    }

    public static void accessHandleTroopInfoUpdate(TroopManageActivity activity, int flags) {
        activity.handleTroopInfoUpdate(flags);
    }

    public static void accessSetCardNumText(TroopManageActivity activity, CharSequence text) {
        activity.setCardNumText(text);
    }

    public static void accessReportManageEvent(TroopManageActivity activity, String action, int fromType, int result,
            String r2, String r3, String r4, String r5) {
        activity.reportManageEvent(action, fromType, result, r2, r3, r4, r5);
    }

    public static void accessShowStatisticsItem(TroopManageActivity activity, String title, String url) {
        activity.showStatisticsItem(title, url);
    }

    public static void accessReportManageOpEvent(TroopManageActivity activity, String opType, String action, int fromType,
            int result, String r2, String r3, String r4, String r5) {
        activity.reportManageOpEvent(opType, action, fromType, result, r2, r3, r4, r5);
    }

    public static void accessUpdateAppPermissionViews(TroopManageActivity activity, List list) {
        activity.updateAppPermissionViews(list);
    }

    public static void accessUpdatePayItem(TroopManageActivity activity, boolean joinTroopPay) {
        activity.updatePayItem(joinTroopPay);
    }

    public static void accessHideStatisticsItem(TroopManageActivity activity) {
        activity.hideStatisticsItem();
    }

    public static void accessApplyGroupOption(TroopManageActivity activity, int groupOption) {
        activity.applyGroupOption(groupOption);
    }

    /**
     * Same as accessReportManageEvent; both route to reportManageEvent.
     */
    public static void relayReportManageEvent(TroopManageActivity activity, String action, int fromType, int result,
            String r2, String r3, String r4, String r5) {
        activity.reportManageEvent(action, fromType, result, r2, r3, r4, r5);
    }

    public static void relayReportManageOpEvent(TroopManageActivity activity, String opType, String action, int fromType,
            int result, String r2, String r3, String r4, String r5) {
        activity.reportManageOpEvent(opType, action, fromType, result, r2, r3, r4, r5);
    }

    public static void accessUpdateTroopTypeText(TroopManageActivity activity) {
        activity.updateTroopTypeText();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case DB_WHAT:
            case API_WHAT: {
                if (msg.obj != null) {
                    adminUins.clear();
                    List<TroopMemberListActivity.TroopAdmin> admins = (List<TroopMemberListActivity.TroopAdmin>) msg.obj;
                    for (TroopMemberListActivity.TroopAdmin admin : admins) {
                        adminUins.add(admin.uin);
                    }
                }
                updateAdminView();
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean doOnCreate(Bundle savedInstanceState) {
        // The base class runs first, so app is already set when it is checked below.
        super.doOnCreate(savedInstanceState);
        boolean success = false;
        Intent intent = getIntent();

        troopUin = intent.getStringExtra("troop_uin");
        qidianPrivateTroop = intent.getBooleanExtra("key_qidian_private_troop", false);
        operatorUin = intent.getStringExtra("uin");
        troopAuthSubmitTime = intent.getIntExtra("troop_auth_submit_time", 0);
        String fw_location = intent.getStringExtra("forward_location");
        int fw_lat = intent.getIntExtra("forward_latitude", 0);
        int fw_lon = intent.getIntExtra("forward_longitude", 0);
        int fw_cityid = intent.getIntExtra("forward_cityid", 0);
        long troopCode = 0;
        // An empty troopUin, or one that doesn't parse, leaves troopCode at 0. Only a positive
        // code lets creation continue.
        if (!TextUtils.isEmpty(troopUin)) {
            try {
                troopCode = Long.parseLong(troopUin);
            } catch (NumberFormatException e) {
                troopCode = 0;
            }
        }
        success = troopCode > 0;

        // Creation also fails with no runtime or with no cached TroopInfo for this uin. Every
        // later step relies on troopInfo being non-null.
        if (app == null) {
            success = false;
        } else {
            troopInfo = app.getTroopInfo2(troopUin);
            if (troopInfo == null) {
                success = false;
            } else {
                // Copies cached troop fields and the forward_* location extras into troopInfoData.
                // The edit-info click reads the location back from there.
                troopInfoData.troopUin = troopUin;
                troopInfoData.isMember = true;
                troopInfoData.updateForTroopChatSetting(troopInfo, getResources(), operatorUin);
                troopInfoData.troopLocation = fw_location;
                troopInfoData.troopLat = fw_lat;
                troopInfoData.troopLon = fw_lon;
                troopInfoData.cityId = fw_cityid;
                troopInfoData.troopTypeExt = troopInfo.troopTypeExt;
                troopInfoData.mTroopPrivilegeFlag = (int) troopInfo.troopPrivilegeFlag;
                troopInfoData.mTroopNeedPayNumber = troopInfo.mTroopNeedPayNumber;
                troopInfoData.nGroupFlagExt = (int) troopInfo.dwGroupFlagExt;
                homeworkTroop = troopInfo.isHomeworkTroop();
            }
        }
        // On failure the activity finishes before any view exists, and returning here keeps the
        // view code below from running.
        if (!success) {
            finish();
            return true;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mainLayout = inflater.inflate(2130903582, null);
        // A failure to set the background is only logged, and the layout is still used.
        try {
            mainLayout.setBackgroundResource(2130838283);
        } catch (Throwable e) {
            QLog.i("Q.troopmanage", 1, e.toString());
        }
        mainLayout.setFocusable(false);

        XListView listView = (XListView) mainLayout.findViewById(2131429429);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDivider(null);
        listView.setFocusable(false);

        // Allocated before any row is built, because each row stores itself here by tag.
        itemViews = new View[MAX_ITEM_COUNT];

        // 所有条目都放在同一个容器中,通过tag找到view
        itemContainer = new LinearLayout(this);
        // Sent to the list view as a list row, so it gets AbsListView.LayoutParams of full width
        // and wrapped height.
        itemContainer.setFocusable(false);
        // 手动给itemContainer设定布局参数
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemContainer.setLayoutParams(params);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        // The whole form is a single adapter item that XSimpleListAdapter wraps around
        // itemContainer.
        listView.setAdapter(new XSimpleListAdapter(itemContainer));
        listView.setBackgroundResource(2130838283);

        setContentView(mainLayout);

        setLeftViewName(2131500652);
        setTitle(getString(2131500728));

        if (QLog.isColorLevel()) {
            QLog.d("Q.troopmanage", 2, "doOnCreate, mIsQidianPrivateTroop = " + qidianPrivateTroop);
        }

        // True only when bit 0x200 of troopPrivilegeFlag is set and the current user is the owner.
        // It picks the upgrade row's background and whether the wallet row starts visible.
        final boolean isHiddenTroop = (troopInfo.troopPrivilegeFlag & 0x200L) != 0
                && troopInfoData.bOwner;

        View topSpacing = View.inflate(this, 2130905427, null);
        itemContainer.addView(topSpacing);

        View nicknameLayout = View.inflate(this, 2130905414, null);
        itemContainer.addView(nicknameLayout);
        itemViews[DATA_TAG_TROOP_NAME] = nicknameLayout;
        // The fifth argument picks one of four backgrounds in styleItem (0 to 3). The same value
        // decides differently here for qidian and for other troops.
        setupItem(DATA_TAG_TROOP_NAME, qidianPrivateTroop ? 0 : 1, nicknameLayout, getString(2131499091), "");
        troopTypeText = (TextView) nicknameLayout.findViewById(2131429931);

        // The upgrade and wallet rows exist only for non-qidian troops, so their itemViews slots
        // stay null otherwise.
        if (!qidianPrivateTroop) {
            View upgradeLayout = View.inflate(this, 2130905414, null);
            itemViews[DATA_TAG_UPGRADE_TROOP] = upgradeLayout;
            itemContainer.addView(upgradeLayout);
            setupItem(DATA_TAG_UPGRADE_TROOP, isHiddenTroop ? 2 : 3, upgradeLayout, getString(2131500741), "");

            View zhifuLayout = View.inflate(this, 2130905414, null);
            itemViews[DATA_TAG_ZHIFU] = zhifuLayout;
            itemContainer.addView(zhifuLayout);
            setupItem(DATA_TAG_ZHIFU, 3, zhifuLayout, getString(2131500730), "");

            if (isHiddenTroop) {
                zhifuLayout.setVisibility(View.VISIBLE);
                needWalletStatusQuery = false;
            } else {
                zhifuLayout.setVisibility(View.GONE);
                needWalletStatusQuery = true;
            }
        }

        // 功能
        View functionalTitle = createItemTitleView("功能设置");
        itemContainer.addView(functionalTitle);

        if (!qidianPrivateTroop) {
            // The unique-title row is skipped for homework troops. UniqueTitleCallback later fills
            // its value text from the remote request.
            if (!homeworkTroop) {
                // 群头衔
                View honorLayout = View.inflate(this, 2130905414, null);
                itemViews[DATA_TAG_UNIQUE_TITLE] = honorLayout;
                itemContainer.addView(honorLayout);
                setupItem(DATA_TAG_UNIQUE_TITLE, 1, honorLayout, "群头衔", "");
                final TextView setHonor = (TextView) honorLayout.findViewById(2131429931);
                app.getRemoteHandler().requestInteractiveData(1, null, new UniqueTitleCallback(this, setHonor));
            }

            // 群机器人
            View robotLayout = View.inflate(this, 2130905414, null);
            itemViews[DATA_TAG_ROBOT_MSG_TYPE] = robotLayout;
            itemContainer.addView(robotLayout);
            setupItem(DATA_TAG_ROBOT_MSG_TYPE, 2, robotLayout, "群机器人", "");
            final TextView robotTip = (TextView) robotLayout.findViewById(2131429931);
            // The robot state comes from a fresh cache read: bit 0x10000000 of dwAppPrivilegeFlag
            // set shows the "on" text. onClick uses the same bit to choose the robot page.
            TroopInfo robotTroopInfo = app.getTroopInfo2(troopUin);
            robotTip.setText((robotTroopInfo != null && (robotTroopInfo.dwAppPrivilegeFlag & 0x10000000L) != 0) ? "已开启" : "未开启");
            app.reportClickEvent("dc00899", "Grp_robot", "", "set", "exp_set", 0, 0, troopUin, troopInfoData.bOwner ? "1" : "2", "", "");

            // 匿名聊天
            View anonyChatLayout = View.inflate(this, 2130905417, null);
            itemViews[DATA_TAG_ANONYMITY_CHAT] = anonyChatLayout;
            FormSwitchItem chatItem = ((FormSwitchItem) anonyChatLayout.findViewById(2131437936));
            chatItem.getSwitch().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
            chatItem.setText("匿名聊天");
            chatItem.setContentDescription(getResources().getString(2131495547));
            chatItem.setBgType(2);
            Switch toggle = chatItem.getSwitch();
            toggle.setTag(Integer.valueOf(DATA_TAG_ANONYMITY_CHAT));
            // The listener is removed before setChecked so the initial state doesn't call
            // onCheckedChanged and send a server update. It is added back right after.
            toggle.setOnCheckedChangeListener(null);
            // On when bit 0x40000000 of dwGroupFlagExt is set.
            toggle.setChecked((troopInfo.dwGroupFlagExt & 0x40000000L) != 0);
            toggle.setOnCheckedChangeListener(this);
            TextView anonyTip = (TextView) anonyChatLayout.findViewById(2131437938);
            anonyTip.setText(getResources().getString(2131495548));
            anonyTip.setFocusable(true);
            anonyTip.setVisibility(View.GONE);
            itemContainer.addView(anonyChatLayout);

            // 群坦白说设置
            View troopKnockView = View.inflate(this, 2130905417, null);
            itemViews[DATA_TAG_KNOCK] = troopKnockView;
            FormSwitchItem knockItem = ((FormSwitchItem) troopKnockView.findViewById(2131437936));
            knockItem.getSwitch().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
            knockItem.setText("坦白说");
            knockItem.setContentDescription("允许群内使用坦白说");
            // The knock row follows the anonymous row, so it takes background type 3 where
            // anonymous chat takes 2.
            knockItem.setBgType(3);
            Switch knockToggle = knockItem.getSwitch();
            knockToggle.setTag(Integer.valueOf(DATA_TAG_KNOCK));
            knockToggle.setOnCheckedChangeListener(null);
            // 这里逻辑注意下 打开表示未屏蔽
            boolean knockEnabled = (troopInfo.dwGroupFlagExt3 & 0x2000L) == 0;
            knockToggle.setChecked(knockEnabled);
            knockToggle.setOnCheckedChangeListener(this);
            TextView kockTip = (TextView) troopKnockView.findViewById(2131437938);
            kockTip.setText("关闭后，群内所有成员将无法使用坦白说。");
            kockTip.setFocusable(true);
            kockTip.setVisibility(View.GONE);
            itemContainer.addView(troopKnockView);

            // The exposure report encodes the initial switch state as "1" for on and "2" for off.
            app.reportClickEvent("dc00898", "", "", "0X8009570", "0X8009570", 0, 0, knockEnabled ? "1" : "2", "", "", "");
        }

        // 付费入群
        View incomeLayout = View.inflate(this, 2130905414, null);
        itemViews[DATA_TAG_JOIN_TROOP_PAY] = incomeLayout;
        itemContainer.addView(incomeLayout);
        // Background 0 when there is no anonymous row (qidian troops), else 3. The price uses
        // pattern "0.00", so 5 shows as "5.00" followed by a unit string.
        setupItem(DATA_TAG_JOIN_TROOP_PAY, itemViews[DATA_TAG_ANONYMITY_CHAT] == null ? 0 : 3, incomeLayout, getString(2131500732), new DecimalFormat("0.00").format(troopInfoData.mTroopNeedPayNumber) + getString(2131496111));

        // Flag 512 passed to hasPayPrivilege decides whether the pay row is shown. updatePayItem
        // also rewrites the join-type text when pay-to-join is on.
        boolean join_troop_pay = TroopInfo.hasPayPrivilege(troopInfo.troopPrivilegeFlag, 512);
        updatePayItem(join_troop_pay);
        // Records which row precedes the app permissions, for updateAppPermissionViews. For a
        // qidian troop without pay-to-join this is null.
        if (join_troop_pay) {
            paySwitchView = itemViews[DATA_TAG_JOIN_TROOP_PAY];
        } else {
            paySwitchView = itemViews[DATA_TAG_ANONYMITY_CHAT];
        }
        // 群应用权限
        permissionContainer = new LinearLayout(this);
        LinearLayout.LayoutParams permParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        permissionContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer.addView(permissionContainer, permParams);

        View roleTitle = createItemTitleView("成员设置");
        itemContainer.addView(roleTitle);

        // 群管理员
        if (troopInfoData.bOwner) {
            View troopManagerLayout = View.inflate(this, 2130905420, null);
            itemViews[DATA_TAG_TROOP_MANAGER] = troopManagerLayout;
            itemViews[DATA_TAG_TROOP_MANAGER].setBackgroundResource(2130838718);
            itemViews[DATA_TAG_TROOP_MANAGER].setContentDescription(getString(2131498520));
            TextView troopManagerText = (TextView) troopManagerLayout.findViewById(2131434737);
            troopManagerText.setText("管理员");
            troopManagerLayout.setTag(Integer.valueOf(DATA_TAG_TROOP_MANAGER));
            troopManagerLayout.setOnClickListener(this);
            adminCountText = (TextView) troopManagerLayout.findViewById(2131437941);
            // First shows the count parsed from the cached Administrator string. updateAdminView
            // later replaces it with the size of adminUins.
            adminCountText.setText(String.valueOf(getAdminCount()));
            itemContainer.addView(troopManagerLayout);
        } else {
            if (QLog.isColorLevel()) {
                QLog.d("Q.troopmanage", 2, "不是管理员看不到设置管理员入口");
            }
        }

        View troopGagLayout = View.inflate(this, 2130905414, null);
        itemViews[DATA_TAG_MUTE] = troopGagLayout;
        itemContainer.addView(troopGagLayout);
        // The mute row's background depends on whether the owner-only admin row sits above it.
        setupItem(DATA_TAG_MUTE, troopInfoData.bOwner ? 2 : 1, troopGagLayout, "群内禁言", "");

        View memberPermissionLayout = View.inflate(this, 2130905414, null);
        itemViews[DATA_TAG_MEMBER_PERMISSION] = memberPermissionLayout;
        itemContainer.addView(memberPermissionLayout);
        setupItem(DATA_TAG_MEMBER_PERMISSION, 3, memberPermissionLayout, "成员权限", "");

        // 权限分割
        View permTitle = View.inflate(this, 2130905427, null);
        itemContainer.addView(permTitle);

        // 群加入方式
        View groupTypePart = View.inflate(this, 2130905414, null);
        itemViews[DATA_TAG_JOIN_TYPE] = groupTypePart;
        itemContainer.addView(groupTypePart);

        // For qidian troops the row is disabled and shows a fixed string, and its click case does
        // nothing.
        if (qidianPrivateTroop) {
            groupTypePart.setEnabled(false);
            setupItem(DATA_TAG_JOIN_TYPE, 0, groupTypePart, "加群方式", getString(2131499076));
        } else {
            setupItem(DATA_TAG_JOIN_TYPE, 1, groupTypePart, "加群方式", troopInfoData.troopAuthen);
        }

        if (!qidianPrivateTroop) {
            // 查找方式
            View dataLayout = View.inflate(this, 2130905418, null);
            itemViews[DATA_TAG_ALLOW_SEARCH] = dataLayout;
            itemContainer.addView(dataLayout);
            // The tag and click listener go on an inner child, not the whole layout.
            // updateJoinAuthView still looks up its texts through the whole layout stored in
            // itemViews.
            setupItem(DATA_TAG_ALLOW_SEARCH, 3, dataLayout.findViewById(2131437939), "", "");
            updateJoinAuthView();
        }

        View permSpacing = View.inflate(this, 2130905427, null);
        itemContainer.addView(permSpacing);

        // 服务器请求
        memberApiClient = TroopMemberApiClient.getInstance();
        memberApiClient.connect();
        memberApiClient.addTroopObserver(troopObserver);
        memberApiClient.addBizTroopObserver(bizTroopObserver);

        servletIntent = new NewIntent(BaseApplicationImpl.getApplication(), TroopServlet.class);
        servletIntent.setObserver(troopObserver);
        // A refresh from the server happens only when the caller asks for it with this extra.
        if (getIntent().getBooleanExtra("key_is_need_update_Group_info", false)) {
            requestGroupInfoFromServer();
        }

        // 信用星级
        View qunxinyongLayout = View.inflate(this, 2130905414, null);
        itemViews[DATA_TAG_QUNXINYONG] = qunxinyongLayout;
        itemContainer.addView(qunxinyongLayout);
        setupItem(DATA_TAG_QUNXINYONG, qidianPrivateTroop ? 0 : 2, qunxinyongLayout, "群信用星级", "");

        // 数据统计
        if (!qidianPrivateTroop) {
            // Hidden until loadStatisticsItem finds a stored URL or StatMenuCallback calls
            // showStatisticsItem.
            statisticsItemView = View.inflate(this, 2130905414, null);
            itemContainer.addView(statisticsItemView);
            statisticsItemView.setVisibility(View.GONE);
            loadStatisticsItem();
            loadStatMenu();
        }

        View newBackTitle = View.inflate(this, 2130905427, null);
        itemContainer.addView(newBackTitle);

        SharedPreferences prefSp = app.getPreferences();
        // The game-bind row requires a non-qidian game troop, the owner, and the config switch in
        // preferences, all at once.
        if (!qidianPrivateTroop && troopInfo.isGameTroop() && troopInfoData.bOwner && prefSp.getBoolean("key_game_troop_bind_config_switch", false)) {
            View gameTroopLayout = View.inflate(this, 2130905414, null);
            itemViews[DATA_TAG_GAME_BIND] = gameTroopLayout;
            setupItem(DATA_TAG_GAME_BIND, 0, gameTroopLayout, getString(2131500734), "");
            itemContainer.addView(gameTroopLayout);
            requestGameBindStatus();
            // 群游戏分割
            View gameSpacing = View.inflate(this, 2130905427, null);
            itemContainer.addView(gameSpacing);
            Context context = BaseApplicationImpl.getContext();
            // Registered on the application context only on this branch. doOnDestroy unregisters
            // it only when the field is non-null.
            dispatchEventReceiver = new GameBindReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.tencent.mobileqq.action.ACTION_WEBVIEW_DISPATCH_EVENT");
            context.registerReceiver(dispatchEventReceiver, filter);
        }

        if (!qidianPrivateTroop) {
            // Only owners get the transfer row; the spacer after it is added for every non-qidian
            // troop.
            if (troopInfoData.bOwner) {
                View transferLayout = View.inflate(this, 2130905414, null);
                itemViews[DATA_TAG_GIVE_OWNER] = transferLayout;
                itemContainer.addView(transferLayout);
                setupItem(DATA_TAG_GIVE_OWNER, 0, transferLayout, getString(2131500738), "");
                app.reportClickEvent("dc00899", "Grp_manage", "", "transfer", "exp", 0, 0, troopUin, "", "", "");
            }

            View transferSpacing = View.inflate(this, 2130905427, null);
            itemContainer.addView(transferSpacing);
        }
        app.reportClickEvent("P_CliOper", "BizTechReport", "", "troop_manage_plugin", "load_plugin_success_v2", 0, 0, null, null, null, null);

        // The face listener stays registered until doOnDestroy removes it.
        addObserver(troopManagerObserver);
        app.getRemoteHandler().addFaceListener(faceReceiverListener);

        // Owners also load the admin list (from cache or server) and request manage info right
        // away.
        if (troopInfoData.bOwner) {
            refreshTroopInfo();
            memberApiClient.requestTroopManageInfo(troopUin);
        }

        app.getTroopManagerHandler().requestTroopApps(troopUin);
        return true;
    }

    private void updateTroopTypeText() {
        // Shows a fixed label when troopTypeExt is 3 or 4 or tribeStatus is 1, 2 or 3, and clears
        // it otherwise.
        if (3==troopInfoData.troopTypeExt || 4==troopInfoData.troopTypeExt || troopInfoData.tribeStatus ==2 ||troopInfoData.tribeStatus ==3 || troopInfoData.tribeStatus ==1) {
            troopTypeText.setText(2131495826);
        } else {
            troopTypeText.setText("");
        }
    }

    @Override
    protected void doOnResume() {
        // Every resume re-requests extended and group info and re-reads the cached TroopInfo.
        // parseLong is reached only after doOnCreate has accepted a positive troop code.
        super.doOnResume();

        // 拉取相关消息
        if (app != null) {
            TroopManagerHandler handler = app.getTroopManagerHandler();
            handler.requestTroopExtInfo(Long.parseLong(troopUin));
            handler.requestGroupInfo(troopUin);

            TroopInfo newInfo = app.getTroopInfo2(troopUin);
            if (newInfo != null) {
                troopInfo = newInfo;
                troopInfoData.troopTypeExt = newInfo.troopTypeExt;
                updateTroopTypeText();
            }

            // Manage info is requested for owners and admins only.
            if (troopInfoData.bOwner || troopInfoData.bAdmin) {
                handler.requestManageInfo(Long.parseLong(troopUin));
            }
            // The wallet status is requested at most once per instance.
            if (needWalletStatusQuery) {
                needWalletStatusQuery = false;
                handler.requestWalletStatus(Long.parseLong(troopUin));
                if (QLog.isColorLevel()) {
                    QLog.d("Q.troopmanage", 2, "发送钱包状态请求");
                }
            }
            if (firstOpenReport) {
                reportManageEvent("exp_managegrp_new", 0, 0, troopUin, "", troopInfoData.bOwner ? "0" : "1", "");
                firstOpenReport = false;
            }
        }
        TroopLinkManager.getInstance();
    }

    @Override
    public void doOnDestroy() {
        if (memberApiClient != null) {
            memberApiClient.removeTroopObserver(troopObserver);
            memberApiClient.removeBizTroopObserver(bizTroopObserver);
            memberApiClient.disconnect();
        }
        if (servletIntent != null)
            servletIntent.setObserver(null);
        if (app != null)
            app.getRemoteHandler().removeFaceListener(faceReceiverListener);
        troopObserver = null;
        bizTroopObserver = null;
        removeObserver(troopManagerObserver);
        // The progress notifier may have been shown by the transfer click; it is dismissed and
        // dropped here.
        if (progressNotifier != null && progressNotifier.isShowing())
            progressNotifier.dismiss();
        progressNotifier = null;

        if (dispatchEventReceiver != null) {
            BaseApplication.getContext().unregisterReceiver(dispatchEventReceiver);
        }
        super.doOnDestroy();
    }

    @Override
    public void onClick(View v) {
        Intent i = null;
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            int dataTag = (Integer) tag;
            switch (dataTag) {
                case DATA_TAG_CARD_NUM: {//群成员
                    // Opens the member web page with the troop uin, troop code and member count as
                    // query values, using REQ_CODE_MEMBER_LIST.
                    i = new Intent(getOutActivity(), PublicAccountBrowser.class);
                    i.putExtra("leftViewText", getString(2131500728));
                    i.putExtra("hide_operation_bar", true);
                    i.putExtra("uin", operatorUin);
                    i.putExtra("isScreenOrientationPortrait", true);
                    i.putExtra("hideRightButton", true);
                    String cardCallId = troopInfoData.troopCode;
                    i.putExtra("url", "http://web.p.qq.com/qqmpmobile/group/groupmembers/index.html?_wv=4&_bid=153&guin=" + troopUin + "&gcode=" + cardCallId + "&admin=1&num=" + troopInfoData.wMemberNum);
                    i.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
                    startActivityForResult(i, REQ_CODE_MEMBER_LIST);
                    app.reportClickEvent("P_CliOper", "Grp_manage", "", "manage_grp", "Clk_managegrpmber", 0, 0, troopUin, "", "", "");
                    break;
                }
                case DATA_TAG_TROOP_NAME: {
                    Bundle bundle = TroopInfoActivity.createBundle(troopUin, 3, troopInfoData.troopLat, troopInfoData.troopLon, troopInfoData.cityId, troopInfoData.troopLocation);
                    bundle.putInt("troop_type_ex", troopInfoData.troopTypeExt);
                    bundle.putString("leftViewText", getString(2131500728));
                    bundle.putInt("troop_auth_submit_time", troopAuthSubmitTime);
                    bundle.putInt("troop_info_report_from", 4);
                    bundle.putInt("PARAM_EXIT_ANIMATION", 1);
                    TroopInfoActivity.openTroopInfoForResult(getOutActivity(), bundle, REQ_CODE_EDIT_TROOP_INFO);

                    // The enter/exit animation is applied on the outer activity that opened the
                    // info page.
                    getOutActivity().overridePendingTransition(2130968587, 2130968588);
                    reportManageEvent("Clk_edit", 0, 0, troopUin, "", troopInfoData.bOwner ? "0" : "1", "");
                    break;
                }
                // 查找方式
                case DATA_TAG_ALLOW_SEARCH: {
                    // For a new troop still missing its head image or name, a dialog offers to
                    // complete the info instead of opening the search-way screen.
                    if (troopInfoData.isNewTroop && (!troopInfo.hasSetNewTroopHead || !troopInfo.hasSetNewTroopName)) {
                        QQCustomDialog dialog = DialogUtil.createCustomDialog(mOutActivity, 230);
                        dialog.setMessage("为了让他人在找群时更好地了解本群, 请先完善群聊资料。").setNegativeButton(2131498416, new CancelSearchClickListener(this))
                                .setPositiveButton("完善资料", new GotoEditClickListener(this));
                        dialog.show();
                        reportManageOpEvent("search_msgBox", "exp", 0, 0, troopUin, "", TroopReportor.getTroopRole(troopInfo, app), "");
                    } else {
                        i = new Intent(getOutActivity(), TroopSearchWayActivity.class);
                        Bundle bundle = TroopInfoActivity.createBaseBundle(troopUin, 3);
                        bundle.putInt("troop_type_ex", troopInfoData.troopTypeExt);
                        bundle.putString("leftViewText", getString(2131500728));
                        i.putExtras(bundle);
                        startActivityForResult(i, REQ_CODE_SEARCH_WAY_SETTING);
                        reportManageOpEvent("search_mode", troopInfoData.isNewTroop ? "clk_updateEntry" : "clk_normalEntry", 0, 0, troopUin, "", troopInfoData.bOwner ? "0" : "1", "");
                    }
                    break;
                }
                case DATA_TAG_JOIN_TYPE: {
                    // Qidian troops ignore this click.
                    if (!qidianPrivateTroop) {
                        i = new Intent(this, TroopSetJoinTypeActivity.class);
                        i.putExtra("leftViewText", getString(2131500728));
                        i.putExtra("troop_uin", troopUin);
                        i.putExtra("param_plugin_gesturelock", false);
                        startActivityForResult(i, REQ_CODE_MANAGE_JOIN_TYPE);
                        overridePendingTransition(2130968587, 2130968588);
                        reportManageEvent("Clk_invite", 0, 0, troopUin, "", "", "");
                    }
                    break;
                }
                case DATA_TAG_MEMBER_PERMISSION: {
                    i = new Intent(getOutActivity(), TroopMemAuthoritySettingActivity.class);
                    i.putExtra("leftViewText", getString(2131500728));
                    i.putExtra("troop_uin", troopUin);
                    i.putExtra("uin", operatorUin);
                    i.putExtra("key_qidian_private_troop", qidianPrivateTroop);
                    startActivity(i);
                    break;
                }
                case DATA_TAG_TROOP_MANAGER: {
                    i = new Intent(getOutActivity(), SetTroopAdminsActivity.class);
                    i.putExtra("leftViewText", getString(2131500728));
                    i.putExtra("troop_uin", troopUin);
                    i.putExtra("troop_code", troopInfo.troopcode);
                    i.putExtra("maxAdminNum", maxAdminNum);
                    i.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
                    // The admin screen opens through the plugin proxy using the plugin package
                    // name, the class name as a string and the current account.
                    TroopManageProxyActivity.openPluginActivity("troop_manage_plugin.apk", "管理群", TroopManageProxyActivity.class, getOutActivity(), i, null, "com.tencent.mobileqq.activity.SetTroopAdminsActivity", app.getAccount(), PROXY_TRAN_SUBTYPE);
                    reportManageEvent("Clk_setting_admin", 0, 0, troopUin, "", "", "");
                    break;
                }
                case DATA_TAG_ROBOT_MSG_TYPE: {
                    TroopInfo robotTroopInfo = app.getTroopInfo2(troopUin);
                    // Uses the same robot bit as doOnCreate to choose between two pages; troopUin
                    // fills the %s.
                    String url = String.format((robotTroopInfo != null && (robotTroopInfo.dwAppPrivilegeFlag & 0x10000000L) != 0)
                            ? "https://qun.qq.com/qqweb/m/qun/qun_robot/setting.html?_wv=1027&_bid=2537&gc=%s&page=groupSetting"
                            : "https://qun.qq.com/qqweb/m/qun/qun_robot/setting.html?_wv=16778243&_wwv=1&_bid=2537&gc=%s&page=robotSetting",
                            troopUin);
                    i = new Intent(getOutActivity(), QQBrowserActivity.class);
                    i.putExtra("leftViewText", getString(2131500728));
                    i.putExtra("uin", operatorUin);
                    i.putExtra("url", url);
                    i.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
                    startActivity(i);

                    reportManageEvent("Clk_robot", 0, 0, troopUin, "", "", "");
                    break;
                }
                // 群头衔
                case DATA_TAG_UNIQUE_TITLE: {
                    Intent intent = new Intent(getOutActivity(), QQBrowserActivity.class);
                    intent.putExtra("leftViewText", getString(2131500728));
                    Intent titleIntent = TroopMemberCardUtils.buildTitleIntent(intent, "102", app.getAccount(), troopUin, app.getAccount(), "");
                    titleIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
                    startActivity(titleIntent);
                    // After the title page opens, the title is requested again so the row text
                    // updates when the user comes back.
                    TextView uniqueTitle = (TextView) itemViews[DATA_TAG_UNIQUE_TITLE].findViewById(2131429931);
                    app.getRemoteHandler().requestInteractiveData(1, null, new UniqueTitleCallback(this, uniqueTitle));
                    reportManageEvent("Clk_title", 0, 0, troopUin, "", "", "");
                    break;
                }
                // 群内禁言
                case DATA_TAG_MUTE: {
                    // Sends interactive request type 3 with the troop uin before the gag screen
                    // opens.
                    Bundle extras = new Bundle();
                    extras.putString("req_troop_uin", troopUin);
                    app.getRemoteHandler().requestInteractiveData(3, extras, new EmptyReqCallback(this));

                    i = new Intent(getOutActivity(), TroopGagActivity.class);
                    i.putExtra("leftViewText", getString(2131500728));
                    i.putExtra("uin", operatorUin);
                    i.putExtra("troopuin", troopUin);
                    i.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
                    startActivity(i);
                    reportManageEvent("Clk_silent", 0, 0, troopUin, "", "", "");
                    break;
                }
                case DATA_TAG_JOIN_TROOP_PAY: {
                    // Only the owner, checked against operatorUin, may open the payment setup;
                    // anyone else gets a toast.
                    if (!troopInfo.isTroopOwner(operatorUin)) {
                        QQToast.makeText(this, 1, getString(2131496012), 0).showBelowTitle(getTitleBarHeight());
                        break;
                    }
                    app.reportClickEvent("P_CliOper", "Grp_payjoin", "", "set_joingrp", "Clk_list", 0, 0, troopUin, "", "", "");
                    pendingRequestCode = REQ_CODE_JOIN_GROUP_PAY;
                    joinGroupUrl = String.format(joinGroupUrl, troopUin);
                    Intent intent = new Intent(getOutActivity(), QQBrowserActivity.class);
                    intent.putExtra("leftViewText", getString(2131500728));
                    intent.putExtra("url", joinGroupUrl);
                    startActivityForResult(intent, REQ_CODE_JOIN_GROUP_PAY);
                    break;
                }
                case DATA_TAG_UPGRADE_TROOP: {
                    String url = UpgradeBigTroopTipsBar.upgradeUrl + troopUin;
                    Intent intent = new Intent(getOutActivity(), QQBrowserActivity.class);
                    intent.putExtra("leftViewText", getString(2131500728));
                    intent.putExtra("startOpenPageTime", System.currentTimeMillis());
                    intent.putExtra("url", url);
                    startActivity(intent);
                    reportManageEvent("Clk_up", 0, 0, troopUin, "", "", "");
                    break;
                }
                case DATA_TAG_ZHIFU: {
                    walletUrl = String.format(walletUrl, troopUin);
                    Intent intent = new Intent(getOutActivity(), QQBrowserActivity.class);
                    intent.putExtra("leftViewText", getString(2131500728));
                    intent.putExtra("uin", operatorUin);
                    intent.putExtra("url", walletUrl);
                    intent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
                    startActivity(intent);

                    reportManageEvent("Clk_zhifu", 0, 0, troopUin, "", troopInfoData.bOwner ? "0" : "1", "");
                    break;
                }

                // A troop with one member or fewer cannot be transferred. With network and a
                // handler, the member list is requested (type argument 4) and a progress notice
                // shows; a failed parse is only logged.
                case DATA_TAG_GIVE_OWNER: {
                    if (troopInfoData.bOwner) {
                        boolean canTransfer = true;
                        if (troopInfo != null) {
                            if (troopInfo.wMemberNum <= 1) {
                                canTransfer = false;
                            }
                        }

                        // The notifier is created on first use and then reused for later clicks.
                        if (progressNotifier == null) {
                            progressNotifier = new QQProgressNotifier(this);
                        }

                        if (canTransfer && NetworkUtil.isNetworkAvailable(this)) {
                            TroopManagerHandler handler = app.getTroopManagerHandler();
                            if (handler != null) {
                                try {
                                    long troopCode = Long.parseLong(troopUin);
                                    pendingTransferUin = 0;
                                    transferUinList.clear();
                                    handler.requestTroopMembers(troopCode, pendingTransferUin, 4, null, 0, 0);
                                } catch (Exception e) {
                                    if (QLog.isColorLevel()) {
                                        QLog.d("Q.troopmanage", 2, e.toString());
                                    }
                                }
                                progressNotifier.show(0, 2131500594, 1000);
                            } else {
                                progressNotifier.show(2, 2131500595, 1500);
                            }
                        } else {
                            // Offline with a transferable troop shows a toast. A troop too small
                            // to transfer shows an explanation dialog whether online or not.
                            if (canTransfer) {
                                QQToast.makeTextRes(mOutActivity, 1, 2131499996, 0).show();
                            } else {
                                QQCustomDialog tipDialog = DialogUtil.createCustomDialog(mOutActivity, 230);
                                tipDialog.setMessage(2131500587).setPositiveButton(2131501732, new DismissClickListener(this))
                                        .setTitle(2131500738);
                                tipDialog.show();
                            }
                        }
                        reportManageEvent("Clk_turn", 0, 0, troopUin, "", "", "");
                    }
                    break;
                }
                case DATA_TAG_QUNXINYONG: {
                    String url = "http://qqweb.qq.com/m/business/qunlevel/index.html?gc=" + troopUin + "&from=0&_wv=1027";
                    Intent intent = new Intent(getOutActivity(), QQBrowserActivity.class);
                    intent.putExtra("leftViewText", getString(2131500728));
                    intent.putExtra("startOpenPageTime", System.currentTimeMillis());
                    intent.putExtra("url", url);
                    startActivity(intent);
                    reportManageEvent("Clk_credit", 0, 0, troopUin, "", troopInfoData.bOwner ? "0" : "1", "");
                    break;
                }
                case DATA_TAG_GAME_BIND: {
                    // A bound game opens the unbind sheet. Any other status opens the bind page
                    // with groupid appended to the configured URL.
                    if (gameBindStatus == 1) {
                        showGameBindSheet();
                    } else {
                        String url = TroopLinkManager.getInstance().getUrl("troop_bind_game");
                        url = url + "&groupid=" + troopUin;
                        Intent intent = new Intent(getOutActivity(), QQBrowserActivity.class);
                        intent.putExtra("leftViewText", getString(2131500728));
                        intent.putExtra("startOpenPageTime", System.currentTimeMillis());
                        intent.putExtra("url", url);
                        startActivity(intent);
                        TroopReportor.reportData("Grp_game", "Manage_grp", "bind_clk", 0, 0, new String[]{troopUin});
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_MEMBER_LIST: {
                    if (data != null && data.getExtras() != null) {
                        // The finish flags are passed on to this screen's caller through
                        // resultIntent before this activity closes.
                        if (data.getExtras().getBoolean("isNeedFinish")) {
                            // 设置返回参数，结束当前页面
                            resultIntent.putExtra("isNeedFinish", true);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                            break;
                        }
                        if (data.getExtras().getBoolean("finish_chat_setting")) {
                            resultIntent.putExtra("finish_chat_setting", true);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                            break;
                        }
                    }

                    // When the member-count row exists, it is redrawn from a fresh cache read as
                    // "members/max", for example "35/200".
                    View view = itemViews[DATA_TAG_CARD_NUM];
                    if (view != null) {
                        troopInfo = app.getTroopInfo2(troopUin);
                        if (troopInfo != null) {
                            ((TextView) view.findViewById(2131429931)).setText(troopInfo.wMemberNum + "/" + troopInfo.wMemberMax);
                        }
                    }
                    break;
                }
                case REQ_CODE_TROOP_ADMIN: {
                    // The count taken before reading the result is compared with
                    // param_admins_count; a change reloads troopInfo and troopInfoData.
                    int origAdminCount = getAdminCount();
                    if (data != null && data.getExtras() != null) {
                        ArrayList<String> deletedList = data.getExtras().getStringArrayList("deleted_members");
                        if (deletedList != null) {
                            if (deletedMembers == null) {
                                deletedMembers = deletedList;
                            } else {
                                deletedMembers.addAll(deletedList);
                            }
                        }
                        resultIntent.putExtra("param_admins", data.getExtras().getStringArrayList("param_admins"));
                        resultIntent.putExtra("deleted_members", deletedMembers);
                        setResult(RESULT_OK, resultIntent);
                        if (origAdminCount != data.getExtras().getInt("param_admins_count")) {
                            troopInfo = app.getTroopInfo2(troopUin);
                            troopInfoData.updateForTroopChatSetting(troopInfo, getResources(), operatorUin);
                        }
                        //管理员列表
                        if (data.getExtras().getStringArrayList("param_admins") != null) {
                            adminUins.clear();
                            adminUins.addAll(data.getExtras().getStringArrayList("param_admins"));
                            updateAdminView();
                        }
                    }
                    break;
                }
                case REQ_CODE_EDIT_TROOP_INFO: {
                    // Reloads from cache after the edit screen and redraws the search-way row,
                    // whose upgrade state depends on the head and name flags.
                    troopInfo = app.getTroopInfo2(troopUin);
                    troopInfoData.updateForTroopInfo(troopInfo, operatorUin);
                    updateJoinAuthView();
                    break;
                }
                case REQ_CODE_REFRESH_TROOP_FROM_SERVER:
                case REQ_CODE_JOIN_GROUP_PAY: {
                    // After a refresh request or a payment-page return, the troop info is fetched
                    // again through the client.
                    memberApiClient.updateTroopInfo(troopUin);
                    break;
                }
                case REQ_CODE_SEARCH_WAY_SETTING: {
                    troopInfo = app.getTroopInfo2(troopUin);
                    troopInfoData.updateForTroopInfo(troopInfo, operatorUin);
                    updateJoinAuthView();
                    break;
                }
                case REQ_CODE_MANAGE_JOIN_TYPE: {
                    // The join-type screen returns the new option, the only-invite flag, and
                    // whether a plain option or a fee was saved.
                    boolean onlyInvite = data.getBooleanExtra("onlyInvite", false);
                    int newAuth = data.getIntExtra("cGroupOption", troopInfo.cGroupOption);
                    boolean isSetSuccess = data.getBooleanExtra("isSetSuccess", false);
                    boolean isSetFee = data.getBooleanExtra("isSetFee", false);
                    troopInfo.setOnlyTroopMemberInviteOption(onlyInvite);
                    troopInfo.cGroupOption = (short) newAuth;

                    // When only-invite is set, bit 0x4000000 is also turned on in
                    // troopPrivilegeFlag so the cached flags match.
                    if (troopInfo.isOnlyTroopMemberInviteOption()) {
                        // 更新后需要同步troopinfo中的权限
                        troopInfo.troopPrivilegeFlag |= 0x4000000L;
                    }
                    troopInfoData.updateForTroopChatSetting(troopInfo, getResources(), app.getAccount());

                    // A saved fee shows the pay row. Otherwise a successful save redraws the
                    // join-type text and hides the pay row when flag 512 is absent.
                    if (!isSetFee) {
                        if (isSetSuccess) {
                            applyGroupOption(troopInfo.cGroupOption);
                        }
                        boolean join_troop_pay = TroopInfo.hasPayPrivilege(troopInfo.troopPrivilegeFlag, 512);
                        if ((isSetSuccess) && (!join_troop_pay)) {
                            updatePayItem(false);
                        }
                    } else {
                        updatePayItem(true);
                    }

                    if (isSetFee || isSetSuccess) {
                        QQToast.makeText(this, 2, "设置成功", 0).show();
                    }
                    // The client always refreshes troop info here, whether or not anything was
                    // saved.
                    memberApiClient.updateTroopInfo(troopUin);
                    break;
                }
                case REQ_CODE_TRANSFER_NEW: {
                    app.reportClickEvent("dc00899", "Grp_manage", "", "transfer", "suc", 0, 0, troopUin, "", "", "");
                    if (data != null) {
                        boolean isNeedFinish = data.getBooleanExtra("isNeedFinish", false);
                        String strTip = data.getStringExtra("fin_tip_msg");
                        String strUin = data.getStringExtra("uin");
                        if (QLog.isColorLevel()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("onActivityResult|REQUEST_FOR_TROOP_TRANSFER|isNeedFinish = ").append(isNeedFinish).append(", strTip = ").append(strTip);
                            QLog.d("Q.troopmanage", 2, sb.toString());
                        }
                        // When the transfer screen asks to finish, its tip and uin are passed up
                        // with the same resultCode. Otherwise a non-empty tip is shown as a toast.
                        if (isNeedFinish) {
                            Intent iResultFin = new Intent();
                            iResultFin.putExtra("fin_tip_msg", strTip);
                            iResultFin.putExtra("uin", strUin);
                            setResult(resultCode, iResultFin);
                            finish();
                        } else if (!TextUtils.isEmpty(strTip)) {
                            QQToast.makeText(mOutActivity, 2, strTip, 0).show();
                        }
                    }
                    break;
                }
                case REQ_CODE_ADD_ADMIN: {
                    // Shows the loading dialog, or an offline toast, then sends admin operation 1
                    // for the returned troop and member uins.
                    String adminTroopUin = data.getStringExtra("troop_uin");
                    String adminUin = data.getStringExtra("member_uin");
                    showLoadingDialog(2131498534);
                    sendAdminOperation((byte) 1, adminTroopUin, adminUin);
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void updateJoinAuthView() {
        // Does nothing when the search row was not built (qidian troops).
        View dataLayout = itemViews[DATA_TAG_ALLOW_SEARCH];
        if (dataLayout != null) {
            // True for a new troop still missing its head image or name. The row then reads as an
            // upgrade entry with a blank value and a visible tip.
            boolean isOldSettingHackTroop = troopInfo.isNewTroop && (!troopInfo.hasSetNewTroopHead || !troopInfo.hasSetNewTroopName);
            TextView title = ((TextView) dataLayout.findViewById(2131429046));
            if (title != null)
                title.setText(isOldSettingHackTroop ? "升级查找方式" : "查找方式");

            TextView value = ((TextView) dataLayout.findViewById(2131429931));
            if (value != null) {
                String result = searchTypeLabels[0];
                // Example: number only gives index 2, both gives index 1, keywords only or neither
                // stays at index 0.
                if (troopInfo.mCanSearchByKeywords || troopInfo.mCanSearchByTroopUin) {
                    if (troopInfo.mCanSearchByTroopUin && troopInfo.mCanSearchByKeywords) {
                        result = searchTypeLabels[1];
                    } else if (troopInfo.mCanSearchByTroopUin) {
                        result = searchTypeLabels[2];
                    }
                }
                value.setText(isOldSettingHackTroop ? "" : result);
            }

            TextView tipText = ((TextView) dataLayout.findViewById(2131437938));
            if (tipText != null) {
                if (isOldSettingHackTroop) {
                    tipText.setText("升级后，将启用“群号”，他人可通过群号找到本群。");
                    tipText.setContentDescription("升级后，将启用“群号”，他人可通过群号找到本群。");
                    tipText.setFocusable(true);
                    tipText.setVisibility(View.VISIBLE);
                } else
                    tipText.setVisibility(View.GONE);
            }
        }
    }

    private void showLoadingDialog(int resId) {
        // Offline shows a toast instead. Online, one dialog is created on first use and reused
        // with the new message and offset.
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            QQToast.makeDefaultText(this, getString(2131498410), 0)
                    .showBelowTitle(getTitleBarHeight());
        } else {
            if (progressDialog == null) {
                progressDialog = new QQProgressDialog(this);
            }
            progressDialog.setMessage(resId);
            progressDialog.setOffsetY(getTitleBarHeight());
            progressDialog.show();
        }
    }

    private void sendAdminOperation(byte adminOperation, String troopUin, String adminUin) {
        // Reuses the shared servletIntent, so each call overwrites the previous extras. The reply
        // reaches troopObserver.
        servletIntent.putExtra("command", 0);
        servletIntent.putExtra("operation", adminOperation);
        servletIntent.putExtra("troop_code", troopUin);
        servletIntent.putExtra("troop_member_uin", adminUin);
        app.startServlet(servletIntent);
    }

    protected View createItemTitleView(String title) {
        // Section header text with a start padding from a dimension resource, 20dp top and 10dp
        // bottom.
        TextView itemTitle = new TextView(this);
        itemTitle.setText(title);
        itemTitle.setTextColor(getResources().getColor(2131559974));
        itemTitle.setBackgroundResource(2130838283);
        itemTitle.setPadding(getResources().getDimensionPixelSize(2131296607), UIUtils.dip2px(this, 20.0F), 0, UIUtils.dip2px(this, 10.0F));
        itemTitle.setFocusable(true);
        return itemTitle;
    }

    protected void setupItem(int dataTag, int itemBg, View titleView, String title, CharSequence value) {
        // The Integer tag and this activity as click listener let onClick find the row's case.
        titleView.setTag(Integer.valueOf(dataTag));
        titleView.setOnClickListener(this);
        styleItem(itemBg, titleView, title, value);
    }

    private void styleItem(int itemBg, View titleView, String title, CharSequence value) {
        // Codes 0 to 3 each set one background. Any other code keeps the view's current
        // background.
        switch (itemBg) {
            case 0:
                titleView.setBackgroundResource(2130838705);
                break;
            case 1:
                titleView.setBackgroundResource(2130838718);
                break;
            case 2:
                titleView.setBackgroundResource(2130838715);
                break;
            case 3:
                titleView.setBackgroundResource(2130838712);
                break;
            default:
                break;
        }

        ((TextView) titleView.findViewById(2131429046)).setText(title == null ? "" : title);
        // Forces this child visible on every styled row; a null title or value is drawn as empty
        // text.
        titleView.findViewById(2131429111).setVisibility(View.VISIBLE);
        ((TextView) titleView.findViewById(2131429931)).setText(value == null ? "" : value);
    }

    protected void setItemText(int dataTag, CharSequence value) {
        // A tag outside the array bounds, or an empty slot, is ignored. Any row updated here is
        // also made visible again.
        View view = (dataTag >= 0 && dataTag < itemViews.length) ? itemViews[dataTag] : null;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(2131429931)).setText(value == null ? "" : value);
        }
    }

    public void refreshGameBindView() {
        // Only the game-bind row exists on the owner game-troop branch, so this returns quietly
        // otherwise.
        View gameBindLayout = itemViews[DATA_TAG_GAME_BIND];
        if (gameBindLayout != null) {
            String title = "";
            String value = "";
            // 0 and 2 both use the bind title, and 2 adds a status text. 1 uses the unbind title
            // with gameName. Any other value blanks both texts.
            switch (gameBindStatus) {
                case 0:
                case 2:
                    title = getString(2131500734);
                    value = gameBindStatus == 0 ? "" : getString(2131500736);
                    break;
                case 1:
                    title = getString(2131500735);
                    value = gameName;
                    break;
                default:
                    break;
            }
            ((TextView) gameBindLayout.findViewById(2131429046)).setText(title);
            ((TextView) gameBindLayout.findViewById(2131429931)).setText(value);
        }
    }

    public void showGameBindSheet() {
        // Skipped when troopInfo is null. The sheet has a single button with style 3, and
        // UnbindGameClickListener handles it.
        if (troopInfo != null) {
            ActionSheet dialog = (ActionSheet) ActionSheetHelper.createDialog(this, null);
            dialog.setMainTitle(getString(2131500737));
            dialog.addButton(2131500735, 3);
            dialog.addCancelButton(2131498416);
            dialog.setOnButtonClickListener(new UnbindGameClickListener(this, dialog));
            dialog.show();
        }
    }

    public void requestGameBindStatus() {
        // Sends a get_appid request with the numeric group code; a troop uin that doesn't parse is
        // logged and nothing is sent.
        GCBindGroup.GCBindGroupSsoServerReq reqData = new GCBindGroup.GCBindGroupSsoServerReq();
        reqData.cmd.set("get_appid");
        GCBindGroup.QQGroupBind bindData = new GCBindGroup.QQGroupBind();
        long troopCodeLong;
        try {
            troopCodeLong = Long.parseLong(troopUin);
        } catch (NumberFormatException e) {
            QLog.e("Q.troopmanage", 1, "get game bind status failed, troop=" + troopUin);
            return;
        }
        bindData.group_code.set(troopCodeLong);
        reqData.bind_req.set(bindData);

        NewIntent intent = new NewIntent(BaseApplicationImpl.getApplication(), ProtoServlet.class);
        TroopProtocolObserver observer = new GameBindProtocolObserver(this);
        observer.runtimeRef = new WeakReference<PluginRuntime>(app);
        // Mode 2 makes TroopProtocolObserver pass the raw reply bytes with result 0, so
        // GameBindProtocolObserver does the decoding itself.
        observer.responseMode = 2;
        intent.setObserver(observer);
        intent.putExtra("cmd", "gcbindgroupsso.get_appid");
        intent.putExtra("data", reqData.toByteArray());
        app.startServlet(intent);
    }

    public void onGameBindStatusRsp(GCBindGroup.GCBindGroupSsoServerRsp rsp) {
        int ret = rsp.ret.get();
        String name = null;
        // -3000005 sets status 2. 0 with a non-empty app name sets 1 and stores the name. Any
        // other reply leaves gameBindStatus and gameName unchanged.
        if (ret == -3000005) {
            gameBindStatus = 2;
        } else if (ret == 0) {
            name = rsp.bind_info.app_name.get();
            if (!TextUtils.isEmpty(name)) {
                gameBindStatus = 1;
                gameName = name;
            }
        }

        // The view is redrawn only while the activity is not finishing.
        if (!isFinishing()) refreshGameBindView();

        if (QLog.isColorLevel()) {
            QLog.d("Q.troopmanage", 2, "onGetGameBindStatus ret=" + ret + ", status=" + gameBindStatus + ", name=" + name);
        }
    }

    public void unbindGame() {
        // Without network support it shows a failure toast and sends nothing.
        if (!NetworkUtil.isNetSupport(getApplicationContext())) {
            QQToast.makeText(this, 1, "解除绑定游戏失败，请稍后再试。", 0).showBelowTitle(getTitleBarHeight());
            return;
        }
        GCBindGroup.GCBindGroupSsoServerReq reqData = new GCBindGroup.GCBindGroupSsoServerReq();
        reqData.cmd.set("unbind_group");
        GCBindGroup.QQGroupBind bindData = new GCBindGroup.QQGroupBind();
        long troopCodeLong;
        try {
            troopCodeLong = Long.parseLong(troopUin);
        } catch (NumberFormatException e) {
            QLog.e("Q.troopmanage", 1, "unbind failed, troop=" + troopUin);
            return;
        }
        bindData.group_code.set(troopCodeLong);
        reqData.bind_req.set(bindData);

        NewIntent intent = new NewIntent(BaseApplicationImpl.getApplication(), ProtoServlet.class);
        // Same request shape as requestGameBindStatus, with the unbind_group command and
        // GameBindObserver reading the raw reply.
        TroopProtocolObserver observer = new GameBindObserver(this);
        observer.runtimeRef = new WeakReference<PluginRuntime>(app);
        observer.responseMode = 2;
        intent.setObserver(observer);
        intent.putExtra("cmd", "gcbindgroupsso.unbind_group");
        intent.putExtra("data", reqData.toByteArray());
        app.startServlet(intent);
    }

    public void onUnbindGameRsp(GCBindGroup.GCBindGroupSsoServerRsp rsp) {
        int ret = rsp.ret.get();
        if (ret != 0) {
            QQToast.makeText(this, 1, "解除绑定游戏失败，请稍后再试", 0).showBelowTitle(getTitleBarHeight());
        } else {
            QQToast.makeText(this, 2, "解除绑定游戏成功", 0).showBelowTitle(getTitleBarHeight());
            // On success, and while the activity is still alive, a bindGames event with appid 0
            // and an empty name goes to pages matching the domain pattern in the list. A JSON
            // error is ignored.
            if (!isFinishing()) {
                JSONObject data = new JSONObject();
                try {
                    data.put("appid", 0);
                    data.put("groupid", troopUin);
                    data.put("name", "");
                } catch (JSONException e) {
                }
                ArrayList<String> list = new ArrayList<String>();
                list.add("*.qq.com");
                EventApiPlugin.dispatchEvent("bindGames", data, list, null);
            }
        }

        if (QLog.isColorLevel()) {
            QLog.d("Q.troopmanage", 2, "onUnBindGameTroop ret=" + ret);
        }
    }

    private void applyGroupOption(int groupOption) {
        // Stores the option, then builds the label from troopInfoData with
        // TroopSetJoinTypeActivity.getOptionText. Qidian troops still show their fixed string.
        troopInfoData.cGroupOption = (short) groupOption;
        troopInfoData.troopAuthen = TroopSetJoinTypeActivity.getOptionText(mOutActivity, troopInfoData);
        if (qidianPrivateTroop) {
            setItemText(DATA_TAG_JOIN_TYPE, getString(2131499076));
        } else {
            setItemText(DATA_TAG_JOIN_TYPE, troopInfoData.troopAuthen);
        }
    }

    private void handleTroopInfoUpdate(int flags) {
        // troopInfo is reloaded from cache only when it is missing. Bit 1 of flags decides whether
        // the join option is applied.
        if (troopInfo == null) {
            troopInfo = app.getTroopInfo2(troopUin);
        }
        if (troopInfo != null && (flags & 1) > 0) {
            applyGroupOption(troopInfo.cGroupOption);
        }
    }

    private void updatePayItem(boolean joinTroopPay) {
        // itemViews[DATA_TAG_JOIN_TROOP_PAY] is always built in doOnCreate before the first call.
        // Showing the row also sets a fixed join-type text, and setItemText makes the join-type
        // row visible.
        if (joinTroopPay) {
            itemViews[DATA_TAG_JOIN_TROOP_PAY].setVisibility(View.VISIBLE);
            setItemText(DATA_TAG_JOIN_TROOP_PAY, new DecimalFormat("0.00").format(troopInfoData.mTroopNeedPayNumber) + getString(2131496111));
            troopInfoData.troopAuthen = getString(2131499077);
            setItemText(DATA_TAG_JOIN_TYPE, troopInfoData.troopAuthen);
        } else {
            itemViews[DATA_TAG_JOIN_TROOP_PAY].setVisibility(View.GONE);
        }
        // Qidian troops always end with the pay row hidden and the fixed join-type text, whichever
        // branch ran.
        if (qidianPrivateTroop) {
            itemViews[DATA_TAG_JOIN_TROOP_PAY].setVisibility(View.GONE);
            setItemText(DATA_TAG_JOIN_TYPE, getString(2131499076));
        }
    }

    // 五分钟内更新过则读本地管理员信息,否则从服务器拉取
    private void refreshTroopInfo() {
        // Preference file mode 4 is Context.MODE_MULTI_PROCESS. A stored time of 0 means never
        // updated, so the server path is taken.
        long lastUpdateTime = getSharedPreferences("last_update_time" + app.getAccount(), 4)
                .getLong("key_last_update_time" + troopUin, 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // A negative stored time also counts as fresh. Example: stored 200000 ms ago loads admins
        // locally on a background thread, while 400000 ms ago asks the server.
        if (lastUpdateTime != 0L && (lastUpdateTime <= 0L || Math.abs(currentTimeMillis - lastUpdateTime) <= 300000L)) {
            String administrator = troopInfo.Administrator;
            String uin = troopUin;
            String ownerUin = troopInfo.troopowneruin;
            ThreadManager.post(new TroopInfoLoader(this, administrator, uin, ownerUin), 5, null, true);
        } else if (!TextUtils.isEmpty(troopUin) && !TextUtils.isEmpty(troopInfo.troopcode) && memberApiClient != null) {
            memberApiClient.requestTroopAdminList(troopUin, troopInfo.troopcode);
        }
    }

    private void updateAdminView() {
        // Non-owners have no admin row, so this only logs.
        if (itemViews[DATA_TAG_TROOP_MANAGER] == null) {
            if (QLog.isColorLevel()) {
                QLog.i("Q.troopmanage", 2, "updateTroopAdminView, mItemViews[DATA_TAG_TROOP_MANAGER] == null");
            }
        } else {
            LinearLayout adminLayout = (LinearLayout) itemViews[DATA_TAG_TROOP_MANAGER].findViewById(2131437940);
            TextView adminTitle = (TextView) itemViews[DATA_TAG_TROOP_MANAGER].findViewById(2131434737);
            adminLayout.setVisibility(View.VISIBLE);
            // Clears the previous admin views first. The count text shows a fixed "none" text for
            // an empty list or the admin count, and AdminViewUpdateTask posted to the UI handler
            // fills the layout.
            adminLayout.removeAllViews();
            if (adminCountText != null) {
                if (adminUins.size() == 0) {
                    adminCountText.setText("暂无");
                } else {
                    adminCountText.setText("共" + adminUins.size() + "人");
                }
            }
            ThreadManager.getUIHandler().post(new AdminViewUpdateTask(this, adminTitle, adminLayout));
        }
    }

    private void setCardNumText(CharSequence text) {
        View view = itemViews[DATA_TAG_CARD_NUM];
        if (view != null) {
            ((TextView) view.findViewById(2131429931)).setText(text == null ? "" : text);
        }
    }

    private int getAdminCount() {
        // Splits the cached Administrator string on "|" and counts non-empty parts, so "a|b||c"
        // gives 3 and a null or empty string gives 0.
        int count = 0;
        if (troopInfo != null && !TextUtils.isEmpty(troopInfo.Administrator)) {
            String[] admins = troopInfo.Administrator.split("\\|");
            for (String admin : admins) {
                if (!TextUtils.isEmpty(admin)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // For qidian troops the change is only logged and nothing is sent.
        if (qidianPrivateTroop) {
            if (QLog.isColorLevel()) {
                QLog.d("Q.troopmanage", 2, "onCheckedChanged isChecked = " + isChecked + ", mIsQidianPrivateTroop = " + qidianPrivateTroop);
            }
        } else {
            Object tag = button.getTag();
            if (tag instanceof Integer) {
                switch ((Integer) tag) {
                    case DATA_TAG_ANONYMITY_CHAT:
                        if (memberApiClient != null) {
                            memberApiClient.setAnonymousChat(troopUin, isChecked);
                        }
                        reportManageEvent(isChecked ? "Clkopen_anon" : "Clkclose_anon", 0, 0, troopUin, "", "", "");
                        break;
                    case DATA_TAG_KNOCK:
                        if (memberApiClient != null) {
                            memberApiClient.setKnockEnabled(troopUin, isChecked);
                        }
                        app.reportClickEvent("dc00898", "", "", "0X8009571", "0X8009571", 0, 0, isChecked ? "1" : "2", "", "", "");
                        break;
                    case DATA_TAG_APP_PERMISSION: {
                        // Both proto objects come from keyed tags set in updateAppPermissionViews.
                        // switch_on is changed on that stored object before it is sent, so a later
                        // toggle starts from the new state.
                        oidb_0xb69.AppPermission permission = (oidb_0xb69.AppPermission) button.getTag(2131428252);
                        oidb_0xb69.AppInfo appInfo = (oidb_0xb69.AppInfo) button.getTag(2131428253);
                        permission.switch_on.set(isChecked ? 1 : 0);
                        app.getTroopManagerHandler().setAppPermission(troopUin, appInfo, permission);
                        if (isChecked) {
                            // Open and close are reported as different actions; the break inside
                            // the if keeps the close report from following an open.
                            TroopReportor.reportData("Grp_manage_new", "manage_grp", "open_subscription", 1, 0,
                                    new String[]{String.valueOf(troopInfoData.troopUin)});
                            break;
                        }
                        TroopReportor.reportData("Grp_manage_new", "manage_grp", "close_subscription", 1, 0,
                                new String[]{String.valueOf(troopInfoData.troopUin)});
                        break;
                    }
                    case DATA_TAG_QZONE_POST:
                        app.getTroopManagerHandler().setQzonePostSwitch(troopUin, isChecked);
                        app.reportClickEvent("dc00899", "Grp_Qzone", "", "Grp_manage_new", isChecked ? "clk_open" : "clk_close", 0, 0, troopUin, "", "", "");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Base observer for ProtoServlet replies. A transport failure reports -1 with no bytes.
     */
    public static abstract class TroopProtocolObserver implements BusinessObserver {

        /**
         * sendOidbRequest sets mode 1 and the game-bind requests set mode 2. Any other mode gives
         * no handleResult call for a successful reply.
         */
        public int responseMode = 1; // 1: oidb 包, 2: 直接回传原始数据
        /**
         * Held weakly so the observer does not keep the runtime alive. Senders replace it before
         * each request.
         */
        public WeakReference<PluginRuntime> runtimeRef = new WeakReference<PluginRuntime>(null);

        public void onReceive(int type, boolean isSuccess, Bundle data) {
            if (!isSuccess) { // 包流程失败
                handleResult(-1, null, data);
                return;
            }
            byte[] b = data.getByteArray("data");
            // Mode 1 unwraps the SSO package: a parse error or a missing result or body gives -1,
            // otherwise the server result and body bytes are passed on.
            if (responseMode == 1) {
                oidb_sso.OIDBSSOPkg oidbsso = new oidb_sso.OIDBSSOPkg();
                try {
                    oidbsso = (oidb_sso.OIDBSSOPkg) oidbsso.mergeFrom((byte[]) b);
                } catch (InvalidProtocolBufferMicroException e) {
                    handleResult(-1, null, data);
                    return; // 协议解析失败
                }
                if (oidbsso != null && oidbsso.uint32_result.has() && oidbsso.bytes_bodybuffer.has() && oidbsso.bytes_bodybuffer.get() != null) {
                    handleResult(oidbsso.uint32_result.get(), oidbsso.bytes_bodybuffer.get().toByteArray(), data);
                } else {
                    handleResult(-1, null, data);
                }
            } else if (responseMode == 2) {
                handleResult(0, b, data);
            }
        }

        public abstract void handleResult(int result, byte[] bytes, Bundle data);
    }

    public static void sendGroupInfoRequest(PluginRuntime runtime, TroopProtocolObserver observer, String troopuin, long flag, int mask) {
        // Long.valueOf throws on a non-numeric troopuin. The flag is cut to int, and the mask is
        // also copied into the intent extras.
        oidb_0x89a.ReqBody reqBody = new oidb_0x89a.ReqBody();
        reqBody.uint64_group_code.set(Long.valueOf(troopuin));

        oidb_0x89a.groupinfo stGroupInfo = new oidb_0x89a.groupinfo();
        stGroupInfo.uint32_app_privilege_mask.set(mask);
        stGroupInfo.uint32_app_privilege_flag.set((int) flag);

        reqBody.st_group_info.set(stGroupInfo);
        Bundle transData = new Bundle();
        transData.putInt("mask", mask);
        sendOidbRequest(runtime, observer, reqBody.toByteArray(), "OidbSvc.0x89a_8", 2202, 8, transData);
    }

    public static void sendPrivilegeMaskRequest(PluginRuntime runtime, TroopProtocolObserver observer, String troopuin) {
        // Asks for group info with app_privilege_flag set to 0 and the app id from AppSetting,
        // with no extras.
        oidb_0x88d.GroupInfo stGroupInfo = new oidb_0x88d.GroupInfo();
        stGroupInfo.uint32_app_privilege_flag.set(0);
        oidb_0x88d.ReqGroupInfo stRZGroupInfo = new oidb_0x88d.ReqGroupInfo();
        stRZGroupInfo.uint64_group_code.set(Long.parseLong(troopuin));
        stRZGroupInfo.stgroupinfo.set(stGroupInfo);

        oidb_0x88d.ReqBody req = new oidb_0x88d.ReqBody();
        req.uint32_appid.set(AppSetting.getAppId());
        req.stzreqgroupinfo.add(stRZGroupInfo);
        sendOidbRequest(runtime, observer, req.toByteArray(), "OidbSvc.0x88d_0", 2189, 0, null);
    }

    public void showToast(int type, String text) {
        // Toasts are shown only while the activity is resumed, so replies that arrive later show
        // nothing.
        if (isResume()) {
            QQToast.makeText(this, type, text, 0).showBelowTitle(getTitleBarHeight());
        }
    }

    void reportManageEvent(String action, int fromType, int result, String r2, String r3, String r4, String r5) {
        // Fixes the op type to "manage_grp"; reportManageOpEvent sends every report under the same
        // tag and module.
        reportManageOpEvent("manage_grp", action, fromType, result, r2, r3, r4, r5);
    }

    void reportManageOpEvent(String opType, String action, int fromType, int result, String r2, String r3, String r4, String r5) {
        app.reportClickEvent("P_CliOper", "Grp_manage", "", opType, action, fromType, result, r2, r3, r4, r5);
    }

    protected void requestGroupInfoFromServer() {
        if (memberApiClient != null) {
            try {
                // The cached timestamp is sent when troopInfo can be loaded, otherwise 0. Any
                // exception is only logged.
                if (troopInfo == null) {
                    troopInfo = app.getTroopInfo2(troopUin);
                }
                if (troopInfo != null) {
                    memberApiClient.requestGroupInfo(troopUin, (byte) 1, troopInfo.dwTimeStamp, troopInfoData.getStatOption());
                } else {
                    memberApiClient.requestGroupInfo(troopUin, (byte) 1, 0L, troopInfoData.getStatOption());
                }
            } catch (Exception e) {
                if (QLog.isColorLevel()) {
                    QLog.i("Q.troopmanage", 2, e.toString());
                }
            }
        }
    }

    private void loadStatMenu() {
        CommUtils.requestUrl(adminStatMenuUrl, new StatMenuCallback(this));
    }

    private void loadStatisticsItem() {
        // Reads the statistics URL stored for this operator and shows the row only when it is
        // non-empty.
        String url = SharePreferenceUtils.getValue(this, operatorUin + "_" + statisticsPrefKey);
        if (!TextUtils.isEmpty("成员活跃数据") && !TextUtils.isEmpty(url)) {
            showStatisticsItem("成员活跃数据", url);
        }
    }

    private void showStatisticsItem(String title, String url) {
        // The URL is kept as the view's String tag for StatisticsClickListener. styleItem is
        // called directly, so onClick's tag switch never sees this row.
        statisticsItemView.setVisibility(View.VISIBLE);
        statisticsItemView.setTag(url);
        styleItem(3, statisticsItemView, title, "");
        statisticsItemView.setOnClickListener(new StatisticsClickListener(this));
    }

    private void hideStatisticsItem() {
        if (statisticsItemView != null) {
            statisticsItemView.setVisibility(View.GONE);
        }
    }

    private void updateAppPermissionViews(List<oidb_0xb69.AppInfo> appInfos) {
        // Rebuilt from scratch on each call. Every permission becomes one switch row: background 3
        // when it has a description, else 2.
        permissionContainer.removeAllViews();
        boolean isFirst = true;
        FormSwitchItem firstItem = null;
        FormSwitchItem lastItem = null;
        int count = 0;
        for (oidb_0xb69.AppInfo info : appInfos) {
            if (info.app_permission.has() && info.app_permission.get().size() > 0) {
                for (oidb_0xb69.AppPermission permission : info.app_permission.get()) {
                    // 非群主不展示该应用的 send_sys_objmsg_auth 权限
                    if (info.appid.get() == 1106837471L
                            && permission.permission_name.get().equals("send_sys_objmsg_auth") && !troopInfoData.bOwner) {
                        continue;
                    }
                    View view = View.inflate(this, 2130905417, null);
                    lastItem = (FormSwitchItem) view.findViewById(2131437936);
                    lastItem.getSwitch().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
                    lastItem.setText(permission.permission_cn.get());
                    lastItem.setContentDescription(permission.permission_cn.get());
                    firstItem = isFirst ? lastItem : firstItem;
                    Switch permissionSwitch = lastItem.getSwitch();
                    permissionSwitch.setTag(Integer.valueOf(DATA_TAG_APP_PERMISSION));
                    // The listener is detached while the server state is applied, so building the
                    // rows sends no change requests.
                    permissionSwitch.setOnCheckedChangeListener(null);
                    permissionSwitch.setChecked(permission.switch_on.get() == 1);
                    permissionSwitch.setOnCheckedChangeListener(this);
                    String desc = permission.permission_desc.get();
                    if (!TextUtils.isEmpty(desc)) {
                        TextView descView = (TextView) view.findViewById(2131437938);
                        descView.setText(desc);
                        descView.setFocusable(true);
                        descView.setVisibility(View.VISIBLE);
                        lastItem.setBgType(3);
                    } else {
                        lastItem.setBgType(2);
                    }
                    permissionSwitch.setTag(2131428252, permission);
                    permissionSwitch.setTag(2131428253, info);
                    permissionContainer.addView(view);
                    count++;
                    isFirst = false;
                }
            }
        }
        // Backgrounds are fixed up around the neighbor row. With no neighbor, a single row gets 0,
        // or the first gets 1 and the last 3. After the anonymous row, that row becomes 2 and the
        // last 3 when there are two or more. After the pay row, it is restyled and a single row
        // gets 3.
        if (firstItem != null) {
            if (paySwitchView == null) {
                if (count == 1) {
                    firstItem.setBgType(0);
                } else {
                    firstItem.setBgType(1);
                    lastItem.setBgType(3);
                }
            } else if (paySwitchView == itemViews[DATA_TAG_ANONYMITY_CHAT]) {
                ((FormSwitchItem) paySwitchView.findViewById(2131437936)).setBgType(2);
                if (count > 1) {
                    lastItem.setBgType(3);
                }
            } else if (paySwitchView == itemViews[DATA_TAG_JOIN_TROOP_PAY]) {
                setupItem(DATA_TAG_JOIN_TROOP_PAY, itemViews[DATA_TAG_ANONYMITY_CHAT] == null ? 1 : 2, paySwitchView, getString(2131500732),
                        new DecimalFormat("0.00").format(troopInfoData.mTroopNeedPayNumber) + getString(2131496111));
                if (count == 1) {
                    lastItem.setBgType(3);
                }
            }
        }
    }

    public static void sendOidbRequest(PluginRuntime runtime, TroopProtocolObserver observer, byte[] bodyBytes, String cmd, int oidbCommand, int oidbServiceType, Bundle data) {
        // A null runtime sends nothing. The body goes into an SSO package with the given command
        // and service type.
        if (runtime != null) {
            oidb_sso.OIDBSSOPkg oidbSSOPkg = new oidb_sso.OIDBSSOPkg();
            oidbSSOPkg.uint32_command.set(oidbCommand);
            oidbSSOPkg.uint32_service_type.set(oidbServiceType);
            oidbSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(bodyBytes));
            NewIntent intent = new NewIntent(BaseApplicationImpl.getApplication(), ProtoServlet.class);
            // Caller extras are added before cmd and data, so those two keys always hold the
            // values set below.
            if (data != null) {
                intent.putExtras(data);
            }

            if (observer != null) {
                // Any observer passed in is switched to mode 1 and bound to this runtime, whatever
                // it held before.
                observer.runtimeRef = new WeakReference<PluginRuntime>(runtime);
                observer.responseMode = 1;
                intent.setObserver(observer);
            }
            intent.putExtra("cmd", cmd);
            intent.putExtra("data", oidbSSOPkg.toByteArray());
            runtime.startServlet(intent);
        }
    }
}
