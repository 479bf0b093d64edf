/*
 * Drives TroopRcvJoinMsgMgrActivity under Robolectric against TroopServer, where bit 0x40 of a
 * member's flagEx decides which managers the screen lists. Each test resets the server and logs in
 * as 10001. open() then starts the screen for a group, and idle() runs queued main-looper work and
 * lays the window out so the ListView has child rows to inspect. Helpers read rows through their
 * ViewHolder tags, delete a row through edit mode, or add managers by driving SelectMemberActivity
 * and handing its result back. Assertions check both the rows and the flags stored on the server.
 */
package com.tencent.mobileqq.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.biz.anonymous.QQAnonymousDialog;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.base.TroopManageAppInterface;
import com.tencent.qidian.selectmember.activity.SelectMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.Group;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TroopRcvJoinMsgMgrActivityTest {
  /**
   * View ids looked up inside a single list row. Every row uses the same ids, so callers first
   * pick the row with getChildAt.
   */
  private static final int ROW_DEL_ICON = 0x7f0807d1;
  private static final int ROW_KICK_OUT = 0x7f080463;
  private static final int ROW_NAME = 0x7f08245b;
  private static final int ROW_TIPS = 0x7f0824a6;
  private static final int ROW_HEAD = 0x7f081066;

  /**
   * Kept as a field so a test can step the lifecycle on after open(); screen is the activity it
   * built.
   */
  private ActivityController<TroopRcvJoinMsgMgrActivity> controller;
  private TroopRcvJoinMsgMgrActivity screen;

  @Before
  public void setUp() {
    // Tests below change member flags and remove groups, so the server is reset before login to
    // give each test the same starting data.
    TroopServer.reset();
    BaseApplicationImpl.getApplication().login("10001");
  }

  private void open(String troop) {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopRcvJoinMsgMgrActivity.class);
    intent.putExtra("troop_uin", troop);
    // setup() takes the activity through create, start, resume and visible, so its first load has
    // already been sent when this returns.
    controller = Robolectric.buildActivity(TroopRcvJoinMsgMgrActivity.class, intent).setup();
    screen = controller.get();
    idle();
  }

  private void idle() {
    // Posted tasks run first so that server replies reach the adapter before layout.
    shadowOf(getMainLooper()).idle();
    View decor = screen.getWindow().getDecorView();
    // Without measure and layout the ListView creates no children, and getChildAt would return
    // null in every helper.
    decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 480, 800);
  }

  private ListView list() {
    return screen.mListView;
  }

  private List<String> shownUins() {
    List<String> uins = new ArrayList<String>();
    // Adapter count minus footers gives the data rows. This relies on each data row being laid out
    // as a child from position 0, which holds while the list fits the 800-pixel window.
    for (int i = 0; i < list().getAdapter().getCount() - list().getFooterViewsCount(); i++) {
      uins.add(((SetTroopAdminsActivity.ViewHolder) list().getChildAt(i).getTag()).uin);
    }
    return uins;
  }

  private int flagEx(long troop, long uin) {
    // Reads the flag from the server rather than the screen, so tests see what the screen actually
    // sent.
    return TroopServer.get().group(troop).member(uin).flagEx;
  }

  private void deleteRow(int index) {
    // The title button switches to edit mode. The kick-out button only becomes visible after the
    // row's delete icon is pressed, which the assert checks before clicking it.
    screen.rightViewText.performClick();
    idle();
    View row = list().getChildAt(index);
    row.findViewById(ROW_DEL_ICON).performClick();
    assertEquals(View.VISIBLE, row.findViewById(ROW_KICK_OUT).getVisibility());
    row.findViewById(ROW_KICK_OUT).performClick();
    idle();
  }

  private ShadowActivity.IntentForResult pick(String... uins) {
    // The footer is the last child. Clicking it starts the picker for a result, and that request
    // is taken back from the shadow.
    list().getChildAt(list().getChildCount() - 1).performClick();
    ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
    Intent started = forResult.intent;
    SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class, started).setup().get();
    List<String> wanted = java.util.Arrays.asList(uins);
    ArrayList<View> boxes = new ArrayList<View>();
    // Views whose text contains "(" are taken to be the member check boxes. Each box is set
    // checked exactly when its tag is a wanted uin, so pre-selected members not passed in are
    // unchecked.
    picker.getWindow().getDecorView().findViewsWithText(boxes, "(", View.FIND_VIEWS_WITH_TEXT);
    for (View box : boxes) {
      ((CheckBox) box).setChecked(wanted.contains(box.getTag()));
    }
    // findViewsWithText appends to the same list, so the last matching view is clicked.
    picker.getWindow().getDecorView().findViewsWithText(boxes, "确定", View.FIND_VIEWS_WITH_TEXT);
    boxes.get(boxes.size() - 1).performClick();
    // Hands the picker's result code and intent to the screen as onActivityResult would; the idle
    // then lets the set request and the reload finish.
    shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    idle();
    return forResult;
  }

  @Test
  public void openListsOnlyManagersWhoDoNotReceiveWithNameAndTag() {
    open("300001");
    // On a fresh server only 10002 carries bit 0x40, so it is the single row.
    assertEquals(java.util.Collections.singletonList("10002"), shownUins());
    TextView name = (TextView) list().getChildAt(0).findViewById(ROW_NAME);
    assertTrue(name.getText().toString().endsWith("娜娜"));
    // The tip stays hidden on a row that is not the logged-in account, and the edit button shows
    // because the list is not empty.
    assertEquals(View.GONE, list().getChildAt(0).findViewById(ROW_TIPS).getVisibility());
    assertEquals(View.VISIBLE, screen.rightViewText.getVisibility());
    ImageView head = (ImageView) list().getChildAt(0).findViewById(ROW_HEAD);
    // The avatar starts invisible and only appears, with a bitmap, after a second of looper time
    // has passed.
    assertEquals(View.INVISIBLE, head.getVisibility());
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, head.getVisibility());
    assertNotNull(((BitmapDrawable) head.getDrawable()).getBitmap());
  }

  @Test
  public void flagBit0x40AloneDecidesAndTheOwnerRowShowsItsTip() {
    Group group = TroopServer.get().group(300001);
    // Trace: 0x41 includes 0x40, so 10001 is listed; 0x3f has all six lower bits but not 0x40, so
    // 10003 is not.
    group.member(10001).flagEx = 0x41;
    group.member(10003).flagEx = 0x3f;
    group.member(10004).flagEx = 0x40;
    open("300001");
    assertEquals(java.util.Arrays.asList("10001", "10002"), shownUins());
    // Row 0 is 10001, the logged-in account, and its tip is shown.
    assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(ROW_TIPS).getVisibility());
  }

  @Test
  public void addSendsThePickedManagersAndTheListReloadsWithThem() {
    open("300001");
    ShadowActivity.IntentForResult started = pick("10002", "10003");
    assertEquals(1001, started.requestCode);
    assertEquals(SelectMemberActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals("300001", started.intent.getStringExtra("group_uin"));
    assertEquals(21, started.intent.getIntExtra("param_entrance", 0));
    assertEquals(2, started.intent.getIntExtra("param_member_show_type", 0));
    // The picker opens with the current managers pre-selected, here only 10002.
    assertEquals(java.util.Collections.singletonList("10002"), started.intent.getStringArrayListExtra("param_uins_selected_default"));
    // After the result comes back, 10003 has the bit on the server and the reloaded list shows
    // both uins.
    assertEquals(0x40, flagEx(300001, 10003) & 0x40);
    assertEquals(java.util.Arrays.asList("10002", "10003"), shownUins());
  }

  @Test
  public void removeInEditModeUnmarksTheManagerAndTheRowGoes() {
    open("300001");
    deleteRow(0);
    // Deleting clears bit 0x40 on the server, empties the list and hides the edit button.
    assertEquals(0, flagEx(300001, 10002) & 0x40);
    assertTrue(shownUins().isEmpty());
    assertEquals(View.GONE, screen.rightViewText.getVisibility());
  }

  @Test
  public void titleButtonTogglesEditMode() {
    open("300001");
    // The footer is captured before edit mode; it must be disabled while editing and enabled again
    // afterwards.
    View footer = list().getChildAt(list().getChildCount() - 1);
    screen.rightViewText.performClick();
    idle();
    assertEquals("完成", screen.rightViewText.getText().toString());
    assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(ROW_DEL_ICON).getVisibility());
    assertFalse(footer.isEnabled());
    screen.rightViewText.performClick();
    idle();
    assertEquals("编辑", screen.rightViewText.getText().toString());
    assertEquals(View.GONE, list().getChildAt(0).findViewById(ROW_DEL_ICON).getVisibility());
    assertTrue(footer.isEnabled());
  }

  @Test
  public void failedLoadShowsTheServerErrorAndFailedSetShowsTheTip() {
    // 399999 is not a server group, so the load fails and the toast carries the server's own
    // message.
    open("399999");
    assertEquals("群不存在", ShadowToast.getTextOfLatestToast());
    open("300001");
    list().getChildAt(list().getChildCount() - 1).performClick();
    Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
    SelectMemberActivity.ResultRecord record = new SelectMemberActivity.ResultRecord();
    record.uin = "10003";
    ArrayList<SelectMemberActivity.ResultRecord> records = new ArrayList<SelectMemberActivity.ResultRecord>();
    records.add(record);
    // Removing the group after the picker has started makes the set request fail. The result code
    // -1 (RESULT_OK) and a result_set list of one record mimic the picker's answer.
    TroopServer.get().groups.remove(300001L);
    shadowOf(screen).receiveResult(started, -1, new Intent().putParcelableArrayListExtra("result_set", records));
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof QQAnonymousDialog && dialog.isShowing());
    assertEquals("设置失败，请稍后重试", ((QQAnonymousDialog) dialog).messageView.getText().toString());
  }

  @Test
  public void removeWhileOfflineShowsTheTipAndSendsNothing() {
    open("300001");
    ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network the delete is refused. A dialog appears, while the flag and the row
    // stay as they were.
    shadowOf(cm).setActiveNetworkInfo(null);
    deleteRow(0);
    assertEquals("删除管理员失败", ((QQAnonymousDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
    assertEquals(0x40, flagEx(300001, 10002) & 0x40);
    assertEquals(java.util.Collections.singletonList("10002"), shownUins());
  }

  @Test
  public void exitUnregistersTheFaceReceiver() {
    open("300001");
    TroopManageAppInterface app = (TroopManageAppInterface) BaseApplicationImpl.getApplication().getRuntime();
    assertNotNull(app.getRemoteHandler());
    assertTrue(hasFaceReceiver());
    // Both the activity's destroy and the runtime's onDestroy run before the receiver is checked.
    controller.pause().stop().destroy();
    app.onDestroy();
    assertFalse(hasFaceReceiver());
  }

  private static boolean hasFaceReceiver() {
    // Looks through every registered receiver for a filter with the head-response action.
    for (ShadowApplication.Wrapper w : shadowOf(BaseApplicationImpl.getApplication()).getRegisteredReceivers()) {
      if (w.getIntentFilter().hasAction("com.tencent.qqhead.getheadresp")) {
        return true;
      }
    }
    return false;
  }
}
