/*
 * Robolectric tests cover the member rights screen that account 10001 opens for a group, with the
 * server reset before each test. The screen has the invite switch in slot 0, the invite review row
 * in slot 1, and the temporary chat and discussion switches in slots 2 and 3. Each test toggles a
 * switch through its inner switch and drains the looper. It then checks the server's group flags
 * and the saved TroopInfo, including turning back when offline or refused. Other tests check the
 * rules that lock, hide or leave out rows.
 */
package com.tencent.mobileqq.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.base.TroopManageAppInterface;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.widget.FormSwitchItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Group;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TroopMemAuthoritySettingActivityTest {
  /**
   * The server's live record for group 300001. Tests edit it before open to set the starting
   * state, and read it after toggles.
   */
  private Group group;

  @Before
  public void setUp() {
    TroopServer.reset();
    group = TroopServer.get().group(300001);
  }

  /**
   * Each call logs in and builds a fresh screen, so a test can reopen the screen after changing
   * the group.
   */
  private TroopMemAuthoritySettingActivity open(String troop, boolean qidianPrivate) {
    BaseApplicationImpl app = BaseApplicationImpl.getApplication();
    app.login("10001");
    Intent intent = new Intent(app, TroopMemAuthoritySettingActivity.class);
    intent.putExtra("troop_uin", troop);
    intent.putExtra("uin", "10001");
    intent.putExtra("key_qidian_private_troop", qidianPrivate);
    TroopMemAuthoritySettingActivity a = Robolectric.buildActivity(TroopMemAuthoritySettingActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    return a;
  }

  private static FormSwitchItem item(TroopMemAuthoritySettingActivity a, int slot) {
    // getItemViews holds null for rows the screen did not create, as the admin test relies on.
    return (FormSwitchItem) TroopMemAuthoritySettingActivity.getItemViews(a)[slot].findViewById(0x7f0a202c);
  }

  private static TroopInfo stored(String troop) {
    return ((TroopManageAppInterface) BaseApplicationImpl.getApplication().getRuntime()).getTroopInfo2(troop);
  }

  private static void toggle(FormSwitchItem item) {
    item.getSwitch().performClick();
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void inviteSwitchIsSentAndKept() {
    TroopMemAuthoritySettingActivity a = open("300001", false);
    FormSwitchItem invite = item(a, 0);
    assertTrue(invite.isChecked());
    toggle(invite);
    assertFalse(invite.isChecked());
    // Turning invite off sets bit 0x80 of flagExt both on the server and in the stored info. While
    // the bit is set, the review row in slot 1 is disabled.
    assertEquals(0x80L, group.flagExt & 0x80L);
    assertEquals(0x80L, stored("300001").dwGroupFlagExt & 0x80L);
    assertFalse(TroopMemAuthoritySettingActivity.getItemViews(a)[1].isEnabled());
    toggle(invite);
    assertEquals(0L, group.flagExt & 0x80L);
    assertTrue(TroopMemAuthoritySettingActivity.getItemViews(a)[1].isEnabled());
  }

  @Test
  public void inviteSwitchOfflineTurnsBack() {
    TroopMemAuthoritySettingActivity a = open("300001", false);
    ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(null);
    FormSwitchItem invite = item(a, 0);
    toggle(invite);
    assertTrue(invite.isChecked());
    assertEquals(0L, group.flagExt & 0x80L);
    // Offline, the switch returns to on, the server bit stays clear, and the screen shows its own
    // string resource as a toast.
    assertEquals(a.getString(0x7f0b16f0), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void switchesRefusedByServerTurnBack() {
    TroopMemAuthoritySettingActivity a = open("300001", false);
    // Removing the group from the server makes every request fail. Each failed switch returns to
    // on, keeps the saved flags, and adds one toast, so the count goes 1 then 2.
    TroopServer.get().groups.remove(300001L);
    FormSwitchItem invite = item(a, 0);
    toggle(invite);
    assertTrue(invite.isChecked());
    assertEquals(0L, stored("300001").dwGroupFlagExt & 0x80L);
    assertEquals(1, ShadowToast.shownToastCount());
    FormSwitchItem temp = item(a, 2);
    toggle(temp);
    assertTrue(temp.isChecked());
    assertTrue(stored("300001").isAllowCreateTempConv());
    assertEquals(2, ShadowToast.shownToastCount());
  }

  @Test
  public void inviteSwitchLockRules() {
    // With groupOption 1 the switch is locked on. With 3 it is locked off and bit 0x80 stays
    // clear. With 2 and inviteOption 4 it is locked on even though 0x80 is set.
    group.groupOption = 1;
    assertLocked(open("300001", false), true);
    group.groupOption = 3;
    assertLocked(open("300001", false), false);
    assertEquals(0L, group.flagExt & 0x80L);
    group.groupOption = 2;
    group.inviteOption = 4;
    group.flagExt |= 0x80L;
    assertLocked(open("300001", false), true);
    assertEquals(0x80L, group.flagExt & 0x80L);
  }

  private static void assertLocked(TroopMemAuthoritySettingActivity a, boolean on) {
    FormSwitchItem invite = item(a, 0);
    assertFalse(invite.isEnabled());
    assertEquals(on, invite.isChecked());
  }

  @Test
  public void inviteModeRowHiddenWhenAnyoneOrNoOneJoins() {
    // Only groupOption 2 shows the review row; 1 and 3 hide it.
    group.groupOption = 1;
    assertEquals(View.GONE, TroopMemAuthoritySettingActivity.getItemViews(open("300001", false))[1].getVisibility());
    group.groupOption = 3;
    assertEquals(View.GONE, TroopMemAuthoritySettingActivity.getItemViews(open("300001", false))[1].getVisibility());
    group.groupOption = 2;
    assertEquals(View.VISIBLE, TroopMemAuthoritySettingActivity.getItemViews(open("300001", false))[1].getVisibility());
  }

  @Test
  public void inviteModeChoiceIsSentAndShown() {
    TroopMemAuthoritySettingActivity a = open("300001", false);
    View row = TroopMemAuthoritySettingActivity.getItemViews(a)[1];
    TextView value = (TextView) row.findViewById(0x7f0a08a7);
    assertEquals("无需审核", value.getText().toString());
    row.performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    View decor = sheet.getWindow().getDecorView();
    assertTrue(Views.findText(decor, "无需审核").isSelected());
    assertFalse(Views.findText(decor, "需要管理员审核").isSelected());
    Views.findText(decor, "需要管理员审核").performClick();
    shadowOf(getMainLooper()).idle();
    assertFalse(sheet.isShowing());
    // The review choice is kept in the 0x6100000 bits of privilegeFlag. The admin-review choice
    // leaves only 0x100000 set there, and the multi-invite choice leaves only 0x4000000 set.
    assertEquals(0x100000L, group.privilegeFlag & 0x6100000L);
    assertEquals("需要管理员审核", value.getText().toString());
    assertEquals(0x100000L, stored("300001").troopPrivilegeFlag & 0x6100000L);

    row.performClick();
    Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "邀请多人时需要审核").performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(0x4000000L, group.privilegeFlag & 0x6100000L);
    assertEquals("邀请多人时需要审核", value.getText().toString());
  }

  @Test
  public void ownerSwitchesSendTheirOwnBitsAndReports() {
    TroopMemAuthoritySettingActivity a = open("300001", false);
    ShadowLog.clear();
    FormSwitchItem temp = item(a, 2);
    FormSwitchItem discuss = item(a, 3);
    assertTrue(temp.isChecked());
    assertTrue(discuss.isChecked());
    toggle(temp);
    // Temp chat and discussion use separate bits, and a set bit means closed. Closing temp sets
    // 0x10000, closing discussion adds 0x8000, and reopening temp leaves only 0x8000.
    assertEquals(0x10000L, group.privilegeFlag & 0x18000L);
    assertFalse(stored("300001").isAllowCreateTempConv());
    toggle(discuss);
    assertEquals(0x18000L, group.privilegeFlag & 0x18000L);
    assertFalse(stored("300001").isAllowCreateDiscuss());
    toggle(temp);
    assertEquals(0x8000L, group.privilegeFlag & 0x18000L);
    String reports = "";
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Report")) {
      reports += item.msg + "\n";
    }
    // The Report log lines must follow the click order: close temp, then close discussion, then
    // open temp.
    assertTrue(reports, reports.indexOf("|close_temp|") < reports.indexOf("|close_discuss|"));
    assertTrue(reports, reports.indexOf("|close_discuss|") < reports.indexOf("|open_temp|"));
  }

  @Test
  public void ownerSwitchesOnlyForOwnerAndOffForPrivateVariant() {
    // An admin's screen for 300002 creates no rows at slots 2 and 3.
    View[] admin = TroopMemAuthoritySettingActivity.getItemViews(open("300002", false));
    assertNull(admin[2]);
    assertNull(admin[3]);
    // The private variant shows both owner switches disabled and off. Forcing them on in code
    // sends nothing, so the server's bits stay zero.
    TroopMemAuthoritySettingActivity a = open("300001", true);
    for (int slot = 2; slot <= 3; slot++) {
      FormSwitchItem s = item(a, slot);
      assertFalse(s.isEnabled());
      assertFalse(s.isChecked());
      s.getSwitch().setChecked(true);
    }
    shadowOf(getMainLooper()).idle();
    assertEquals(0L, group.privilegeFlag & 0x18000L);
  }
}
