/*
 * Robolectric tests for the group photo album activity. Each test resets TroopServer and logs in,
 * then open() starts the activity from an intent carrying the first page of group 300001's photos.
 * The tests read what is on screen through rows(), footer(), shown toasts and the saved refresh
 * time in preferences. The code passed to open() only sets the troop_uin and troop_code extras, so
 * the photos are always those of group 300001 while later loads go to the given group. The
 * controller is kept so tearDown can run the rest of the lifecycle.
 */
package com.tencent.mobileqq.troop.ablum.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.image.URLDrawable;
import com.tencent.image.URLImageView;
import com.tencent.mobileqq.troop.ablum.adapter.OpenTroopPhotoListAdapter;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;
import com.tencent.mobileqq.troop.ablum.data.PhotoInfo;
import com.tencent.mobileqq.troop.ablum.preview.QunAlbumPictureViewer;
import com.tencent.mobileqq.troop.data.TroopImageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import standin.server.Photo;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fixed screen qualifiers keep the list height, and so which rows get laid out, the same on every
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class OpenTroopViewPhotoActivityTest {
  /**
   * Null until open() runs, which is how tearDown tells whether an activity was built.
   */
  private ActivityController<OpenTroopViewPhotoActivity> controller;
  private OpenTroopViewPhotoActivity album;

  @Before
  public void setUp() {
    // Reset the server first, because one test removes a photo from group 300001 and that must not
    // carry over to the next test.
    TroopServer.reset();
    BaseApplicationImpl.getApplication().login("10001");
  }

  @After
  public void tearDown() {
    if (controller != null) {
      controller.pause().stop().destroy();
    }
  }

  /** Opens the album as the group card does: the first page of the group's photos. */
  private void open(String code) {
    // Builds the page the card would hand over: Photo.page from offset 0 with
    // TroopImageManager.PAGE_SIZE items, each turned into OpenTroopPhotoData from its url, name
    // and timestamp.
    ArrayList<OpenTroopPhotoData> page = new ArrayList<OpenTroopPhotoData>();
    for (Photo p : Photo.page(TroopServer.get().group(300001L), 0, TroopImageManager.PAGE_SIZE)) {
      page.add(new OpenTroopPhotoData(p.url, p.name, p.timestamp));
    }
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), OpenTroopViewPhotoActivity.class);
    intent.putExtra("troop_uin", code);
    intent.putExtra("troop_code", code);
    intent.putParcelableArrayListExtra("troop_imgs", page);
    // troop_curindex gets the number of photos already supplied.
    intent.putExtra("troop_curindex", page.size());
    // With troop_has_moreimg true the footer offers to load more, which the first test checks.
    intent.putExtra("troop_has_moreimg", true);
    // setup() takes the activity through create, start and resume and makes it visible.
    controller = Robolectric.buildActivity(OpenTroopViewPhotoActivity.class, intent).setup();
    album = controller.get();
    // Runs the pending main-looper work so image loads finish and the list is laid out before any
    // assertion.
    shadowOf(getMainLooper()).idle();
  }

  /** The photo rows on screen: each one's date text (null when hidden) and its shown photos. */
  private String rows() {
    // Each photo row adds its date text, or "-" when the date is hidden, then ':', then the
    // URLDrawable status of each visible image, then a space. For example, "-:1" is a row without
    // a date header that shows one photo. Children whose tag is not a PhotoViewHolder are skipped.
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < album.listView.getChildCount(); i++) {
      View row = album.listView.getChildAt(i);
      if (!(row.getTag() instanceof OpenTroopPhotoListAdapter.PhotoViewHolder)) {
        continue;
      }
      OpenTroopPhotoListAdapter.PhotoViewHolder holder = (OpenTroopPhotoListAdapter.PhotoViewHolder) row.getTag();
      sb.append(holder.dateView.getVisibility() == View.VISIBLE ? holder.dateView.getText() : "-").append(':');
      for (URLImageView image : holder.imageViews) {
        if (image.getVisibility() == View.VISIBLE) {
          sb.append(((URLDrawable) image.getDrawable()).getStatus());
        }
      }
      sb.append(' ');
    }
    // trim drops the space after the last row.
    return sb.toString().trim();
  }

  private TextView footer() {
    return (TextView) album.getTipsView();
  }

  /**
   * A vertical drag at x 100: down at fromY, a move to the midpoint, a move to toY and an up, 50
   * ms apart. Dragging down from 100 to 700 is a pull-to-refresh; dragging up goes toward loading
   * more.
   */
  private void drag(float fromY, float toY) {
    long t = SystemClock.uptimeMillis();
    album.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    album.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
    album.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
    album.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, toY, 0));
  }

  @Test
  public void showsTheCardsPhotosInRowsByDayLoadedFromTheirUrls() {
    open("300001");
    assertEquals("群相册", album.titleView.getText().toString());
    // 5 photos of Dec 6 (a full row of 4 and one), then 3 of Dec 5 on a new row with its header
    assertEquals("2025年12月6日:1111 -:1 2025年12月5日:111", rows());
    assertEquals("点击加载更多", footer().getText().toString());
  }

  @Test
  public void pullToRefreshReloadsFromTheServerAndSavesTheTime() {
    open("300001");
    // Removing the first photo on the server makes the reloaded list differ from the first page:
    // the first day fits one row of four and a third day appears, still eight photos in all.
    TroopServer.get().group(300001L).photos.remove(0);
    drag(100, 700);
    // One second covers the refresh gesture and the reload it starts.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("2025年12月6日:1111 2025年12月5日:111 2025年12月3日:1", rows());
    // A refresh time above 0 shows the reload completed and saved when it ran.
    assertTrue(album.app.getPreferences().getLong("open_troop_photo_last_refresh_time", 0) > 0);
  }

  @Test
  public void offlinePullShowsTheTipAndKeepsTheList() {
    open("300001");
    ConnectivityManager cm = (ConnectivityManager) album.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network and the connectivity broadcast sent, the activity sees itself as
    // offline. The 4 seconds let it handle the broadcast before the pull.
    shadowOf(cm).setActiveNetworkInfo(null);
    album.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
    drag(100, 700);
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    // The refresh time stays 0, so the failed pull saved nothing.
    assertEquals(0, album.app.getPreferences().getLong("open_troop_photo_last_refresh_time", 0));
  }

  @Test
  public void loadMoreAppendsTheNextPageUntilTheServerHasNoMore() {
    open("300001");
    // Clicking the footer asks the server for the next page.
    footer().performClick();
    shadowOf(getMainLooper()).idle();
    // Measure and lay out at 4000 px high so every row becomes a child. rows() only sees laid-out
    // children, so the appended rows would be missing otherwise.
    album.listView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    album.listView.layout(0, 0, 800, 4000);
    assertEquals("2025年12月6日:1111 -:1 2025年12月5日:111 2025年12月3日:11 2025年11月28日:1111", rows());
    // The footer is hidden once the server reports no more photos.
    assertFalse(footer().isShown());
  }

  @Test
  public void aDragUpStartingOnAPhotoLoadsTheNextPage() {
    open("300001");
    // Child 2 of the list is the second photo row. Its first image lets the drag begin on a photo
    // rather than on the list.
    View photo = ((OpenTroopPhotoListAdapter.PhotoViewHolder) album.listView.getChildAt(2).getTag()).imageViews[0];
    int[] list = new int[2];
    int[] at = new int[2];
    album.listView.getLocationInWindow(list);
    photo.getLocationInWindow(at);
    // Window positions are turned into list coordinates: the photo's top minus the list's top,
    // plus half the photo's height, gives the photo's centre.
    float y = at[1] - list[1] + photo.getHeight() / 2f;
    // the photo takes the down, the list the moves
    drag(y, y - 100);
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    // No refresh time was saved, so the upward drag was not a refresh. The 14 photos are the first
    // page of 8 plus the next page.
    assertEquals(0, album.app.getPreferences().getLong("open_troop_photo_last_refresh_time", 0));
    assertEquals(14, album.photos.size());
  }

  @Test
  public void loadMoreFailureShowsTheToast() {
    // Group 300009 is sent as the code, so the load-more request made on the footer click fails.
    open("300009");
    footer().performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals("加载更多失败", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void tappingAPhotoOpensTheViewerAtThatPhotoWithItsThumbnailRect() {
    open("300001");
    OpenTroopPhotoListAdapter.PhotoViewHolder second = (OpenTroopPhotoListAdapter.PhotoViewHolder) album.listView.getChildAt(2).getTag();
    // The first image of the second photo row is the fifth photo overall, after a full first row
    // of four, hence curindex 4.
    second.imageViews[0].performClick();
    Intent viewer = shadowOf(album).getNextStartedActivity();
    assertEquals(QunAlbumPictureViewer.class.getName(), viewer.getComponent().getClassName());
    assertEquals(4, viewer.getIntExtra("curindex", -1));
    ArrayList<PhotoInfo> photos = viewer.getParcelableArrayListExtra("picturelist");
    // The viewer gets the whole list of eight, not only the tapped photo.
    assertEquals(8, photos.size());
    assertEquals("http://qun.photo.example/300001/5.png", photos.get(4).url);
    assertNotNull(photos.get(4).cutInfo);
    // cutInfo.rect holds left, top, right and bottom, so right minus left must match the
    // thumbnail's width on screen.
    assertEquals(second.imageViews[0].getWidth(), photos.get(4).cutInfo.rect[2] - photos.get(4).cutInfo.rect[0]);
    // a second tap is ignored until the album is shown again
    second.imageViews[0].performClick();
    assertEquals(null, shadowOf(album).getNextStartedActivity());
  }
}
