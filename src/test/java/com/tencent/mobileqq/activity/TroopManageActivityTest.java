/*
 * Robolectric tests open the group management screen for a logged-in account against the group
 * data in TroopServer, which setUp resets before every test. They check what the rows show, which
 * switches reach the server and the saved group info, and which screens or pages each row starts.
 * The helpers reach a row through the activity's itemViews array by data tag. They click the row,
 * drain the main looper so posted work runs, and return the activity start the click asked for.
 * Results that arrive from background work are polled with await, and tearDown destroys the last
 * screen and clears the root property.
 */
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.biz.common.util.CommUtils;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.util.SharePreferenceUtils;
import com.tencent.mobileqq.widget.FormSwitchItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.App;
import standin.server.Group;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TroopManageActivityTest {
  /**
   * These are the view ids the helpers look up: the row title, the row value, the switch inside a
   * switch row, the admin avatar strip, the admin count, and the remove button on an admin list
   * row.
   */
  static final int TITLE = 2131429046;
  static final int VALUE = 2131429931;
  static final int SWITCH_ITEM = 2131437936;
  static final int ADMIN_AVATARS = 2131437940;
  static final int ADMIN_COUNT = 2131437941;
  static final int ADMIN_REMOVE_MENU = 2131430629;

  /**
   * show overwrites both fields. A test that opens a second screen therefore destroys the first
   * one itself, as the admin-list and statistics tests do.
   */
  private ActivityController<TroopManageActivity> controller;
  private TroopManageActivity screen;

  @Before
  public void setUp() {
    // Restores the server's groups and flags, so a change made by one test, such as a cleared game
    // name or a removed member, does not reach the next test.
    TroopServer.reset();
  }

  @After
  public void tearDown() {
    if (controller != null) {
      // Only the screen opened last is taken through pause, stop and destroy here.
      controller.pause().stop().destroy();
    }
    // The statistics test points this property at a temporary folder, and clearing it keeps that
    // folder from reaching later tests.
    System.clearProperty(CommUtils.ROOT_PROPERTY);
  }

  /**
   * Logs in before building the screen. Tests that must log in and prepare state first call show
   * directly instead.
   */
  TroopManageActivity open(String account, String troop) {
    BaseApplicationImpl.getApplication().login(account);
    return show(account, troop);
  }

  TroopManageActivity show(String account, String troop) {
    Intent intent = new Intent().putExtra("troop_uin", troop).putExtra("uin", account);
    // setup() runs the screen through create, start and resume, so the rows exist before the
    // looper is drained.
    controller = Robolectric.buildActivity(TroopManageActivity.class, intent).setup();
    screen = controller.get();
    // Drains work the screen posted while starting, so rows filled by that work are ready for the
    // assertions.
    shadowOf(getMainLooper()).idle();
    return screen;
  }

  /**
   * Polls at most 500 times, 10 ms apart (about five seconds), and drains the looper after each
   * sleep so results posted from other threads are delivered. The last assert fails the test if
   * the condition never became true.
   */
  static void await(Callable<Boolean> done) throws Exception {
    for (int i = 0; i < 500 && !done.call(); i++) {
      Thread.sleep(10);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.call());
  }

  /**
   * Collects the text of every shown TextView, depth first, starting at the decor view.
   */
  List<String> texts() {
    List<String> texts = new ArrayList<String>();
    collect(screen.getWindow().getDecorView(), texts);
    return texts;
  }

  static void collect(View view, List<String> texts) {
    // isShown also needs every ancestor to be visible, and returning here skips the whole subtree,
    // so texts of hidden rows are left out.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  String value(int tag) {
    return ((TextView) screen.itemViews[tag].findViewById(VALUE)).getText().toString();
  }

  String title(int tag) {
    return ((TextView) screen.itemViews[tag].findViewById(TITLE)).getText().toString();
  }

  CompoundButton toggle(int tag) {
    return ((FormSwitchItem) screen.itemViews[tag].findViewById(SWITCH_ITEM)).getSwitch();
  }

  /**
   * Returns the next activity started for a result, or null when the click started nothing. Tests
   * use null to show that a dialog or a toast came up instead.
   */
  ShadowActivity.IntentForResult click(View row) {
    row.performClick();
    shadowOf(getMainLooper()).idle();
    return shadowOf(screen).getNextStartedActivityForResult();
  }

  ShadowActivity.IntentForResult click(int tag) {
    return click(screen.itemViews[tag]);
  }

  /**
   * Takes the last match when the text appears more than once in the dialog. If the text is
   * absent, get(-1) throws.
   */
  static void clickText(Dialog dialog, String text) {
    ArrayList<View> found = new ArrayList<View>();
    dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    found.get(found.size() - 1).performClick();
    shadowOf(getMainLooper()).idle();
  }

  /**
   * This is the server's live record. Tests edit it before opening to set what the screen loads,
   * and read it afterwards to see what was sent.
   */
  static Group group(long code) {
    return TroopServer.get().group(code);
  }

  /**
   * The group info the app keeps, used to check that a change was saved locally as well as sent.
   */
  TroopInfo stored(String troop) {
    return screen.app.getTroopInfo2(troop);
  }

  /**
   * Delivers a started screen's result back as if that screen had finished, then drains the looper
   * so the result handling runs.
   */
  void returnResult(ShadowActivity.IntentForResult started, int resultCode, Intent data) {
    shadowOf(screen).receiveResult(started.intent, resultCode, data);
    shadowOf(getMainLooper()).idle();
  }

  /**
   * With no active network, the app's network checks report no connection for the rest of the
   * test.
   */
  static void offline() {
    Context context = BaseApplicationImpl.getApplication();
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
  }

  @Test
  public void ownerSeesTheGroupsRowsAndValues() throws Exception {
    open("10001", "300001");
    List<String> texts = texts();
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("群管理", "编辑群资料", "群升级", "群头衔", "群机器人",
        "匿名聊天", "坦白说", "发送投票通知", "读取成员列表", "发送签到提醒", "管理员", "共2人", "群内禁言", "成员权限",
        "加群方式", "需要发送验证消息", "查找方式", "通过群号或关键词", "群信用星级", "转让群", "解除绑定游戏", "登山大冒险")));
    // Both values come from replies the screen requested while it opened.
    assertEquals("已开启", value(TroopManageActivity.DATA_TAG_ROBOT_MSG_TYPE));
    assertEquals("已开启", value(TroopManageActivity.DATA_TAG_UNIQUE_TITLE));
    assertTrue(toggle(TroopManageActivity.DATA_TAG_ANONYMITY_CHAT).isChecked());
    assertTrue(toggle(TroopManageActivity.DATA_TAG_KNOCK).isChecked());
    assertFalse(texts.contains("同城群"));
    assertFalse(texts.contains("付费入群"));
    // Index 23 has no named tag. It stays hidden here, and the web-row and wallet tests show it
    // once the group's flags carry 0x200.
    assertEquals(View.GONE, screen.itemViews[23].getVisibility());
    // This row appears only after background work, so it is polled rather than read with the other
    // texts.
    await(() -> texts().contains("成员活跃数据"));
  }

  @Test
  public void adminSeesNeitherTheOwnersRowsNorTheOwnerOnlyPermission() {
    // By the test's name, the same account is an admin, not the owner, of 300002, so owner-only
    // rows and the owner-only permission are missing.
    open("10001", "300002");
    List<String> texts = texts();
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("同城群", "需要正确回答问题", "不允许被搜索", "读取打卡成员")));
    assertFalse(texts.contains("发送打卡通知"));
    assertFalse(texts.contains("转让群"));
    assertFalse(texts.contains("管理员"));
    assertFalse(texts.contains("绑定游戏"));
    assertFalse(toggle(TroopManageActivity.DATA_TAG_ANONYMITY_CHAT).isChecked());
    assertFalse(toggle(TroopManageActivity.DATA_TAG_KNOCK).isChecked());
    assertEquals("未开启", value(TroopManageActivity.DATA_TAG_ROBOT_MSG_TYPE));
    // The robot page depends on the role: the admin gets page=robotSetting here, while the owner
    // gets page=groupSetting in webRowsOpenTheirPages.
    assertEquals("https://qun.qq.com/qqweb/m/qun/qun_robot/setting.html?_wv=16778243&_wwv=1&_bid=2537&gc=300002&page=robotSetting",
        url(click(TroopManageActivity.DATA_TAG_ROBOT_MSG_TYPE)));
  }

  @Test
  public void anonymousChatSwitchChangesTheServerAndTheSavedInfo() {
    open("10001", "300001");
    // The switch starts on, so one click clears bit 0x40000000 of flagExt in all three places: on
    // the server, in the stored TroopInfo, and in the screen's own copy.
    toggle(TroopManageActivity.DATA_TAG_ANONYMITY_CHAT).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(0, group(300001).flagExt & 0x40000000L);
    assertEquals(0, stored("300001").dwGroupFlagExt & 0x40000000L);
    assertEquals(0, screen.troopInfo.dwGroupFlagExt & 0x40000000L);
    assertFalse(toggle(TroopManageActivity.DATA_TAG_ANONYMITY_CHAT).isChecked());
  }

  @Test
  public void refusedAnonymousChatTurnsTheSwitchBack() {
    // The server refuses this account's change, so the switch must return to on, a toast must
    // explain, and the server bit must stay set.
    open("10004", "300001");
    toggle(TroopManageActivity.DATA_TAG_ANONYMITY_CHAT).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(toggle(TroopManageActivity.DATA_TAG_ANONYMITY_CHAT).isChecked());
    assertEquals("设置匿名聊天失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    assertEquals(0x40000000L, group(300001).flagExt & 0x40000000L);
  }

  @Test
  public void knockSwitchChangesTheServer() {
    open("10001", "300001");
    // Turning the knock switch off must leave bit 0x2000 of flagExt3 set on the server.
    toggle(TroopManageActivity.DATA_TAG_KNOCK).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(0x2000L, group(300001).flagExt3 & 0x2000L);
  }

  @Test
  public void appPermissionSwitchIsKeptByTheServer() {
    open("10001", "300001");
    ArrayList<View> found = new ArrayList<View>();
    // The permission row has no data tag, so it is found by its label, and the label's parent is
    // the FormSwitchItem.
    screen.getWindow().getDecorView().findViewsWithText(found, "读取成员列表", View.FIND_VIEWS_WITH_TEXT);
    CompoundButton permission = ((FormSwitchItem) found.get(0).getParent()).getSwitch();
    assertFalse(permission.isChecked());
    permission.performClick();
    shadowOf(getMainLooper()).idle();
    App.Permission kept = null;
    // Keeps the last permission named read_member_list. If none matches, kept stays null and
    // kept.on throws.
    for (App.Permission p : group(300001).app(104).permissions) {
      kept = p.name.equals("read_member_list") ? p : kept;
    }
    assertTrue(kept.on);
  }

  String adminCount() {
    return ((TextView) screen.itemViews[TroopManageActivity.DATA_TAG_TROOP_MANAGER].findViewById(ADMIN_COUNT)).getText().toString();
  }

  List<Object> avatarTags() {
    LinearLayout avatars = (LinearLayout) screen.itemViews[TroopManageActivity.DATA_TAG_TROOP_MANAGER].findViewById(ADMIN_AVATARS);
    List<Object> tags = new ArrayList<Object>();
    for (int i = 0; i < avatars.getChildCount(); i++) {
      // Every avatar must have a drawable, and each tag is an admin's account string, compared in
      // order.
      assertTrue(((ImageView) avatars.getChildAt(i)).getDrawable() != null);
      tags.add(avatars.getChildAt(i).getTag());
    }
    return tags;
  }

  static void assertStarted(ShadowActivity.IntentForResult started, Class<?> screen, int requestCode) {
    assertEquals(screen.getName(), started.intent.getComponent().getClassName());
    assertEquals(requestCode, started.requestCode);
  }

  /**
   * Opens the admin list with the intent the management screen built, then presses remove on the
   * first row. That opens a confirmation dialog, which the caller answers.
   */
  SetTroopAdminsActivity openAdminsAndAskToRemoveTheFirst(Intent intent) {
    SetTroopAdminsActivity admins = Robolectric.buildActivity(SetTroopAdminsActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    SetTroopAdminsActivity.getListView(admins).getChildAt(0).findViewById(ADMIN_REMOVE_MENU).performClick();
    return admins;
  }

  @Test
  public void adminsScreenRemovesAnAdminAndTheRowShowsTheRest() {
    open("10001", "300001");
    assertEquals("共2人", adminCount());
    ShadowActivity.IntentForResult started = click(TroopManageActivity.DATA_TAG_TROOP_MANAGER);
    // The screen starts the admin list with request code 2 and a limit of 10 admins.
    assertStarted(started, SetTroopAdminsActivity.class, 2);
    assertEquals(10, started.intent.getIntExtra("maxAdminNum", 0));
    SetTroopAdminsActivity admins = openAdminsAndAskToRemoveTheFirst(started.intent);
    clickText(ShadowDialog.getLatestDialog(), "确定");
    assertFalse(group(300001).member(10002).admin);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(1, SetTroopAdminsActivity.getListView(admins).getCount());
    // Going back produces the admin screen's result. The management screen then redraws the count
    // and avatars and puts the removed account into its own result intent.
    admins.onBackPressed();
    returnResult(started, shadowOf(admins).getResultCode(), shadowOf(admins).getResultIntent());
    assertEquals("共1人", adminCount());
    assertEquals(Arrays.<Object>asList("10003"), avatarTags());
    assertEquals(Arrays.asList("10002"), shadowOf(screen).getResultIntent().getStringArrayListExtra("deleted_members"));
  }

  @Test
  public void cancelledAdminRemovalSendsNothing() {
    BaseApplicationImpl.getApplication().login("10001");
    // The admin screen is opened directly with troop extras, without the management screen in
    // between.
    SetTroopAdminsActivity admins = openAdminsAndAskToRemoveTheFirst(new Intent().putExtra("troop_uin", "300001").putExtra("troop_code", "300001"));
    clickText(ShadowDialog.getLatestDialog(), "取消");
    assertTrue(group(300001).member(10002).admin);
    assertEquals(2, SetTroopAdminsActivity.getListView(admins).getCount());
  }

  @Test
  public void adminListIsReadLocallyForFiveMinutesThenFromTheServer() throws Exception {
    BaseApplicationImpl.getApplication().login("10001");
    // Demoting 10003 on the server is only visible if the screen asks the server, because the
    // local list still holds two admins.
    group(300001).member(10003).admin = false;
    // A last update 200000 ms ago is inside the five-minute (300000 ms) window, so the count comes
    // from the local list: 2 admins.
    BaseApplicationImpl.getApplication().getSharedPreferences("last_update_time10001", Context.MODE_MULTI_PROCESS).edit()
        .putLong("key_last_update_time300001", System.currentTimeMillis() - 200000L).commit();
    show("10001", "300001");
    await(() -> "共2人".equals(adminCount()));
    controller.pause().stop().destroy();
    BaseApplicationImpl.getApplication().getSharedPreferences("last_update_time10001", Context.MODE_MULTI_PROCESS).edit()
        .putLong("key_last_update_time300001", System.currentTimeMillis() - 400000L).commit();
    show("10001", "300001");
    assertEquals("共1人", adminCount());
  }

  @Test
  public void addAdminResultMakesTheMemberAnAdmin() {
    open("10001", "300001");
    Intent data = new Intent().putExtra("troop_uin", "300001").putExtra("member_uin", "10004");
    // Calls onActivityResult directly, as if the add-admin picker had returned member 10004. The
    // screen sets the admin on the server, and the count rises from 2 to 3.
    screen.onActivityResult(TroopManageActivity.REQ_CODE_ADD_ADMIN, Activity.RESULT_OK, data);
    shadowOf(getMainLooper()).idle();
    assertTrue(group(300001).member(10004).admin);
    assertEquals("共3人", adminCount());
    assertEquals("设置管理员成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void joinTypeResultIsAppliedToTheRowAndSaved() {
    open("10001", "300001");
    ShadowActivity.IntentForResult started = click(TroopManageActivity.DATA_TAG_JOIN_TYPE);
    assertStarted(started, TroopSetJoinTypeActivity.class, 19);
    assertEquals("300001", started.intent.getStringExtra("troop_uin"));
    TroopSetJoinTypeActivity joinType = Robolectric.buildActivity(TroopSetJoinTypeActivity.class, started.intent).setup().get();
    shadowOf(getMainLooper()).idle();
    // Choosing option 5 on the join-type screen and saving with the title's right button must send
    // invite option 4. The same value must show up in the row text and in the stored info.
    joinType.optionViews[5].findViewById(0x7f0a12c1).performClick();
    joinType.titleRightButton.performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(4, group(300001).inviteOption);
    returnResult(started, shadowOf(joinType).getResultCode(), shadowOf(joinType).getResultIntent());
    assertEquals("只允许群成员邀请加群", value(TroopManageActivity.DATA_TAG_JOIN_TYPE));
    assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    assertEquals(4, stored("300001").onlyTroopMemberInviteOption);
  }

  @Test
  public void searchWayRowHandsOffAndReloadsOnReturn() {
    // Search option 1 shows as group-number only. The server then changes to 2 during the
    // hand-off, to prove the row reloads on return instead of keeping its old value.
    group(300001).searchOption = 1;
    open("10001", "300001");
    assertEquals("仅可通过群号", value(TroopManageActivity.DATA_TAG_ALLOW_SEARCH));
    ShadowActivity.IntentForResult started = click(screen.itemViews[TroopManageActivity.DATA_TAG_ALLOW_SEARCH].findViewById(2131437939));
    assertStarted(started, TroopSearchWayActivity.class, 18);
    group(300001).searchOption = 2;
    BaseApplicationImpl.getApplication().login("10001");
    returnResult(started, Activity.RESULT_OK, new Intent());
    assertEquals("不允许被搜索", value(TroopManageActivity.DATA_TAG_ALLOW_SEARCH));
  }

  @Test
  public void newGroupWithoutHeadAsksForItsProfileFirst() {
    group(300001).newTroop = true;
    group(300001).hasHead = false;
    open("10001", "300001");
    View row = screen.itemViews[TroopManageActivity.DATA_TAG_ALLOW_SEARCH].findViewById(2131437939);
    // A new group with no head picture gets a dialog instead of the search screen. Cancel keeps
    // the management screen open, and the profile choice finishes it.
    assertNull(click(row));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    clickText(dialog, "取消");
    assertFalse(dialog.isShowing());
    assertFalse(screen.isFinishing());
    assertNull(click(row));
    clickText(ShadowDialog.getLatestDialog(), "完善资料");
    assertTrue(screen.isFinishing());
  }

  @Test
  public void memberRightsAndMuteRowsHandOff() {
    open("10001", "300001");
    Intent rights = click(TroopManageActivity.DATA_TAG_MEMBER_PERMISSION).intent;
    assertEquals(TroopMemAuthoritySettingActivity.class.getName(), rights.getComponent().getClassName());
    assertEquals("300001", rights.getStringExtra("troop_uin"));
    assertEquals("10001", rights.getStringExtra("uin"));
    // The non-private variant of the rights screen is requested, so the extra is false, not its
    // default of true.
    assertFalse(rights.getBooleanExtra("key_qidian_private_troop", true));
    Intent mute = click(TroopManageActivity.DATA_TAG_MUTE).intent;
    assertEquals(TroopGagActivity.class.getName(), mute.getComponent().getClassName());
    assertEquals("10001", mute.getStringExtra("uin"));
    // The mute screen takes the troop under the key troopuin, not troop_uin.
    assertEquals("300001", mute.getStringExtra("troopuin"));
  }

  /**
   * Checks that the start went to the browser screen, then returns the page URL it was given.
   */
  static String url(ShadowActivity.IntentForResult started) {
    assertEquals(QQBrowserActivity.class.getName(), started.intent.getComponent().getClassName());
    return started.intent.getStringExtra("url");
  }

  @Test
  public void gameBindingShowsTheGameAndUnbindsIt() {
    open("10001", "300001");
    assertEquals("解除绑定游戏", title(TroopManageActivity.DATA_TAG_GAME_BIND));
    assertEquals("登山大冒险", value(TroopManageActivity.DATA_TAG_GAME_BIND));
    // While a game is bound, the row opens a sheet and starts nothing. After unbinding, the title
    // and value change to their unbound forms, and a click opens the bind page.
    assertNull(click(TroopManageActivity.DATA_TAG_GAME_BIND));
    clickText(ShadowDialog.getLatestDialog(), "解除绑定游戏");
    assertEquals("", group(300001).gameName);
    assertEquals("解除绑定游戏成功", ShadowToast.getTextOfLatestToast());
    assertEquals("绑定游戏", title(TroopManageActivity.DATA_TAG_GAME_BIND));
    assertEquals("暂不支持", value(TroopManageActivity.DATA_TAG_GAME_BIND));
    assertEquals("https://troop.host.example/game/bind/index.html?_wv=1027&_bid=2589&groupid=300001",
        url(click(TroopManageActivity.DATA_TAG_GAME_BIND)));
  }

  @Test
  public void transferGetsTheMembersPageByPageAndHandsOff() {
    open("10001", "300001");
    ShadowActivity.IntentForResult started = click(TroopManageActivity.DATA_TAG_GIVE_OWNER);
    assertStarted(started, TroopTransferActivity.class, 21);
    // Every member except the owner 10001 is sent as account|0, gathered from the server's member
    // pages.
    assertEquals(Arrays.asList("10002|0", "10003|0", "10004|0", "10005|0"), started.intent.getStringArrayListExtra("troopVipMembers"));
    assertEquals("300001", started.intent.getStringExtra("troop_uin"));
    assertEquals("300001", started.intent.getStringExtra("troop_code"));
    assertEquals("周末登山队", started.intent.getStringExtra("uinname"));
    assertEquals(0x40000000L, started.intent.getLongExtra("TROOP_INFO_FLAG_EXT", 0));
  }

  @Test
  public void transferInAGroupOfOneExplainsWhyNot() {
    // Clears indexes 1 through 4 and keeps only the owner at index 0, so transfer has no one to
    // pick.
    group(300001).members.subList(1, 5).clear();
    open("10001", "300001");
    assertNull(click(TroopManageActivity.DATA_TAG_GIVE_OWNER));
    List<String> texts = new ArrayList<String>();
    collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
    assertTrue(texts.toString(), texts.contains("群内没有其他成员，暂时无法转让。"));
  }

  @Test
  public void offlineRowsShowTheToastAndSendNothing() {
    open("10001", "300001");
    offline();
    // Offline, transfer shows the network toast and starts nothing. Unbinding still reaches the
    // sheet, but it fails with a toast and the server keeps the game name.
    assertNull(click(TroopManageActivity.DATA_TAG_GIVE_OWNER));
    assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    click(TroopManageActivity.DATA_TAG_GAME_BIND);
    clickText(ShadowDialog.getLatestDialog(), "解除绑定游戏");
    assertEquals("解除绑定游戏失败，请稍后再试。", ShadowToast.getTextOfLatestToast());
    assertEquals("登山大冒险", group(300001).gameName);
  }

  @Test
  public void uniqueTitleIsReadAgainAfterTheHandOff() {
    open("10001", "300001");
    assertEquals("已开启", value(TroopManageActivity.DATA_TAG_UNIQUE_TITLE));
    // The flag changes on the server before the click. The row shows the disabled text after the
    // hand-off only because the screen asks again.
    TroopServer.get().uniqueTitleFlag = 0;
    String url = url(click(TroopManageActivity.DATA_TAG_UNIQUE_TITLE));
    assertTrue(url, url.startsWith("https://troop.host.example/title/index.html") && url.contains("gc=300001"));
    assertEquals("未开启", value(TroopManageActivity.DATA_TAG_UNIQUE_TITLE));
  }

  @Test
  public void statisticsRowFollowsTheMenuAnswer() throws Exception {
    open("10001", "300001");
    await(() -> screen.statisticsItemView.getVisibility() == View.VISIBLE);
    assertEquals("https://troop.host.example/stat/member.html?_wv=1027", url(click(screen.statisticsItemView)));
    controller.pause().stop().destroy();
    // A temporary folder, laid out by host and path, serves the menu file once
    // CommUtils.ROOT_PROPERTY points at it. An empty menu list must leave an empty statistics URL
    // stored and the row hidden.
    File root = Files.createTempDirectory("http").toFile();
    File menu = new File(root, "pub.idqqimg.com/pc/misc/admin/group/menu/admin_grp_stat_menu");
    menu.getParentFile().mkdirs();
    Files.write(menu.toPath(), "{\"menu\":[]}".getBytes("UTF-8"));
    System.setProperty(CommUtils.ROOT_PROPERTY, root.toURI().toString());
    show("10001", "300001");
    await(() -> "".equals(SharePreferenceUtils.getValue(screen, "10001_GoupStatisticsUrl")));
    assertEquals(View.GONE, screen.statisticsItemView.getVisibility());
  }

  @Test
  public void webRowsOpenTheirPages() {
    // With 0x200 in the privilege flags, the unnamed row at index 23 also shows, and it is clicked
    // below.
    group(300001).privilegeFlag = 0x200;
    open("10001", "300001");
    assertEquals("https://qun.qq.com/qqweb/m/qun/qun_robot/setting.html?_wv=1027&_bid=2537&gc=300001&page=groupSetting",
        url(click(TroopManageActivity.DATA_TAG_ROBOT_MSG_TYPE)));
    assertEquals("http://qqweb.qq.com/m/business/qunlevel/index.html?gc=300001&from=0&_wv=1027",
        url(click(TroopManageActivity.DATA_TAG_QUNXINYONG)));
    assertEquals("https://troop.host.example/upgrade/index.html?_wv=1031&gc=300001", url(click(TroopManageActivity.DATA_TAG_UPGRADE_TROOP)));
    assertEquals("https://qun.qq.com/qunpay/wallet/index.html?troopUin=300001&_wv=1039&_bid=2211", url(click(screen.itemViews[23])));
    ShadowActivity.IntentForResult pay = click(TroopManageActivity.DATA_TAG_JOIN_TROOP_PAY);
    // Unlike the other web rows, the paid-join page is started for a result, with request code 16.
    assertEquals(16, pay.requestCode);
    assertEquals("https://qun.qq.com/qunpay/joingroup/index.html?gc=300001&_wv=1039", url(pay));
    ShadowActivity.IntentForResult edit = click(TroopManageActivity.DATA_TAG_TROOP_NAME);
    assertStarted(edit, TroopInfoActivity.class, 4);
    assertEquals("300001", edit.intent.getStringExtra("troop_uin"));
  }

  @Test
  public void walletRowShowsByTheServersAnswerAndPayRowOnlyForTheOwner() {
    // Both flags carry 0x200, so the admin sees the wallet row and the paid-join join type. Only
    // the owner may open the paid-join setting, so the click gives a toast and starts nothing.
    group(300002).appPrivilegeFlag = 0x200;
    group(300002).privilegeFlag |= 0x200;
    open("10001", "300002");
    assertEquals(View.VISIBLE, screen.itemViews[23].getVisibility());
    assertEquals("付费入群", value(TroopManageActivity.DATA_TAG_JOIN_TYPE));
    assertNull(click(TroopManageActivity.DATA_TAG_JOIN_TROOP_PAY));
    assertEquals("只有群主才能设置付费入群", ShadowToast.getTextOfLatestToast());
  }
}
