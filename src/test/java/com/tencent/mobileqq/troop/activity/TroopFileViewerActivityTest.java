/*
 * Tests the group file viewer under Robolectric, opened with the extras a browser or search row
 * sends for files that TroopServer holds for group 300001. Each test checks which actions the
 * viewer shows and what they start. shown() turns the visibility of eight action views into a
 * comma list, so each status maps to one expected string. showStatus() is called directly to walk
 * through statuses without real transfers. Real transfers run through TroopFileTransferManager on
 * the main looper, so tests drain the looper and read the file's state back from TroopFileManager
 * using the viewer's URL.
 */
package com.tencent.mobileqq.troop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.activity.ChatActivity;
import com.tencent.mobileqq.activity.ForwardRecentActivity;
import com.tencent.mobileqq.filemanager.activity.FilePreviewActivity;
import com.tencent.mobileqq.filemanager.activity.fileviewer.NewFileViewerActivity;
import com.tencent.mobileqq.filemanager.data.ForwardFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileInfo.StatusEnum;
import com.tencent.mobileqq.troop.data.TroopFileItem;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import cooperation.troop.TroopProxyActivity;
import standin.server.GroupFile;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class TroopFileViewerActivityTest {
  private TroopFileViewerActivity activity;
  /**
   * Kept from open() so a test can step the lifecycle again, as the preview test does with pause
   * and resume.
   */
  private ActivityController<TroopFileViewerActivity> controller;

  @Before
  public void setUp() {
    // A fresh server and file cache for each test, so a file's transfer state from one test
    // doesn't carry into the next.
    TroopServer.reset();
    TroopFileManager.clearAll();
    BaseApplicationImpl.getApplication().login("10001");
    TroopFileBroswerActivityTest.network(ConnectivityManager.TYPE_WIFI);
  }

  /** Opens the viewer as a row of the browser or the search screen does. */
  private void open(String name) {
    GroupFile f = TroopFileBroswerActivityTest.serverFile(name);
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopFileViewerActivity.class);
    intent.putExtra("troopUin", "300001");
    // Extras mirror what a row sends: the server path as Url, plus the size, the name and the
    // business id from the server's record.
    intent.putExtra("Url", f.path);
    intent.putExtra("fileSize", f.size);
    intent.putExtra("fileName", f.name);
    intent.putExtra("bisID", f.busId);
    open(intent);
  }

  private void open(Intent intent) {
    // The controller is stored before get() so a test can pause and resume this same instance
    // later.
    controller = Robolectric.buildActivity(TroopFileViewerActivity.class, intent).setup();
    activity = controller.get();
    // Drains the looper after setup so that work the viewer starts on open, such as a download or
    // a thumbnail request, has run.
    shadowOf(getMainLooper()).idle();
  }

  private TroopFileInfo info() {
    // The manager's record of the file, keyed by the viewer's URL; transfers update its status, so
    // tests read status here rather than from the views.
    return TroopFileManager.getMgrByTroopUin(activity.app, 300001).getFileInfo(activity.fileUrl);
  }

  private static void clickDialogButton(Dialog dialog, String text) {
    // Fails the test if the dialog has no visible view with exactly that text, then lets the
    // click's work run.
    assertTrue(clickIn(dialog.getWindow().getDecorView(), text));
    shadowOf(getMainLooper()).idle();
  }

  /**
   * Depth-first search for the first shown TextView (Buttons included) whose text equals text;
   * isShown() also requires every ancestor to be visible, so hidden items are skipped. Returns
   * what performClick returns, or false when nothing matches.
   */
  private static boolean clickIn(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
      return view.performClick();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (clickIn(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  private static String shown(TroopFileViewerActivity a) {
    StringBuilder b = new StringBuilder();
    // The two arrays line up by index; actionButton is reported as cancel because, while a
    // transfer runs, it is the button that cancels it.
    View[] views = {a.downloadView, a.openView, a.shareView, a.resumeView, a.pauseView, a.retryUploadView, a.retryDownloadView, a.actionButton};
    String[] names = {"download", "open", "share", "resume", "pause", "retryUpload", "retryDownload", "cancel"};
    for (int i = 0; i < views.length; i++) {
      if (views[i].getVisibility() == View.VISIBLE) {
        // Names are joined in the arrays' fixed order, so download, open and share showing gives
        // "download,open,share", and nothing showing gives the empty string.
        b.append(b.length() == 0 ? "" : ",").append(names[i]);
      }
    }
    return b.toString();
  }

  @Test
  public void aRowOpensTheViewerWhichDownloadsAndOpensTheFileInTheHostsViewerOnce() throws Exception {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopFileBroswerActivity.class);
    intent.putExtra(TroopProxyActivity.TROOP_UIN_KEY, "300001");
    TroopFileBroswerActivity browser = Robolectric.buildActivity(TroopFileBroswerActivity.class, intent).setup().windowFocusChanged(true).get();
    shadowOf(getMainLooper()).idle();
    TroopFileItem row = null;
    // A 3200px height gives the browser list room to create a row for each of its files, so the
    // loop can find the one named 登山路线.txt.
    browser.fileListView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
    browser.fileListView.layout(0, 0, 800, 3200);
    for (int i = 0; i < browser.fileListView.getChildCount(); i++) {
      Object tag = browser.fileListView.getChildAt(i).getTag();
      if (tag instanceof TroopFileItem && "登山路线.txt".equals(((TroopFileItem) tag).fileNameView.getText().toString())) {
        row = (TroopFileItem) tag;
      }
    }
    row.container.performClick();
    Intent viewer = shadowOf(browser).getNextStartedActivity();
    assertEquals(TroopFileViewerActivity.class.getName(), viewer.getComponent().getClassName());

    controller = Robolectric.buildActivity(TroopFileViewerActivity.class, viewer).setup();
    activity = controller.get();
    // Before the looper runs, the viewer has already started the download: the status text begins
    // with the downloading text and only cancel shows.
    assertTrue(activity.statusView.getText().toString().startsWith("下载中..."));
    assertEquals("cancel", shown(activity));
    // Running the download to the end makes the viewer open the file by itself.
    shadowOf(getMainLooper()).idle();

    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(NewFileViewerActivity.class.getName(), opened.getComponent().getClassName());
    // The host viewer is started for a result with request code 102.
    assertEquals(102, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    ForwardFileInfo file = opened.getParcelableExtra("fileinfo");
    assertEquals("登山路线.txt", file.getFileName());
    // The local copy handed to the host viewer has exactly the server's bytes.
    assertArrayEquals(TroopFileBroswerActivityTest.serverFile("登山路线.txt").content, Files.readAllBytes(new File(file.getLocalPath()).toPath()));
    // a repeated finished status does not open it again
    activity.showStatus(activity.getStatusInfo());
    assertNull(shadowOf(activity).getNextStartedActivity());

    // The host viewer's result closes this viewer.
    activity.onActivityResult(102, 0, null);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void theStatusDecidesWhichActionsShow() {
    open("登山路线.txt");
    // A file that isn't downloaded yet offers download, open and share.
    assertEquals("download,open,share", shown(activity));
    assertEquals("登山路线.txt", activity.fileNameView.getText().toString());
    // The size comes from the fileSize extra, 105 bytes here.
    assertEquals("105B", activity.fileSizeView.getText().toString());

    TroopFileStatusInfo s = activity.getStatusInfo();
    s.status = StatusEnum.DOWNLOADING;
    s.transferredSize = 50;
    // showStatus is fed the viewer's own status object with its fields changed, so no transfer
    // runs.
    activity.showStatus(s);
    assertEquals("cancel", shown(activity));
    // Progress reads transferred over total: 50 of 105 bytes gives (50B/105B).
    assertEquals("下载中...(50B/105B)", activity.statusView.getText().toString());
    s.status = StatusEnum.DOWNLOAD_SUSPEND;
    activity.showStatus(s);
    // A suspended download offers open and the pause view, which resumes it, as the download test
    // shows.
    assertEquals("open,pause", shown(activity));
    s.status = StatusEnum.DOWNLOAD_INTERRUPT;
    activity.showStatus(s);
    assertEquals("open,retryDownload", shown(activity));
    s.status = StatusEnum.UPLOADING;
    activity.showStatus(s);
    assertEquals("cancel", shown(activity));
    assertEquals("上传中...(50B/105B)", activity.statusView.getText().toString());
    s.status = StatusEnum.UPLOAD_SUSPEND;
    activity.showStatus(s);
    // Upload states offer only upload actions: cancel while running, resume when suspended,
    // retryUpload when interrupted.
    assertEquals("resume", shown(activity));
    s.status = StatusEnum.UPLOAD_INTERRUPT;
    activity.showStatus(s);
    assertEquals("retryUpload", shown(activity));
    // A text file keeps the gallery hidden.
    assertEquals(View.GONE, activity.gallery.getVisibility());
  }

  @Test
  public void anImageShowsItsThumbnailAndALinkByStatus() {
    open("山顶合影.png");
    assertEquals(View.VISIBLE, activity.gallery.getVisibility());
    // An image shows a link in place of the action buttons; before any download, the link offers
    // the original picture.
    assertEquals("下载原图", activity.openUrlView.getText().toString());
    assertEquals("", shown(activity));
    // the 640px thumbnail asked for on open has arrived
    assertTrue(new File(activity.getStatusInfo().thumbnailFile).isFile());

    // a tap on the picture hides the panel, another brings it back
    long t = android.os.SystemClock.uptimeMillis();
    // Only ACTION_UP is sent, and each one toggles the panel.
    activity.gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    assertEquals(View.INVISIBLE, activity.contentContainer.getVisibility());
    activity.gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    assertEquals(View.VISIBLE, activity.contentContainer.getVisibility());

    TroopFileStatusInfo s = activity.getStatusInfo();
    s.status = StatusEnum.DOWNLOAD_SUSPEND;
    activity.showStatus(s);
    // The link's text follows the status: a suspended download offers to continue, and an
    // interrupted upload offers to resume.
    assertEquals("继续下载", activity.openUrlView.getText().toString());
    s.status = StatusEnum.UPLOAD_INTERRUPT;
    activity.showStatus(s);
    assertEquals("恢复上传", activity.openUrlView.getText().toString());
    s.status = StatusEnum.DOWNLOADING;
    s.transferredSize = 39;
    activity.showStatus(s);
    // While downloading, the link is hidden and progress shows in the gallery's text: 39 of 78
    // bytes.
    assertEquals(View.GONE, activity.openUrlView.getVisibility());
    assertEquals("下载中...(39B/78B)", activity.progressTextView.getText().toString());

    // the link acts on the file's own status: download the original
    activity.openUrlView.setVisibility(View.VISIBLE);
    // Made visible by hand because the DOWNLOADING status just hid it.
    activity.openUrlView.performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(StatusEnum.DOWNLOADED, info().status);
  }

  @Test
  public void downloadPauseResumeCancelAndRetry() {
    open("报名表.xls");
    TroopFileTransferManager tm = TroopFileTransferManager.getMgrByTroopUin(activity.app, 300001);
    // Downloads run on the looper, so the status is DOWNLOADING right after the click.
    activity.downloadView.performClick();
    assertEquals(StatusEnum.DOWNLOADING, info().status);
    // Pausing through the manager suspends the download; idle() lets the viewer pick up the new
    // status.
    tm.pauseDownload(info().uuid);
    shadowOf(getMainLooper()).idle();
    assertEquals("open,pause", shown(activity));

    // Clicking the pause view on a suspended download puts it back to DOWNLOADING.
    activity.pauseView.performClick();
    assertEquals(StatusEnum.DOWNLOADING, info().status);
    // The action button cancels: the status returns to NOT_DOWNLOAD, the starting set of actions
    // comes back, and the local file is removed.
    activity.actionButton.performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(StatusEnum.NOT_DOWNLOAD, info().status);
    assertEquals("download,open,share", shown(activity));
    assertFalse(TroopFileTransferManager.localFileOf(300001, "报名表.xls").exists());

    // a download cut off by the network is retried from the failed state
    activity.downloadView.performClick();
    // Losing the network while the download waits on the looper interrupts it.
    TroopFileBroswerActivityTest.network(-1);
    shadowOf(getMainLooper()).idle();
    assertEquals("open,retryDownload", shown(activity));
    TroopFileBroswerActivityTest.network(ConnectivityManager.TYPE_WIFI);
    // Back on Wi-Fi, retry runs the download through, and the finished download opens the host
    // viewer with request 102, as a row tap does.
    activity.retryDownloadView.performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(StatusEnum.DOWNLOADED, info().status);
    assertEquals(102, shadowOf(activity).getNextStartedActivityForResult().requestCode);
  }

  @Test
  public void retryUploadResumesTheUploadNotADownload() throws Exception {
    File local = new File(BaseApplicationImpl.getApplication().getCacheDir(), "名单.txt");
    Files.write(local.toPath(), "张三 李四".getBytes("UTF-8"));
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopFileViewerActivity.class);
    intent.putExtra("troopUin", "300001");
    // The transfer manager is reached through the app's runtime because no activity is open yet.
    TroopFileTransferManager tm = TroopFileTransferManager.getMgrByTroopUin(
        com.tencent.mobileqq.app.QQAppInterface.class.cast(BaseApplicationImpl.getApplication().getRuntime(com.tencent.mobileqq.app.QQAppInterface.class.getName())), 300001);
    tm.uploadLocalFiles(new java.util.ArrayList<String>(Arrays.asList(local.getPath())), false);
    TroopFileInfo task = tm.getUploadTasks().get(0);
    // Going offline before the looper runs interrupts the upload.
    TroopFileBroswerActivityTest.network(-1);
    shadowOf(getMainLooper()).idle();
    assertEquals(StatusEnum.UPLOAD_INTERRUPT, task.status);
    TroopFileBroswerActivityTest.network(ConnectivityManager.TYPE_WIFI);
    // Opened by the task's uuid and with no Url, the viewer shows the upload actions for that
    // local task.
    intent.putExtra("uuid_key", task.uuid.toString());
    intent.putExtra("fileName", task.fileName);
    intent.putExtra("fileSize", task.fileSize);
    open(intent);
    assertEquals("retryUpload", shown(activity));

    // Retry upload resumes the same task, and the server then stores the file at "/" followed by
    // its uuid.
    activity.retryUploadView.performClick();
    shadowOf(getMainLooper()).idle();

    assertEquals(StatusEnum.UPLOADED, task.status);
    assertEquals("名单.txt", TroopServer.get().files.find(300001, "/" + task.uuid).name);
  }

  @Test
  public void saveDownloadsTheFileAfterTheToast() {
    open("登山歌.mp3");
    // The share view saves: it toasts the file name first, then downloads the file to the local
    // path for this group and name.
    activity.shareView.performClick();
    assertEquals("登山歌.mp3已开始保存", ShadowToast.getTextOfLatestToast());
    shadowOf(getMainLooper()).idle();
    assertEquals(StatusEnum.DOWNLOADED, info().status);
    assertTrue(TroopFileTransferManager.localFileOf(300001, "登山歌.mp3").isFile());
  }

  @Test
  public void previewFollowsTheNetworkType() {
    open("活动总结.doc");
    TroopFileBroswerActivityTest.network(-1);
    // Offline, a tap on open starts nothing.
    activity.openView.performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());

    TroopFileBroswerActivityTest.network(ConnectivityManager.TYPE_MOBILE);
    // On mobile data a dialog asks first, and only its preview button starts FilePreviewActivity.
    activity.openView.performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());
    clickDialogButton(ShadowDialog.getLatestDialog(), "预览");
    Intent preview = shadowOf(activity).getNextStartedActivity();
    assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
    assertEquals("活动总结.doc", preview.getStringExtra("offline_file_name"));

    TroopFileBroswerActivityTest.network(ConnectivityManager.TYPE_WIFI);
    // On Wi-Fi the preview starts without asking.
    activity.openView.performClick();
    assertEquals(FilePreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void openedWithPreviewItStartsThePreviewOnceAndClosesAfterIt() {
    GroupFile f = TroopFileBroswerActivityTest.serverFile("活动总结.doc");
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopFileViewerActivity.class);
    intent.putExtra("troopUin", "300001");
    intent.putExtra("Url", f.path);
    intent.putExtra("fileName", f.name);
    intent.putExtra("fileSize", f.size);
    // With preview set, the viewer starts the preview by itself on open, for a result with request
    // code 105.
    intent.putExtra("preview", true);
    open(intent);
    assertEquals(105, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    // Pausing and resuming doesn't start the preview a second time.
    controller.pause().resume();
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    activity.onActivityResult(105, 0, null);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void theMoreMenuForwardsOrSaves() {
    open("装备清单.zip");
    // The right image opens the more menu as a dialog.
    activity.rightImage.performClick();
    clickDialogButton(ShadowDialog.getLatestDialog(), "转发");
    Intent forward = shadowOf(activity).getNextStartedActivity();
    assertEquals(ForwardRecentActivity.class.getName(), forward.getComponent().getClassName());
    assertEquals("装备清单.zip", forward.getStringExtra("forward_text"));
    // The forward carries the file name as forward text, with type 0.
    assertEquals(0, forward.getIntExtra("forward_type", -1));

    // a cancelled forward keeps the viewer open
    activity.onActivityResult(103, 0, null);
    assertFalse(activity.isFinishing());

    activity.rightImage.performClick();
    // Save to phone downloads the file, as the share view does.
    clickDialogButton(ShadowDialog.getLatestDialog(), "保存到手机");
    shadowOf(getMainLooper()).idle();
    assertEquals(StatusEnum.DOWNLOADED, info().status);

    Intent chat = new Intent();
    chat.putExtra("uin", "10002");
    // A forward that succeeded (RESULT_OK, -1) with a target uin opens that chat, sets result code
    // 4 and closes the viewer, as the upload list does for result 4.
    activity.onActivityResult(103, -1, chat);
    assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertEquals(4, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aFileDeletedOnTheServerReturnsTheDeletedFlag() {
    open("宣传片.mp4");
    // The file is removed only after the viewer has opened, so the viewer still holds its old
    // record.
    TroopServer.get().group(300001).files.remove(TroopFileBroswerActivityTest.serverFile("宣传片.mp4"));
    // The download finds the file gone, and the viewer closes, returning RESULT_OK with a deleted
    // flag and the file name.
    activity.downloadView.performClick();
    shadowOf(getMainLooper()).idle();

    assertTrue(activity.isFinishing());
    assertEquals(-1, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    assertTrue(result.getBooleanExtra("TroopFile_DeleteFile", false));
    assertEquals("宣传片.mp4", result.getStringExtra("TroopFile_FileName"));
  }
}
