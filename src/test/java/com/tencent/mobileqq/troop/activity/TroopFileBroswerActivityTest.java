/*
 * Drives TroopFileBroswerActivity under Robolectric for group 300001, with account 10001, Wi-Fi
 * and cleared file managers before each test. open builds the activity with the group uin, gives
 * it window focus and calls idle. idle drains the main looper and lays the file list out at
 * 800×3200 px, so rows exist as children that can be found by name. The tests cover the grouped
 * list and its filter tabs, refresh and load-more, downloads, deletes, uploads from three pickers,
 * network loss and a child's result. State is read back from the activity, TroopFileManager and
 * the in-process server.
 */
package com.tencent.mobileqq.troop.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.R;
import com.tencent.mobileqq.activity.ChatActivity;
import com.tencent.mobileqq.filemanager.activity.FMLocalFileActivity;
import com.tencent.mobileqq.filemanager.data.FileInfo;
import com.tencent.mobileqq.troop.data.TroopFileGroup;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileItem;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.widget.PullRefreshHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cooperation.troop.TroopProxyActivity;
import standin.server.GroupFile;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TroopFileBroswerActivityTest {
  private TroopFileBroswerActivity activity;
  /**
   * Kept so a test can deliver a new intent to the running activity through controller.newIntent.
   */
  private ActivityController<TroopFileBroswerActivity> controller;

  @Before
  public void setUp() {
    TroopServer.reset();
    TroopFileManager.clearAll();
    BaseApplicationImpl.getApplication().login("10001");
    // Each test starts online over Wi-Fi, and tests that need another state call network again.
    network(ConnectivityManager.TYPE_WIFI);
  }

  /**
   * A negative type clears the active network; any other value installs a connected network of
   * that ConnectivityManager type, for example TYPE_MOBILE for the mobile-data prompt.
   */
  static void network(int type) {
    ConnectivityManager cm = BaseApplicationImpl.getApplication().getSystemService(ConnectivityManager.class);
    shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
        : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
  }

  private void open(String troop) {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopFileBroswerActivity.class);
    intent.putExtra(TroopProxyActivity.TROOP_UIN_KEY, troop);
    controller = Robolectric.buildActivity(TroopFileBroswerActivity.class, intent).setup().windowFocusChanged(true);
    activity = controller.get();
    idle();
  }

  /**
   * The explicit measure and layout give the list a 3200 px tall area, so the rows of the loaded
   * page become child views that row() can find.
   */
  private void idle() {
    shadowOf(getMainLooper()).idle();
    activity.fileListView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
    activity.fileListView.layout(0, 0, 800, 3200);
  }

  private List<String> groupNames() {
    List<String> names = new ArrayList<String>();
    for (Object g : activity.fileListAdapter.groups) {
      names.add(((TroopFileGroup) g).name);
    }
    return names;
  }

  /**
   * Only rows currently laid out as children are searched, so a file outside the laid-out area, or
   * one that was deleted, gives null.
   */
  private TroopFileItem row(String name) {
    for (int i = 0; i < activity.fileListView.getChildCount(); i++) {
      Object tag = activity.fileListView.getChildAt(i).getTag();
      if (tag instanceof TroopFileItem && name.equals(((TroopFileItem) tag).fileNameView.getText().toString())) {
        return (TroopFileItem) tag;
      }
    }
    return null;
  }

  /**
   * Reads the file manager's records for group 300001 whichever group was opened; null means the
   * manager has no record of that file.
   */
  private TroopFileInfo info(String name) {
    for (TroopFileInfo info : TroopFileManager.getMgrByTroopUin(activity.app, 300001).getAllFileInfos()) {
      if (info.fileName.equals(name)) {
        return info;
      }
    }
    return null;
  }

  static GroupFile serverFile(String name) {
    for (GroupFile f : TroopServer.get().group(300001).files) {
      if (f.name.equals(name)) {
        return f;
      }
    }
    return null;
  }

  /**
   * Matches any TextView, not only buttons, and clicks the first match in depth-first order.
   */
  private static boolean clickText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view.performClick();
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (clickText(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  public void opensWithTheNewestPageGroupedByDay() {
    open("300001");
    // The first page is grouped by age, and the view-more row is shown because older pages remain.
    assertEquals(List.of("今天", "昨天", "一周内", "一周前", "两周前"), groupNames());
    assertEquals(View.VISIBLE, activity.filterBar.getVisibility());
    assertEquals(View.VISIBLE, activity.viewMoreLayout.getVisibility());
    TroopFileItem song = row("登山歌.mp3");
    assertEquals("210B", song.sizeView.getText().toString());
    assertEquals("阿杰", song.uploaderNameView.getText().toString());
    assertEquals("20天后过期", song.statusView.getText().toString());
    assertEquals("下载", song.actionButton.getText().toString());
    assertEquals(View.GONE, row("登山路线.txt").statusView.getVisibility());
    // Position -1 asks for a header view, which is expected to show an empty group name.
    View header = activity.fileListAdapter.getGroupView(-1, false, null, activity.fileListView);
    assertEquals("", ((TextView) header.findViewById(R.id.group_name)).getText().toString());
  }

  @Test
  public void aGroupWithoutFilesShowsTheNoFileViewAndAnUnknownGroupTheFailedView() {
    open("300002");
    assertEquals("暂无群文件", ((TextView) activity.findViewById(0x7f090796)).getText().toString());
    assertEquals(View.GONE, activity.fileListView.getVisibility());
    // open replaces activity, so later lookups go to the new instance; the unknown group gives the
    // load-failed toast and the retry text.
    open("399999");
    assertTrue(ShadowToast.showedToast(activity.getString(R.string.troop_file_load_failed)));
    assertEquals("加载失败，下拉重试", ((TextView) activity.findViewById(0x7f090796)).getText().toString());
  }

  @Test
  public void groupsByTypeAndByUploaderKeepingEachTabsExpandState() {
    open("300001");
    // Group 0 is collapsed on the time tab only. The type tab shows its own group 0 expanded, and
    // the time tab still has group 0 collapsed and group 1 expanded when shown again.
    activity.fileListView.collapseGroup(0);
    activity.filterTypeButton.performClick();
    idle();
    assertEquals(List.of("文档", "图片", "视频", "音乐", "其他"), groupNames());
    assertTrue(activity.fileListView.isGroupExpanded(0));
    activity.filterUploadinButton.performClick();
    idle();
    assertEquals(List.of("阿杰", "队长", "娜娜", "王芳"), groupNames());
    activity.filterTimeButton.performClick();
    idle();
    assertFalse(activity.fileListView.isGroupExpanded(0));
    assertTrue(activity.fileListView.isGroupExpanded(1));
    // Tapping an uploader name switches to the uploader tab, selects its button and expands group
    // 2 there, leaving group 0 collapsed.
    row("山顶合影.png").uploaderNameView.performClick();
    idle();
    assertEquals(TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN, activity.fileListAdapter.policyType);
    assertTrue(activity.filterUploadinButton.isSelected());
    assertTrue(activity.fileListView.isGroupExpanded(2));
    assertFalse(activity.fileListView.isGroupExpanded(0));
  }

  @Test
  public void pullToRefreshReloadsOnlineAndLoadMorePagesToTheEnd() throws Exception {
    open("300001");
    // The file is added on the server after the list has loaded, so only a refresh can show it.
    TroopServer.get().files.upload(300001, null, 10003, "新公告.txt", "hi".getBytes(StandardCharsets.UTF_8), 102);
    long t = SystemClock.uptimeMillis();
    // Dragging from y 300 to 1100 pulls the header down 800 px, and releasing reloads the list
    // from the server.
    activity.fileListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
    activity.fileListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, 700, 0));
    activity.fileListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 400, 1100, 0));
    activity.fileListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 400, 1100, 0));
    idle();
    assertNotNull(row("新公告.txt"));
    assertNull(info("报名表.xls"));
    // Clicking inside the view-more row loads the remaining pages: two older groups appear, and
    // the row hides once nothing is left.
    activity.viewMoreLayout.findViewById(0x7f0908d3).performClick();
    idle();
    assertEquals(List.of("今天", "昨天", "一周内", "一周前", "两周前", "一个月前", "一年前"), groupNames());
    assertEquals(View.GONE, activity.viewMoreLayout.getVisibility());
    // With no network, the over-scroll end callback is called directly; the refresh fails with a
    // toast and the header shows the failure text.
    network(-1);
    activity.overScrollListener.onOverScrollEnd(0, activity.refreshHeader, activity.fileListView);
    assertEquals("当前网络不可用，请检查你的网络设置", ShadowToast.getTextOfLatestToast());
    assertEquals("刷新失败", ((TextView) ((PullRefreshHeader) activity.refreshHeader).getChildAt(0)).getText().toString());
  }

  @Test
  public void tappingANotDownloadedRowDownloadsItAndOpensTheViewerAndTheRowButtonPausesAndResumes() throws Exception {
    open("300001");
    // Tapping a file that is not yet downloaded starts its download and opens the viewer with the
    // server path as Url.
    row("登山路线.txt").container.performClick();
    Intent viewer = shadowOf(activity).getNextStartedActivity();
    assertEquals(TroopFileViewerActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals("300001", viewer.getStringExtra("troopUin"));
    assertEquals(serverFile("登山路线.txt").path, viewer.getStringExtra("Url"));
    assertEquals(TroopFileInfo.StatusEnum.DOWNLOADING, info("登山路线.txt").status);
    // The row button pauses a running download and resumes it when pressed again. The resumed
    // download completes within idle, and the local file's bytes must equal the server's content.
    row("登山路线.txt").actionButton.performClick();
    idle();
    assertEquals(TroopFileInfo.StatusEnum.DOWNLOAD_SUSPEND, info("登山路线.txt").status);
    assertEquals("继续", row("登山路线.txt").actionButton.getText().toString());
    assertEquals(View.VISIBLE, row("登山路线.txt").progressBar.getVisibility());
    row("登山路线.txt").actionButton.performClick();
    idle();
    TroopFileItem done = row("登山路线.txt");
    assertEquals("打开", done.actionButton.getText().toString());
    assertEquals(View.GONE, done.progressBar.getVisibility());
    File local = new File(info("登山路线.txt").localFile);
    assertTrue(java.util.Arrays.equals(serverFile("登山路线.txt").content, Files.readAllBytes(local.toPath())));
    done.container.performClick();
    assertEquals(TroopFileViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void swipingLeftOffersDeleteWhereAllowedAndDeleteRemovesTheFile() {
    open("300001");
    // The swipe reveals the delete button for account 10001.
    swipeLeft("报名表.xls");
    TroopFileItem item = row("报名表.xls");
    assertEquals(View.VISIBLE, item.deleteButton.getVisibility());
    item.deleteButton.performClick();
    idle();
    // Deleting removes the file from the server and its row from the list, and the 两周前 group drops
    // out with it.
    assertNull(serverFile("报名表.xls"));
    assertNull(row("报名表.xls"));
    assertEquals(List.of("今天", "昨天", "一周内", "一周前"), groupNames());
  }

  /**
   * The gesture is sent to the list rather than the row, moving 200 px left from x 600 to x 400 at
   * the row's vertical centre.
   */
  private void swipeLeft(String name) {
    View view = row(name).itemView;
    float y = view.getTop() + view.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    activity.fileListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, y, 0));
    activity.fileListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, y, 0));
    activity.fileListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 400, y, 0));
  }

  @Test
  public void longPressAndSwipeOfferDeleteToAnAdminOrTheUploaderOnly() {
    // As account 10004, neither the swipe nor a long press offers delete for 报名表.xls, while a long
    // press on 登山歌.mp3 shows a popup whose first item deletes it.
    BaseApplicationImpl.getApplication().login("10004");
    open("300001");
    swipeLeft("报名表.xls");
    assertEquals(View.GONE, row("报名表.xls").deleteButton.getVisibility());
    row("报名表.xls").container.performLongClick();
    assertNull(shadowOf(activity.getApplication()).getLatestPopupWindow());
    row("登山歌.mp3").container.performLongClick();
    PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
    TextView item = (TextView) ((LinearLayout) menu.getContentView()).getChildAt(0);
    assertEquals("删除", item.getText().toString());
    item.performClick();
    idle();
    assertNull(serverFile("登山歌.mp3"));
    assertNull(row("登山歌.mp3"));
  }

  @Test
  public void picksFromTheLocalFilePickerAreUploadedAndTheBadgeOpensTheUploadList() throws Exception {
    open("300001");
    assertEquals(View.GONE, activity.uploadLayout.getVisibility());
    // The two raw ids are clicked in order to reach the local-file picker, which is opened with
    // peerType 5.
    activity.findViewById(0x7f0903d0).performClick();
    activity.findViewById(0x7f0907ad).performClick();
    Intent picker = shadowOf(activity).getNextStartedActivity();
    assertEquals(FMLocalFileActivity.class.getName(), picker.getComponent().getClassName());
    assertEquals(5, picker.getIntExtra("peerType", 0));
    File file = new File(activity.getCacheDir(), "行程.txt");
    Files.write(file.toPath(), "周六七点出发".getBytes(StandardCharsets.UTF_8));
    FileInfo pick = new FileInfo();
    pick.setPath(file.getPath());
    // The pick is passed through the static SelectedFiles list, which the result handler is
    // expected to empty.
    TroopProxyActivity.SelectedFiles.add(pick);
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
    assertTrue(TroopProxyActivity.SelectedFiles.isEmpty());
    // Pausing the upload keeps it unfinished, so the upload badge can be checked with a count of
    // 1.
    TroopFileTransferManager.getMgrByTroopUin(activity.app, 300001).pauseUpload(info("行程.txt").uuid);
    idle();
    assertEquals(View.VISIBLE, activity.uploadLayout.getVisibility());
    assertEquals("1", ((TextView) activity.findViewById(0x7f0903c5)).getText().toString());
    activity.uploadLayout.performClick();
    Intent list = shadowOf(activity).getNextStartedActivity();
    assertEquals(TroopFileUploadActivity.class.getName(), list.getComponent().getClassName());
    assertEquals("300001", list.getStringExtra(TroopProxyActivity.TROOP_UIN_KEY));
    // Resuming lets the upload finish, so the badge hides and the server holds the file with
    // uploader 10001.
    TroopFileTransferManager.getMgrByTroopUin(activity.app, 300001).resumeUpload(info("行程.txt").uuid);
    idle();
    assertEquals(View.GONE, activity.uploadLayout.getVisibility());
    assertEquals("周六七点出发", new String(serverFile("行程.txt").content, StandardCharsets.UTF_8));
    assertEquals(10001, serverFile("行程.txt").uploader);
    assertNotNull(row("行程.txt"));
  }

  @Test
  public void withoutNetworkPicksAreNotSentAndThePollInterruptsRunningTransfers() throws Exception {
    open("300001");
    // A download of 宣传片.mp4 is started before the network is dropped.
    row("宣传片.mp4").actionButton.performClick();
    network(-1);
    File file = new File(activity.getCacheDir(), "a.txt");
    Files.write(file.toPath(), new byte[] {1});
    FileInfo pick = new FileInfo();
    pick.setPath(file.getPath());
    TroopProxyActivity.SelectedFiles.add(pick);
    // Without a network the pick is not sent, so the manager has no record of a.txt. Running a
    // PollTask once then moves the running download to DOWNLOAD_INTERRUPT and shows the row's
    // action icon.
    activity.sendFileWithNetCheck(null, 2);
    assertNull(info("a.txt"));
    new unnamed.PollTask(activity).run();
    idle();
    assertEquals(TroopFileInfo.StatusEnum.DOWNLOAD_INTERRUPT, info("宣传片.mp4").status);
    assertEquals(View.VISIBLE, row("宣传片.mp4").actionIcon.getVisibility());
    // SelectedFiles is static and this pick is never consumed, so it is cleared here to keep it
    // out of later tests.
    TroopProxyActivity.SelectedFiles.clear();
  }

  @Test
  public void aChildReturningResultFourOpensTheChatAndCloses() {
    open("300001");
    Intent data = new Intent().putExtra("uin", "300001");
    // Result code 4 for request 110 makes the activity open the chat for the returned uin, finish
    // and pass code 4 on as its own result.
    activity.onActivityResult(110, 4, data);
    Intent chat = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals("300001", chat.getStringExtra("uin"));
    assertTrue(activity.isFinishing());
    assertEquals(4, shadowOf(activity).getResultCode());
  }

  @Test
  public void photosAndVideoArePickedWithTheCodesExtrasAndSentAfterTheMobileNetworkPrompt() throws Exception {
    open("300001");
    // The photo picker is asked to return to this activity and allows up to 50 picks.
    activity.findViewById(0x7f0907b0).performClick();
    Intent photos = shadowOf(activity).getNextStartedActivity();
    assertEquals(TroopFileBroswerActivity.class.getName(), photos.getStringExtra("PhotoConst.INIT_ACTIVITY_CLASS_NAME"));
    assertEquals(50, photos.getIntExtra("PhotoConst.MAXUM_SELECTED_NUM", 0));
    File photo = new File(activity.getCacheDir(), "合照.png");
    Files.write(photo.toPath(), serverFile("山顶合影.png").content);
    // On mobile data the returned photo paths wait for a prompt: nothing is sent until 发送 is
    // clicked, and that click also closes the prompt.
    network(ConnectivityManager.TYPE_MOBILE);
    ArrayList<String> paths = new ArrayList<String>(List.of(photo.getPath()));
    controller.newIntent(new Intent().putStringArrayListExtra("PhotoConst.PHOTO_PATHS", paths));
    android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertNull(info("合照.png"));
    assertTrue(clickText(prompt.getWindow().getDecorView(), "发送"));
    assertFalse(prompt.isShowing());
    activity.findViewById(0x7f0907b2).performClick();
    Intent video = shadowOf(activity).getNextStartedActivity();
    assertEquals(com.welveno.activities.LiteVideoActivity.class.getName(), video.getComponent().getClassName());
    File clip = new File(activity.getCacheDir(), "clip.mp4");
    Files.write(clip.toPath(), new byte[] {0, 0, 0, 24});
    // Back on Wi-Fi, the video picker's sendInfo result is sent without a prompt; after idle both
    // files are on the server and the clip's row is listed.
    network(ConnectivityManager.TYPE_WIFI);
    ArrayList<com.welveno.util.file.SendInfo> sent = new ArrayList<com.welveno.util.file.SendInfo>();
    sent.add(new com.welveno.util.file.SendInfo(clip.getPath()));
    shadowOf(activity).receiveResult(video, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("sendInfo", sent));
    idle();
    assertNotNull(serverFile("合照.png"));
    assertNotNull(serverFile("clip.mp4"));
    assertNotNull(row("clip.mp4"));
  }
}
