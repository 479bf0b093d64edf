/*
 * Drives TroopSetJoinTypeActivity, which edits how people may join a group, against TroopServer
 * groups 300001 and 300002. Each test picks an entry of optionViews by index and saves with the
 * title's right button. It then checks the fields stored on the server's Group, the result intent
 * the screen finishes with, or the dialog or toast it shows instead. The screen finishes with
 * RESULT_OK only after the server accepts a change; tips, refusals and failures leave it open.
 * setUp reads group 300001, and tests that switch to 300002 reassign the field.
 */
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.base.TroopManageAppInterface;
import com.tencent.mobileqq.widget.FormSwitchItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
public class TroopSetJoinTypeActivityTest {
  private Group group;

  @Before
  public void setUp() {
    TroopServer.reset();
    group = TroopServer.get().group(300001);
  }

  /**
   * Logs no one in; it is used directly with the intent the manage screen builds, after the test
   * has logged in itself.
   */
  private static TroopSetJoinTypeActivity open(Intent intent) {
    TroopSetJoinTypeActivity a = Robolectric.buildActivity(TroopSetJoinTypeActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    return a;
  }

  private static TroopSetJoinTypeActivity open(String troop) {
    BaseApplicationImpl.getApplication().login("10001");
    return open(new Intent().putExtra("troop_uin", troop));
  }

  /**
   * Clicks the view with this id inside the chosen row, then idles so any resulting request or
   * dialog completes.
   */
  private static void choose(TroopSetJoinTypeActivity a, int option) {
    a.optionViews[option].findViewById(0x7f0a12c1).performClick();
    shadowOf(getMainLooper()).idle();
  }

  private static void save(TroopSetJoinTypeActivity a) {
    a.titleRightButton.performClick();
    shadowOf(getMainLooper()).idle();
  }

  private static EditText edit(View stub) {
    return (EditText) stub.findViewById(0x7f0a0992);
  }

  private static void type(EditText edit, String text) {
    edit.requestFocus();
    edit.setText(text);
  }

  /**
   * Rows 1 to 3 show their state with a CheckBox; every other row shows it through the visibility
   * of an indicator view.
   */
  private static boolean marked(TroopSetJoinTypeActivity a, int option) {
    View row = a.optionViews[option];
    return option >= 1 && option <= 3 ? ((CheckBox) row.findViewById(0x7f0a0811)).isChecked()
        : row.findViewById(0x7f0a0314).getVisibility() == View.VISIBLE;
  }

  /**
   * Only valid after a successful save: asserts that the screen is finishing with RESULT_OK before
   * returning the data.
   */
  private static Intent result(Activity a) {
    assertTrue(a.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    return shadowOf(a).getResultIntent();
  }

  private static Dialog latestDialogWith(String text) {
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    // Views.findText matches by suffix, so text may be the end of a longer label; the text also
    // serves as the failure message.
    assertTrue(text, Views.findText(d.getWindow().getDecorView(), text) != null);
    return d;
  }

  @Test
  public void opensWithTheGroupsSettings() {
    // With flagExt 0x400 and inviteOption 4 set before opening, row 5 is marked, row 1 is not, and
    // the switch in row 8 is on. Group 300002 opens on row 3 with its stored question and answer,
    // and its switch is disabled.
    group.flagExt |= 0x400L;
    group.inviteOption = 4;
    TroopSetJoinTypeActivity a = open("300001");
    assertTrue(marked(a, 5));
    assertFalse(marked(a, 1));
    assertTrue(((FormSwitchItem) a.optionViews[8].findViewById(0x7f0a202c)).isChecked());
    TroopSetJoinTypeActivity b = open("300002");
    assertTrue(marked(b, 3));
    assertEquals("最近读的一本书？", TroopSetJoinTypeActivity.firstQuestionEditOf(b).getText().toString());
    assertEquals("百年孤独", TroopSetJoinTypeActivity.secondQuestionEditOf(b).getText().toString());
    assertFalse(b.optionViews[8].findViewById(0x7f0a202c).isEnabled());
  }

  @Test
  public void anyoneMayJoinIsSavedAndShownOnTheManageScreen() {
    BaseApplicationImpl.getApplication().login("10001");
    // Starts from the manage screen so that the set screen is opened by the intent that screen
    // builds. The result is later fed back to check the summary text there.
    TroopManageActivity manage = Robolectric.buildActivity(TroopManageActivity.class,
        new Intent().putExtra("troop_uin", "300001").putExtra("uin", "10001")).setup().get();
    shadowOf(getMainLooper()).idle();
    manage.itemViews[TroopManageActivity.DATA_TAG_JOIN_TYPE].performClick();
    Intent started = shadowOf(manage).getNextStartedActivity();
    TroopSetJoinTypeActivity a = open(started);
    choose(a, 0);
    save(a);
    // Row 0 stores groupOption 1, and the result carries cGroupOption 1 and isSetSuccess.
    assertEquals(1, group.groupOption);
    Intent data = result(a);
    assertEquals(1, data.getIntExtra("cGroupOption", 0));
    assertTrue(data.getBooleanExtra("isSetSuccess", false));
    shadowOf(manage).receiveResult(started, Activity.RESULT_OK, data);
    shadowOf(getMainLooper()).idle();
    TextView value = (TextView) manage.itemViews[TroopManageActivity.DATA_TAG_JOIN_TYPE].findViewById(0x7f0b0a2b);
    assertEquals("允许任何人加群", value.getText().toString());
  }

  @Test
  public void questionForAdminReviewIsSaved() {
    TroopSetJoinTypeActivity a = open("300001");
    // Row 7 is chosen before row 2 or 3 in every test that uses a question. Row 2 saves the
    // question alone as groupOption 5, while row 3 saves question and answer as 4.
    choose(a, 7);
    choose(a, 2);
    type(TroopSetJoinTypeActivity.singleQuestionEditOf(a), "你喜欢爬哪座山？");
    save(a);
    assertEquals(5, group.groupOption);
    assertEquals("你喜欢爬哪座山？", group.question);
    assertEquals(5, result(a).getIntExtra("cGroupOption", 0));
  }

  @Test
  public void questionWithAnswerIsSaved() {
    TroopSetJoinTypeActivity a = open("300001");
    choose(a, 7);
    choose(a, 3);
    type(TroopSetJoinTypeActivity.firstQuestionEditOf(a), "队长是谁？");
    type(TroopSetJoinTypeActivity.secondQuestionEditOf(a), "张伟");
    save(a);
    assertEquals(4, group.groupOption);
    assertEquals("队长是谁？", group.question);
    assertEquals("张伟", group.answer);
    assertEquals(4, result(a).getIntExtra("cGroupOption", 0));
  }

  @Test
  public void emptyRequiredFieldShowsTheTipAndSendsNothing() {
    TroopSetJoinTypeActivity a = open("300001");
    choose(a, 7);
    choose(a, 3);
    type(TroopSetJoinTypeActivity.firstQuestionEditOf(a), "队长是谁？");
    // With the answer left empty, the tip 0x7f0b0e93 appears. Switching to row 2 with only spaces
    // gives 0x7f0b0e92, so blanks count as empty. The server keeps groupOption 2 and an empty
    // question, and the screen stays open.
    save(a);
    assertTrue(a.tipDialog.isShowing());
    assertEquals(a.getString(0x7f0b0e93), a.tipDialog.messageView.getText().toString());
    choose(a, 2);
    type(TroopSetJoinTypeActivity.singleQuestionEditOf(a), "   ");
    save(a);
    assertEquals(a.getString(0x7f0b0e92), a.tipDialog.messageView.getText().toString());
    assertEquals(2, group.groupOption);
    assertEquals("", group.question);
    assertFalse(a.isFinishing());
  }

  @Test
  public void inviteOnlyIsSavedAndReported() {
    TroopSetJoinTypeActivity a = open("300001");
    // Row 5 sets inviteOption 4 and bit 4 of flagExt3, and the result reports onlyInvite.
    choose(a, 5);
    save(a);
    assertEquals(4, group.inviteOption);
    assertEquals(4L, group.flagExt3 & 4L);
    assertTrue(result(a).getBooleanExtra("onlyInvite", false));
  }

  @Test
  public void noOneMayJoinSavedButRefusedForSameCityGroups() {
    TroopSetJoinTypeActivity a = open("300001");
    // Row 6 stores groupOption 3 on 300001.
    choose(a, 6);
    save(a);
    assertEquals(3, group.groupOption);
    // Reassigned so that the asserts below read group 300002.
    group = TroopServer.get().group(300002);
    TroopSetJoinTypeActivity b = open("300002");
    // On 300002 the same click brings a dialog, the row stays unmarked, and saving leaves
    // groupOption at 4.
    choose(b, 6);
    latestDialogWith(b.getString(0x7f0b0d96));
    assertFalse(marked(b, 6));
    save(b);
    assertEquals(4, group.groupOption);
  }

  @Test
  public void searchByNumberOnlyIsSent() {
    TroopSetJoinTypeActivity a = open("300001");
    ((FormSwitchItem) a.optionViews[8].findViewById(0x7f0a202c)).getSwitch().performClick();
    save(a);
    assertEquals(0x400L, group.flagExt & 0x400L);
    assertEquals(2, group.groupOption);
    assertTrue(result(a).getBooleanExtra("isSetSuccess", false));
  }

  @Test
  public void payToJoinFeeSurvivesDoneAndIsForTheOwnerOnly() {
    // Bit 128 must be set before row 4 starts the page for this group.
    group.privilegeFlag |= 128;
    TroopSetJoinTypeActivity a = open("300001");
    choose(a, 4);
    Intent pay = shadowOf(a).getNextStartedActivity();
    assertEquals("https://pay.example/qunpay/joingroup/index.html?gc=300001&_wv=1039", pay.getStringExtra("url"));
    // The server gains 512 while the page is open, so after the return the runtime's cached info
    // holds 128|512 = 640, and saving keeps both bits.
    group.privilegeFlag |= 512;
    shadowOf(a).receiveResult(pay, Activity.RESULT_OK, null);
    shadowOf(getMainLooper()).idle();
    assertEquals(640L, ((TroopManageAppInterface) BaseApplicationImpl.getApplication().getRuntime()).getTroopInfo2("300001").troopPrivilegeFlag & 640L);
    save(a);
    assertEquals(640L, group.privilegeFlag & 640L);
    assertTrue(result(a).getBooleanExtra("isSetFee", false));
    // With the same bit on 300002, row 4 shows a dialog, starts nothing, and row 3 stays marked.
    TroopServer.get().group(300002).privilegeFlag |= 128;
    TroopSetJoinTypeActivity b = open("300002");
    choose(b, 4);
    latestDialogWith(b.getString(0x7f0b0e48));
    assertNull(shadowOf(b).getNextStartedActivity());
    assertTrue(marked(b, 3));
  }

  @Test
  public void leavingPayToJoinClearsTheFeeAndRollsBackOnFailure() {
    // Bits 640 mark row 4 on open. Moving to row 0 clears 512 but keeps 128, so privilegeFlag &
    // 640 gives 128.
    group.privilegeFlag |= 640;
    TroopSetJoinTypeActivity a = open("300001");
    assertTrue(marked(a, 4));
    choose(a, 0);
    save(a);
    assertEquals(1, group.groupOption);
    assertEquals(128L, group.privilegeFlag & 640L);
    assertTrue(result(a).getBooleanExtra("isSetSuccess", false));

    group.privilegeFlag |= 512;
    TroopSetJoinTypeActivity b = open("300001");
    // The group is removed after opening, so the save fails. The screen's troopInfo is back to fee
    // bits 640 and cGroupOption 1, and it does not finish.
    TroopServer.get().groups.remove(300001L);
    choose(b, 0);
    save(b);
    assertEquals(640L, b.troopInfo.troopPrivilegeFlag & 640L);
    assertEquals(1, b.troopInfo.cGroupOption);
    assertFalse(b.isFinishing());
  }

  @Test
  public void backAsksBeforeDroppingEdits() {
    TroopSetJoinTypeActivity a = open("300001");
    choose(a, 7);
    choose(a, 2);
    type(TroopSetJoinTypeActivity.singleQuestionEditOf(a), "新问题");
    // With an unsaved edit, back asks first. The 0x7f0b2258 button closes the dialog and keeps the
    // screen, while 0x7f0b2259 finishes without sending. Screen b, with no edits, finishes at
    // once.
    a.onBackPressed();
    Dialog d = latestDialogWith(a.getString(0x7f0b0e94));
    Views.findText(d.getWindow().getDecorView(), a.getString(0x7f0b2258)).performClick();
    assertFalse(d.isShowing());
    assertFalse(a.isFinishing());
    a.onBackPressed();
    Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(0x7f0b2259)).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(a.isFinishing());
    assertEquals("", group.question);
    TroopSetJoinTypeActivity b = open("300001");
    b.onBackPressed();
    assertTrue(b.isFinishing());
  }

  @Test
  public void offlineSaveSendsNothing() {
    TroopSetJoinTypeActivity a = open("300001");
    ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network the save shows toast 0x7f0b16f0, sends nothing, and groupOption stays
    // 2.
    shadowOf(cm).setActiveNetworkInfo(null);
    choose(a, 0);
    save(a);
    assertEquals(a.getString(0x7f0b16f0), ShadowToast.getTextOfLatestToast());
    assertEquals(2, group.groupOption);
    assertFalse(a.isFinishing());
  }
}
