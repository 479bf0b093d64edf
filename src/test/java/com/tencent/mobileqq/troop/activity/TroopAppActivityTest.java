/*
 * Drives TroopAppActivity under Robolectric on a 400×800 dp screen, with the current group set on
 * the app manager before each build. The activity lays the group's apps out as pages of a
 * DraggableGridView, eight per page in four columns, and the tests reach cells through the grid's
 * page list. touch and drag send real motion events at a cell's centre, and idle advances the main
 * looper so slides finish. Edits are saved to the in-process TroopServer, whose app order the
 * tests read back; the discard prompt, a failed save and the one-time drag hint are covered too.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.app.ThreadManager;
import com.tencent.mobileqq.troop.utils.TroopAppMgr;
import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;
import com.tencent.mobileqq.utils.QQCustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.App;
import standin.server.TroopServer;
import unnamed.GridPage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class TroopAppActivityTest {
  /**
   * Raw view ids used with findViewById; they must match the ids in the app's generated resources.
   */
  private static final int GRID = 0x7f080922;
  private static final int NAME = 0x7f0801cb;
  private static final int HINT = 0x7f082536;
  private static final int ICON = 0x7f0801c6;
  private static final int REMOVE = 0x7f0807e6;
  private static final int PAGE_TITLE = 0x7f080901;
  private static final int EDIT_DONE = 0x7f081039;

  @Before
  public void setUp() {
    TroopServer.reset();
  }

  /**
   * The current group is set on manager 108 before the activity is built, so the activity starts
   * for that group; calling open again builds a fresh activity over the same server state.
   */
  private TroopAppActivity open(String troop) {
    BaseApplicationImpl app = BaseApplicationImpl.getApplication();
    app.login("10001");
    QQAppInterface host = (QQAppInterface) app.getRuntime(QQAppInterface.class.getName());
    ((TroopAppMgr) host.getManager(108)).setCurrentTroopUin(troop);
    TroopAppActivity activity = Robolectric.buildActivity(TroopAppActivity.class, new Intent(app, TroopAppActivity.class)).setup().get();
    idle(0);
    return activity;
  }

  /**
   * idleFor moves the looper clock forward by ms and runs what falls due, and the extra idle runs
   * anything those tasks posted; idle(0) only drains pending work.
   */
  private static void idle(int ms) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    shadowOf(getMainLooper()).idle();
  }

  private static DraggableGridView grid(TroopAppActivity activity) {
    return (DraggableGridView) activity.findViewById(GRID);
  }

  /**
   * slot indexes the page GridView's children, so it only reaches cells that are laid out.
   */
  private static View item(TroopAppActivity activity, int page, int slot) {
    return ((GridPage) DraggableGridView.getGroups(grid(activity)).get(page)).gridView.getChildAt(slot);
  }

  /** The app names as the pages show them, page by page. */
  private static List<String> shown(TroopAppActivity activity) {
    List<String> names = new ArrayList<String>();
    for (Object o : DraggableGridView.getGroups(grid(activity))) {
      GridView page = ((GridPage) o).gridView;
      for (int i = 0; i < page.getChildCount(); i++) {
        names.add(((TextView) page.getChildAt(i).findViewById(NAME)).getText().toString());
      }
    }
    return names;
  }

  private static List<Integer> serverOrder(long code) {
    List<Integer> ids = new ArrayList<Integer>();
    for (App a : TroopServer.get().group(code).apps) {
      ids.add(a.appid);
    }
    return ids;
  }

  private static TextView rightButton(TroopAppActivity activity) {
    return activity.rightViewText;
  }

  /**
   * The centre is the page grid's offset plus the cell's offset inside it, which gives grid
   * coordinates only while the page grid is a direct child of the DraggableGridView; each event is
   * recycled once dispatched.
   */
  private static void touch(TroopAppActivity activity, int action, int page, int slot) {
    DraggableGridView grid = grid(activity);
    GridView pageGrid = ((GridPage) DraggableGridView.getGroups(grid).get(page)).gridView;
    View cell = pageGrid.getChildAt(slot);
    float x = pageGrid.getLeft() + cell.getLeft() + cell.getWidth() / 2f;
    float y = pageGrid.getTop() + cell.getTop() + cell.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
    grid.dispatchTouchEvent(event);
    event.recycle();
  }

  /** In edit mode: press (page, slot), move onto (toPage, toSlot), let the slide end, release. */
  private static void drag(TroopAppActivity activity, int page, int slot, int toPage, int toSlot) {
    // The 500 ms idles let the move's slide and the drop settle, so the next gesture sees cells in
    // their final places.
    touch(activity, MotionEvent.ACTION_DOWN, page, slot);
    touch(activity, MotionEvent.ACTION_MOVE, toPage, toSlot);
    idle(500);
    touch(activity, MotionEvent.ACTION_UP, toPage, toSlot);
    idle(500);
  }

  @Test
  public void showsTheGroupsAppsInPagesOfEightWithIconsAndVersionHint() throws Exception {
    TroopAppActivity activity = open("300001");
    assertEquals("群应用", activity.centerView.getText().toString());
    List<Object> pages = DraggableGridView.getGroups(grid(activity));
    // Ten apps at eight per page give two pages, holding 8 and 2 cells.
    assertEquals(2, pages.size());
    assertEquals("第2屏", ((TextView) ((GridPage) pages.get(1)).view.findViewById(PAGE_TITLE)).getText().toString());
    assertEquals(4, ((GridPage) pages.get(0)).gridView.getNumColumns());
    assertEquals(8, ((GridPage) pages.get(0)).gridView.getChildCount());
    assertEquals(2, ((GridPage) pages.get(1)).gridView.getChildCount());
    assertEquals("群相册", shown(activity).get(0));
    assertEquals("群红包", shown(activity).get(9));
    // 群作业 needs 9.9.0, newer than the host; 群签到 needs 6.5.0.
    assertEquals(View.VISIBLE, item(activity, 0, 5).findViewById(HINT).getVisibility());
    assertEquals(View.GONE, item(activity, 0, 6).findViewById(HINT).getVisibility());
    URLDrawable icon = (URLDrawable) ((ImageView) item(activity, 0, 0).findViewById(ICON)).getDrawable();
    // Polls for at most 200 × 10 ms = 2 s while the icon is still loading.
    for (int i = 0; i < 200 && icon.getStatus() == URLDrawable.LOADING; i++) {
      Thread.sleep(10);
      idle(0);
    }
    assertEquals(URLDrawable.SUCCESSED, icon.getStatus());
  }

  @Test
  public void rightButtonEntersEditModeWithRemoveButtonsOnRemovableApps() {
    TroopAppActivity activity = open("300001");
    // Outside edit mode the remove buttons are INVISIBLE rather than GONE, so they keep their
    // layout space when edit mode toggles.
    assertEquals(View.INVISIBLE, item(activity, 0, 0).findViewById(REMOVE).getVisibility());
    rightButton(activity).performClick();
    idle(0);
    assertEquals("完成", rightButton(activity).getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(EDIT_DONE).getVisibility());
    assertEquals(View.VISIBLE, item(activity, 0, 0).findViewById(REMOVE).getVisibility());
    // 群文件 cannot be removed.
    assertEquals(View.INVISIBLE, item(activity, 0, 1).findViewById(REMOVE).getVisibility());
  }

  @Test
  public void longPressEntersEditModeAndDragReordersAcrossPages() {
    TroopAppActivity activity = open("300001");
    // A long press enters edit mode, and the UP that follows ends that press before the first drag
    // starts.
    item(activity, 0, 3).performLongClick();
    idle(0);
    assertEquals("完成", rightButton(activity).getText().toString());
    touch(activity, MotionEvent.ACTION_UP, 0, 3);
    idle(500);
    // Dragging slot 0 onto slot 2 inserts the app there and shifts the apps between it left: [群相册,
    // 群文件, 群公告, 群投票] becomes [群文件, 群公告, 群相册, 群投票].
    drag(activity, 0, 0, 0, 2);
    assertEquals("[群文件, 群公告, 群相册, 群投票]", shown(activity).subList(0, 4).toString());
    // Moving slot 1 onto page 2's first cell puts it at index 8, and indexes 2 to 8 shift left by
    // one, so page 2's old first app, 群K歌, ends at index 7.
    drag(activity, 0, 1, 1, 0);
    assertEquals("群公告", shown(activity).get(8));
    assertEquals("群K歌", shown(activity).get(7));
  }

  @Test
  public void removeAndSaveSendTheNewOrderThatTheServerKeeps() {
    TroopAppActivity activity = open("300001");
    rightButton(activity).performClick();
    idle(0);
    // Removing the first app leaves nine, so page 2 keeps one cell. The following swap puts 103
    // before 102, and saving sends that order, which the server keeps and a newly opened activity
    // shows.
    item(activity, 0, 0).findViewById(REMOVE).performClick();
    idle(500);
    assertEquals(9, shown(activity).size());
    assertEquals("群文件", shown(activity).get(0));
    assertEquals(1, ((GridPage) DraggableGridView.getGroups(grid(activity)).get(1)).gridView.getChildCount());
    drag(activity, 0, 0, 0, 1);
    rightButton(activity).performClick();
    idle(0);
    assertEquals("[103, 102, 104, 105, 106, 107, 108, 109, 110]", serverOrder(300001).toString());
    assertEquals("编辑", rightButton(activity).getText().toString());
    assertEquals(View.INVISIBLE, item(activity, 0, 1).findViewById(REMOVE).getVisibility());

    TroopAppActivity again = open("300001");
    assertEquals("[群公告, 群文件, 群投票]", shown(again).subList(0, 3).toString());
  }

  @Test
  public void failedSaveShowsTheToastAndStaysInEditMode() {
    TroopAppActivity activity = open("300001");
    rightButton(activity).performClick();
    idle(0);
    drag(activity, 0, 0, 0, 1);
    // Meanwhile the server dropped an app the screen still shows.
    TroopServer.get().group(300001).apps.remove(9);
    rightButton(activity).performClick();
    idle(0);
    assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
    assertEquals("完成", rightButton(activity).getText().toString());
    assertEquals(101, (int) serverOrder(300001).get(0));
  }

  @Test
  public void leavingEditModeWithChangesAsksAndDiscardRestoresTheSavedOrder() {
    TroopAppActivity activity = open("300001");
    rightButton(activity).performClick();
    idle(0);
    drag(activity, 0, 0, 0, 3);
    // Leaving edit mode after a drag brings up a prompt; choosing discard closes it, leaves edit
    // mode and restores the saved order with 群相册 first.
    activity.findViewById(EDIT_DONE).performClick();
    QQCustomDialog dialog = (QQCustomDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    View root = dialog.getWindow().getDecorView();
    assertNotNull(view(root, "放弃本次修改？"));
    view(root, "放弃").performClick();
    idle(0);
    assertFalse(dialog.isShowing());
    assertEquals("编辑", rightButton(activity).getText().toString());
    assertEquals("[群相册, 群文件]", shown(activity).subList(0, 2).toString());
  }

  @Test
  public void dragHintShowsOnceThenThePreferenceKeepsItHidden() {
    TroopAppActivity activity = open("300001");
    assertTrue(hintShown(activity));
    // The hint's preference is written on the file thread, so that looper is drained before
    // reading; because getBoolean defaults to true here, a false value can only come from that
    // write.
    shadowOf(ThreadManager.getFileThreadHandler().getLooper()).idle();
    assertFalse(activity.app.getPreferences().getBoolean(TroopAppActivity.GUIDE_PREF_KEY, true));
    // A second activity then opens without the hint.
    assertFalse(hintShown(open("300001")));
  }

  private static boolean hintShown(TroopAppActivity activity) {
    return view(activity.getWindow().getDecorView(), "长按可以拖动排序") != null;
  }

  /** The shown view under root whose text is the given one, or null. */
  private static View view(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
      return root;
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = view(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
