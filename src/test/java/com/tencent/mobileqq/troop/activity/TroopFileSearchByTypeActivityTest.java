/*
 * Drives the screen that lists one type of a group's files, under Robolectric and against
 * TroopServer, which is reset before each test. Each test opens the screen with a group number and
 * a type. It then drains the main looper and lays out the list so rows can be read back through
 * their view holders. Paging is driven by calling the list's scroll listener directly. answer()
 * builds a cmd0x383 reply and hands it straight to the screen's business observer, so a test can
 * script replies that the server itself would not give. Assertions read the adapter, the row
 * views, flags on the activity, toasts and the status label.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.troop.data.TroopFileSearchByTypeItemData;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.widget.AbsListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.tencent.mobileqq.pb.ByteStringMicro;
import tencent.im.cs.cmd0x383.cmd0x383;

import standin.server.GroupFile;
import standin.server.TroopServer;
import unnamed.FileItemViewHolder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class TroopFileSearchByTypeActivityTest {
  /**
   * Set by open(), and read by every helper, so open() must run before idle(), name() or answer().
   */
  private TroopFileSearchByTypeActivity activity;

  @Before
  public void setUp() {
    // Clears the server's groups and the file manager's cache, so a list fetched in one test can't
    // show up as cached data in the next; the offline test relies on the cache being filled only
    // within itself.
    TroopServer.reset();
    TroopFileManager.clearAll();
    BaseApplicationImpl.getApplication().login("10001");
    TroopFileBroswerActivityTest.network(ConnectivityManager.TYPE_WIFI);
  }

  private void open(long troop, int type) {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopFileSearchByTypeActivity.class);
    // The group number goes in as a long extra and the type as an int, one of the TYPE_ constants.
    intent.putExtra("troop_uin", troop);
    intent.putExtra("title_type", type);
    // setup() takes the activity through create, start and resume, so the first request is already
    // sent when this returns.
    activity = Robolectric.buildActivity(TroopFileSearchByTypeActivity.class, intent).setup().get();
    idle();
  }

  /**
   * Drains posted work, then measures and lays out the list at a fixed 800 by 1600 so that
   * getChildAt has child rows to return.
   */
  private void idle() {
    shadowOf(getMainLooper()).idle();
    activity.mListView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    activity.mListView.layout(0, 0, 800, 1600);
  }

  /**
   * Reads the name from the adapter's item rather than a row view, so it also works for positions
   * that have no row on screen, such as 27.
   */
  private String name(int position) {
    return ((TroopFileSearchByTypeItemData) activity.mTroopFileSearchByTypeAdapter.getItem(position)).fileInfo.fileName;
  }

  /**
   * Text of the label the screen shows in place of the list, such as the empty message or the
   * failed message.
   */
  private String businessText() {
    return ((TextView) activity.findViewById(2131625289)).getText().toString();
  }

  private static void addDocs(int count) {
    for (int i = 0; i < count; i++) {
      GroupFile f = new GroupFile();
      f.id = "doc-" + i;
      f.path = "/doc-" + i;
      // Two-digit numbering keeps the names sortable: i = 5 gives 第05期简报.txt.
      f.name = String.format("第%02d期简报.txt", i);
      f.uploader = 10002;
      // Upload times fall as i rises (i = 0 gives 1001000, i = 24 gives 1000976), so newest-first
      // puts 第00 before 第24; the tests expect all of them to come after the group's three existing
      // documents.
      f.uploadTime = 1000000 + 1000 - i;
      f.content = new byte[] {1, 2, 3};
      f.size = 3;
      TroopServer.get().group(300001).files.add(f);
    }
  }

  /** Scrolls the list so that its last row shows, and lets it stop there. */
  private void scrollToEnd() {
    AbsListView list = activity.mListView;
    int total = list.getAdapter().getCount();
    android.widget.AbsListView.OnScrollListener l = shadowOf(list).getOnScrollListener();
    // State 1 is a touch scroll; the screen's listener is called directly rather than through
    // touch events.
    l.onScrollStateChanged(list, 1);
    // Reports the last eight rows as visible: with a total of 20, the first visible row is 12, and
    // 12 + 8 = 20 reaches the end of the list.
    l.onScroll(list, total - 8, 8, total);
    // Returning to state 0 (idle) ends the scroll, and idle() then lets any request it caused be
    // answered and bound.
    l.onScrollStateChanged(list, 0);
    idle();
  }

  @Test
  public void listsTheServersFilesOfTheTypeNewestFirstWithUploaderAndSize() {
    open(300001, TroopFileSearchByTypeActivity.TYPE_DOC);

    assertEquals("文档", activity.centerTitleText.getText().toString());
    assertEquals(View.VISIBLE, activity.mListView.getVisibility());
    assertEquals(3, activity.mTroopFileSearchByTypeAdapter.getCount());
    assertEquals("登山路线.txt", name(0));
    assertEquals("报名表.xls", name(1));
    assertEquals("活动总结.doc", name(2));
    // Each row view's tag is its FileItemViewHolder, whose texts show how the adapter bound that
    // file.
    FileItemViewHolder row = (FileItemViewHolder) activity.mListView.getChildAt(1).getTag();
    assertEquals("报名表.xls", row.titleText.getText().toString());
    // 10003 has no group card: the server's nickname is shown
    assertEquals(TroopServer.get().nick(10003), row.senderText.getText().toString());
    // Sizes are shown in bytes with a B suffix, so the 25-byte file reads 25B.
    assertEquals("25B", row.sizeText.getText().toString());
    FileItemViewHolder first = (FileItemViewHolder) activity.mListView.getChildAt(0).getTag();
    assertEquals("队长", first.senderText.getText().toString());
    // With only three documents, the first reply is already the last page.
    assertTrue(activity.mIsEnd);
  }

  @Test
  public void pagesTwentyAtATimeByCookieWhenScrolledToTheEnd() {
    // The 25 added files plus the group's three documents make 28, more than one page of 20.
    addDocs(25);
    open(300001, TroopFileSearchByTypeActivity.TYPE_DOC);
    assertEquals(20, activity.mTroopFileSearchByTypeAdapter.getCount());
    assertFalse(activity.mIsEnd);
    // The cookie is the reply's sync cookie read as UTF-8 text; here it reads 20, the number of
    // files served so far.
    assertEquals("20", activity.mCookie.toStringUtf8());

    scrollToEnd();

    // The second page brings the remaining 8 (20 + 8 = 28), with the three existing documents
    // first and 第24 last.
    assertEquals(28, activity.mTroopFileSearchByTypeAdapter.getCount());
    assertEquals("活动总结.doc", name(2));
    assertEquals("第24期简报.txt", name(27));
    assertTrue(activity.mIsEnd);
    // No request stays pending after the last page has landed.
    assertFalse(activity.mHasRequestMore);

    // past the last page nothing more is asked
    scrollToEnd();
    assertEquals(28, activity.mTroopFileSearchByTypeAdapter.getCount());
  }

  @Test
  public void noFilesOfTheTypeShowsTheEmptyText() {
    // Group 300002 holds no video files, so the reply is empty.
    open(300002, TroopFileSearchByTypeActivity.TYPE_VID);
    assertEquals("视频", activity.centerTitleText.getText().toString());
    // An empty result hides the list with INVISIBLE rather than GONE and puts the empty text in
    // the label.
    assertEquals(View.INVISIBLE, activity.mListView.getVisibility());
    assertEquals("没有视频文件", businessText());
  }

  @Test
  public void anUnknownGroupFailsAndToasts() {
    // Group 399999 doesn't exist on the server, so the request fails.
    open(399999, TroopFileSearchByTypeActivity.TYPE_DOC);
    assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    assertEquals("加载失败，点击重试", businessText());
  }

  @Test
  public void offlineShowsTheCachedListOrTheFailedState() {
    // Offline with nothing cached yet, the screen can only show the failed state.
    TroopFileBroswerActivityTest.network(-1);
    open(300001, TroopFileSearchByTypeActivity.TYPE_MUS);
    assertEquals("当前网络不可用,请检查你的网络设置", ShadowToast.getTextOfLatestToast());
    assertEquals("加载失败，点击重试", businessText());
    assertEquals(View.INVISIBLE, activity.mListView.getVisibility());

    TroopFileBroswerActivityTest.network(ConnectivityManager.TYPE_WIFI);
    // An online load of the single music file fills the manager's cache for this group and type.
    open(300001, TroopFileSearchByTypeActivity.TYPE_MUS);
    assertEquals(1, activity.mTroopFileSearchByTypeAdapter.getCount());
    TroopFileBroswerActivityTest.network(-1);
    // Reopened offline, the screen shows that cached list instead of the failed state.
    open(300001, TroopFileSearchByTypeActivity.TYPE_MUS);
    assertEquals(View.VISIBLE, activity.mListView.getVisibility());
    assertEquals(1, activity.mTroopFileSearchByTypeAdapter.getCount());
    assertEquals("登山歌.mp3", name(0));
  }

  @Test
  public void tappingAResultOpensTheViewerForAMemberOnly() {
    open(300001, TroopFileSearchByTypeActivity.TYPE_DOC);
    ((FileItemViewHolder) activity.mListView.getChildAt(1).getTag()).container.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(TroopFileViewerActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("300001", started.getStringExtra("troopUin"));
    assertEquals("报名表.xls", started.getStringExtra("fileName"));
    assertEquals(25L, started.getLongExtra("fileSize", 0));
    // The Url extra carries the file's server path, which is expected to be "/" followed by the
    // name-based UUID of "300001/报名表.xls".
    assertEquals("/" + java.util.UUID.nameUUIDFromBytes("300001/报名表.xls".getBytes(java.nio.charset.StandardCharsets.UTF_8)),
        started.getStringExtra("Url"));

    // 10006 is not in group 300001 (the rows come as if the server had answered)
    addDocs(2);
    // 10006 logs in only after the first screen was checked, so the reopened screen runs as a
    // non-member.
    BaseApplicationImpl.getApplication().login("10006");
    open(300001, TroopFileSearchByTypeActivity.TYPE_DOC);
    // Two of the added documents are fed in as a normal reply, so there are rows to tap even
    // though the server refuses this user.
    answer(0, 0, 0, 2, true);
    ((FileItemViewHolder) activity.mListView.getChildAt(1).getTag()).container.performClick();
    // A tap on a row starts nothing for a non-member.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void theServerTellsANonMemberSo() {
    BaseApplicationImpl.getApplication().login("10006");
    open(300001, TroopFileSearchByTypeActivity.TYPE_DOC);
    // The server's refusal of a non-member becomes this toast and the failed label.
    assertEquals("加载失败,你不是该群成员", ShadowToast.getTextOfLatestToast());
    assertEquals("加载失败，点击重试", businessText());
    assertEquals(View.INVISIBLE, activity.mListView.getVisibility());
  }

  @Test
  public void thumbnailsLoadWhenScrollingStops() {
    // Only pictures have thumbnails to fetch when their rows are bound.
    open(300001, TroopFileSearchByTypeActivity.TYPE_PIC);
    FileItemViewHolder row = (FileItemViewHolder) activity.mListView.getChildAt(0).getTag();
    TroopFileSearchByTypeItemData item = (TroopFileSearchByTypeItemData) activity.mTroopFileSearchByTypeAdapter.getItem(0);
    assertEquals("山顶合影.png", item.fileInfo.fileName);
    // the thumbnail asked for when the row was bound arrived through the status observer
    assertNotNull(item.fileInfo.thumbnailPath);
    // The downloaded thumbnail is set on the row as a bitmap drawable.
    assertTrue(row.thumbnail.getDrawable() instanceof BitmapDrawable);

    AbsListView list = activity.mListView;
    android.widget.AbsListView.OnScrollListener l = shadowOf(list).getOnScrollListener();
    l.onScrollStateChanged(list, 1);
    assertTrue(activity.mScrolling);
    l.onScrollStateChanged(list, 0);
    // idleFor advances the looper clock by one second, so posts delayed by up to that long run
    // before the flag is checked.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(activity.mScrolling);
  }

  /** The server's answer as the servlet hands it to the screen's observer. */
  private void answer(int requestFrom, int retCode, int from, int to, boolean end) {
    cmd0x383.RspBody rsp = new cmd0x383.RspBody();
    rsp.int32_ret_code.set(retCode);
    java.util.List<GroupFile> docs = new java.util.ArrayList<GroupFile>();
    // Picks only the files addDocs created (names starting with 第), in the server's order; addDocs
    // must run first or the sublist range below will not exist.
    for (GroupFile f : TroopServer.get().group(300001).files) {
      if (f.name.startsWith("第")) {
        docs.add(f);
      }
    }
    // from is inclusive and to is exclusive: from = 0 and to = 6 sends 第00 through 第05.
    for (GroupFile f : docs.subList(from, to)) {
      cmd0x383.ApplyFileSearchRspBody.Item item = new cmd0x383.ApplyFileSearchRspBody.Item();
      item.uint64_group_code.set(300001);
      item.uint64_uploader_uin.set(f.uploader);
      item.str_file_path.set(f.path);
      item.str_file_name.set(f.name);
      item.uint64_file_size.set(f.size);
      rsp.msg_file_search_rsp_body.item_list.add(item);
    }
    // The cookie is to + 3 because the group's three existing documents sit before the added files
    // in the server's order: to = 6 gives cookie 9, and server index 9 is 第06, the first file not
    // yet sent.
    rsp.msg_file_search_rsp_body.bytes_sync_cookie.set(ByteStringMicro.copyFromUtf8(String.valueOf(to + 3)));
    rsp.msg_file_search_rsp_body.uint32_is_end.set(end ? 1 : 0);
    android.os.Bundle bundle = new android.os.Bundle();
    // With request_from 0 the reply replaces the list, as the count of 2 after the second answer
    // shows.
    bundle.putInt("request_from", requestFrom);
    bundle.putByteArray("data", rsp.toByteArray());
    // Calls the observer directly, bypassing the servlet, so the reply lands whatever the server
    // would have said.
    activity.businessObserver.onReceive(0, true, bundle);
    idle();
  }

  @Test
  public void fewerThanFifteenResultsAskForMoreAtMostThreeTimes() {
    addDocs(25);
    open(300001, TroopFileSearchByTypeActivity.TYPE_DOC);
    // a first page of 6 that is not the last: the screen asks on from its cookie by itself
    answer(0, 0, 0, 6, false);
    // The screen asked on from cookie 9 and got the remaining 19 files (server indexes 9 to 27),
    // which gives 6 + 19 = 25 with no gap or repeat between 第05 and 第06.
    assertEquals(6 + 19, activity.mTroopFileSearchByTypeAdapter.getCount());
    assertEquals("第05期简报.txt", name(5));
    assertEquals("第06期简报.txt", name(6));
    // After the follow-up request the counter is back to 0 and the end has been reached.
    assertEquals(0, activity.mRequestCount);
    assertTrue(activity.mIsEnd);

    // after three such requests it stops asking and shows what it has
    activity.mRequestCount = 3;
    answer(0, 0, 0, 2, false);
    // The two rows replace the list without a further request, and the counter resets.
    assertEquals(2, activity.mTroopFileSearchByTypeAdapter.getCount());
    assertEquals(0, activity.mRequestCount);
  }

  @Test
  public void aNegativeCodeToastsAndKeepsTheCachedList() {
    open(300001, TroopFileSearchByTypeActivity.TYPE_DOC);
    // A failing return code leaves the list from the first open in place and visible, and only
    // toasts.
    answer(0, -22, 0, 0, false);
    assertEquals("加载失败,你不是该群成员", ShadowToast.getTextOfLatestToast());
    assertEquals(3, activity.mTroopFileSearchByTypeAdapter.getCount());
    assertEquals(View.VISIBLE, activity.mListView.getVisibility());
  }
}
