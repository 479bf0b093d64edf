/*
 * Tests the group's upload list screen under Robolectric, reached the way a user reaches it. A
 * browser for group 300001 starts an upload of a local file from the cache dir and pauses it, and
 * then its upload badge starts this screen. The started intent is reused to build the screen, so
 * the screen and the tests work on the same transfer manager for the group, which the tests read
 * and drive directly. Row buttons, a swipe that reveals delete, and an activity result are each
 * checked against task status, the server's files and the empty view.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.activity.ChatActivity;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileItem;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import cooperation.troop.TroopProxyActivity;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class TroopFileUploadActivityTest {
  private TroopFileUploadActivity activity;

  @Before
  public void setUp() throws Exception {
    // Each test starts from an empty server and file cache, logged in as 10001 on Wi-Fi.
    TroopServer.reset();
    TroopFileManager.clearAll();
    BaseApplicationImpl.getApplication().login("10001");
    TroopFileBroswerActivityTest.network(ConnectivityManager.TYPE_WIFI);
  }

  /** Starts an upload of a local file from the browser and holds it paused, as the user may. */
  private TroopFileBroswerActivity browserWithPausedUpload() throws Exception {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopFileBroswerActivity.class);
    // The browser takes the group number as a string extra.
    intent.putExtra(TroopProxyActivity.TROOP_UIN_KEY, "300001");
    TroopFileBroswerActivity browser = Robolectric.buildActivity(TroopFileBroswerActivity.class, intent).setup().windowFocusChanged(true).get();
    shadowOf(getMainLooper()).idle();
    File local = new File(BaseApplicationImpl.getApplication().getCacheDir(), "集合点.txt");
    // The file is written to the cache dir so uploadLocalFiles can read it from a real path.
    Files.write(local.toPath(), "八点整在山门集合".getBytes("UTF-8"));
    TroopFileTransferManager tm = TroopFileTransferManager.getMgrByTroopUin(browser.app, 300001);
    // One path makes exactly one task, so get(0) below is this upload.
    tm.uploadLocalFiles(new ArrayList<String>(Arrays.asList(local.getPath())), false);
    // Pausing before the looper runs keeps the upload from finishing, so the browser still has a
    // pending task to show on its badge.
    tm.pauseUpload(tm.getUploadTasks().get(0).uuid);
    shadowOf(getMainLooper()).idle();
    return browser;
  }

  private void openFromBadge(TroopFileBroswerActivity browser) {
    // Under Robolectric a tap on the badge only records the started intent; the test builds the
    // screen from that intent itself.
    browser.uploadLayout.performClick();
    Intent started = shadowOf(browser).getNextStartedActivity();
    assertEquals(TroopFileUploadActivity.class.getName(), started.getComponent().getClassName());
    // Built from the recorded intent, the screen receives exactly the extras the browser sent.
    activity = Robolectric.buildActivity(TroopFileUploadActivity.class, started).setup().get();
    idle();
  }

  /**
   * Drains the looper and lays out the list at 800 by 1600 so that its rows exist for getChildAt.
   */
  private void idle() {
    shadowOf(getMainLooper()).idle();
    activity.listView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    activity.listView.layout(0, 0, 800, 1600);
  }

  private TroopFileItem row(int position) {
    // Each row view's tag is the TroopFileItem that holds its widgets.
    return (TroopFileItem) activity.listView.getChildAt(position).getTag();
  }

  private View emptyView() {
    // The view shown when the list is empty; the tests expect it GONE while there are rows and
    // VISIBLE when there are none.
    return activity.findViewById(2131232528);
  }

  @Test
  public void theBadgeOpensTheGroupsUploadList() throws Exception {
    TroopFileBroswerActivity browser = browserWithPausedUpload();
    assertEquals(View.VISIBLE, browser.uploadLayout.getVisibility());

    openFromBadge(browser);

    // The string group number from the browser reaches the screen as the number 300001.
    assertEquals(300001, activity.troopUin);
    assertEquals("上传列表", activity.centerTitleText.getText().toString());
    assertEquals(1, activity.adapter.getCount());
    assertEquals("集合点.txt", row(0).fileNameView.getText().toString());
    assertEquals(View.GONE, emptyView().getVisibility());
  }

  @Test
  public void theRowButtonResumesTheUploadAndTheFinishedTaskLeavesTheList() throws Exception {
    openFromBadge(browserWithPausedUpload());
    TroopFileInfo task = TroopFileTransferManager.getMgrByTroopUin(activity.app, 300001).getUploadTasks().get(0);
    assertEquals(TroopFileInfo.StatusEnum.UPLOAD_SUSPEND, task.status);

    // On a suspended task the row's button resumes the upload, and idle() runs it to the end.
    row(0).actionButton.performClick();
    idle();

    assertEquals(TroopFileInfo.StatusEnum.UPLOADED, task.status);
    assertNotNull(TroopFileBroswerActivityTest.serverFile("集合点.txt"));
    // A finished upload drops out of the list.
    assertEquals(0, activity.adapter.getCount());
    assertEquals(View.VISIBLE, emptyView().getVisibility());
  }

  @Test
  public void theRowFollowsTheUploadAndItsButtonPausesIt() throws Exception {
    openFromBadge(browserWithPausedUpload());
    TroopFileTransferManager tm = TroopFileTransferManager.getMgrByTroopUin(activity.app, 300001);
    TroopFileInfo task = tm.getUploadTasks().get(0);
    // Resumed through the manager rather than the row, so the test controls how far the upload
    // gets.
    tm.resumeUpload(task.uuid);
    // one step of the upload: the row shows it running, and its button pauses it
    shadowOf(getMainLooper()).runOneTask();
    shadowOf(getMainLooper()).runOneTask();
    shadowOf(getMainLooper()).runOneTask();
    // Lays the list out again so that row 0 shows the current status before its button is tapped.
    activity.listView.layout(0, 0, 800, 1600);
    assertEquals(TroopFileInfo.StatusEnum.UPLOADING, task.status);
    row(0).actionButton.performClick();
    idle();
    assertEquals(TroopFileInfo.StatusEnum.UPLOAD_SUSPEND, task.status);
    // Paused partway, nothing reaches the server and the row stays in the list.
    assertNull(TroopFileBroswerActivityTest.serverFile("集合点.txt"));
    assertEquals(1, activity.adapter.getCount());
  }

  @Test
  public void swipingARowCancelsItsUpload() throws Exception {
    openFromBadge(browserWithPausedUpload());
    View rowView = activity.listView.getChildAt(0);
    // The touches run across the vertical middle of row 0.
    int y = rowView.getTop() + rowView.getHeight() / 2;
    long t = SystemClock.uptimeMillis();
    activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700, y, 0));
    // Eleven moves of 50px, from 650 down to 150, make a 550px leftward drag from the down event
    // at 700, which reveals the row's delete button.
    for (int x = 650; x >= 150; x -= 50) {
      activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 150, y, 0));
    assertEquals(View.VISIBLE, row(0).deleteButton.getVisibility());

    row(0).deleteButton.performClick();
    idle();

    // Delete cancels the task itself, not just the row: the manager holds no tasks, and no file
    // reached the server.
    assertEquals(0, activity.adapter.getCount());
    assertEquals(0, TroopFileTransferManager.getMgrByTroopUin(activity.app, 300001).getTaskCount());
    assertEquals(View.VISIBLE, emptyView().getVisibility());
    assertNull(TroopFileBroswerActivityTest.serverFile("集合点.txt"));
  }

  @Test
  public void resultFourOpensTheChatAndIsPassedOn() throws Exception {
    openFromBadge(browserWithPausedUpload());
    Intent back = new Intent();
    back.putExtra("uin", "300001");
    // Request code 1 with result code 4 and a group uin is handled as a request to open that chat.
    activity.onActivityResult(1, 4, back);

    Intent chat = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals("300001", chat.getStringExtra("uin"));
    // With CLEAR_TOP, an existing chat activity is brought forward and the activities above it are
    // closed.
    assertTrue((chat.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    // The same result code 4 is set on this screen, so the activity that started it gets the
    // request passed on.
    assertEquals(4, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }
}
