/*
 * Robolectric tests for the picture viewer, reached the way a user reaches it. openFromAlbum
 * starts the album, taps a photo, builds the viewer from the intent the album started, gives it
 * window focus and records the clock in time. Gestures are built from touch(), which moves time
 * forward 50 ms per event so events always arrive in order. doubleTap and pinch add looper idling
 * so animations settle before assertions. page() and image() find pager children by their Integer
 * tag position. Native graphics let draw() render the window into a real bitmap, which the closing
 * animation needs to move forward.
 */
package com.tencent.mobileqq.troop.ablum.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.R;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.mobileqq.troop.ablum.adapter.OpenTroopPhotoListAdapter;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;
import com.tencent.mobileqq.troop.data.TroopImageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import standin.server.Photo;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics give a real Canvas and Bitmap for draw().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class QunAlbumPictureViewerTest {
  private QunAlbumPictureViewer viewer;
  /**
   * Timestamp of the last synthesized event. openFromAlbum sets it, and each touch() adds 50 ms
   * before use.
   */
  private long time;

  @Before
  public void setUp() {
    TroopServer.reset();
    BaseApplicationImpl.getApplication().login("10001");
  }

  /** Opens the album from the card's first page, taps its photo at the given row and column. */
  private void openFromAlbum(int row, int column) {
    ArrayList<OpenTroopPhotoData> page = new ArrayList<OpenTroopPhotoData>();
    for (Photo p : Photo.page(TroopServer.get().group(300001L), 0, TroopImageManager.PAGE_SIZE)) {
      page.add(new OpenTroopPhotoData(p.url, p.name, p.timestamp));
    }
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), OpenTroopViewPhotoActivity.class);
    intent.putExtra("troop_uin", "300001");
    intent.putExtra("troop_code", "300001");
    intent.putParcelableArrayListExtra("troop_imgs", page);
    OpenTroopViewPhotoActivity album = Robolectric.buildActivity(OpenTroopViewPhotoActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    ((OpenTroopPhotoListAdapter.PhotoViewHolder) album.listView.getChildAt(row + 1).getTag()).imageViews[column].performClick();
    // windowFocusChanged(true) hands the viewer window focus as the system would after showing it.
    // Then 100 ms of idling lets it settle.
    viewer = Robolectric.buildActivity(QunAlbumPictureViewer.class, shadowOf(album).getNextStartedActivity()).setup().windowFocusChanged(true).get();
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    time = SystemClock.uptimeMillis();
  }

  /**
   * Only pages the pager has created are children, so this returns null for a position not built,
   * and image() would then throw.
   */
  private View page(int position) {
    for (int i = 0; i < viewer.viewPager.getChildCount(); i++) {
      View child = viewer.viewPager.getChildAt(i);
      if (((Integer) child.getTag()) == position) {
        return child;
      }
    }
    return null;
  }

  private AsyncMultiTransformImageView image(int position) {
    return (AsyncMultiTransformImageView) page(position).findViewById(R.id.pic_item);
  }

  private void touch(View view, int action, float x, float y) {
    time += 50;
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
  }

  /**
   * Two down/up pairs at the screen centre, 50 ms apart, make a double tap. The 400 ms idle
   * finishes the zoom animation and any pending single-tap timeout.
   */
  private void doubleTap(View view) {
    for (int i = 0; i < 2; i++) {
      touch(view, MotionEvent.ACTION_DOWN, 400, 600);
      touch(view, MotionEvent.ACTION_UP, 400, 600);
    }
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
  }

  /**
   * Pointer 0 goes down at the left end, pointer 1 joins at span from, both move to span to,
   * pointer 1 lifts, then pointer 0. Both stay symmetric about x 400 at y 600, so pinch(100, 800)
   * moves the fingers from 350 and 450 out to 0 and 800.
   */
  private void pinch(View view, float from, float to) {
    MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
    props[0].id = 0;
    props[1].id = 1;
    touch(view, MotionEvent.ACTION_DOWN, 400 - from / 2, 600);
    float[][] spans = {{from, from}, {to, to}, {to, to}};
    // Pointer index 1 is shifted into the action's index bits so the down and up refer to the
    // second finger.
    int[] actions = {MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_MOVE,
        MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
    for (int i = 0; i < 3; i++) {
      MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
      coords[0].x = 400 - spans[i][0] / 2;
      coords[1].x = 400 + spans[i][1] / 2;
      coords[0].y = coords[1].y = 600;
      time += 50;
      // Two pointers, no meta or button state, x and y precision 1, and zero device, edge flags,
      // source and flags.
      view.dispatchTouchEvent(MotionEvent.obtain(time, time, actions[i], 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
    touch(view, MotionEvent.ACTION_UP, 400 + to / 2, 600);
    // 300 ms lets the scale snap back into its limits.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
  }

  /**
   * Draws the whole decor view into an offscreen ARGB bitmap so draw-driven animation steps run.
   */
  private void draw() {
    View root = viewer.getWindow().getDecorView();
    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
  }

  @Test
  public void opensAtTheTappedPhotoWithTheFullImageAndTheDots() {
    openFromAlbum(2, 1);
    // Row 2, column 1 is index 6: the first row holds photos 0–3, the next row photo 4, and row 2
    // starts at 5.
    assertEquals(6, viewer.viewPager.getCurrentItem());
    assertEquals(URLDrawable.SUCCESSED, ((URLDrawable) image(6).getDrawable()).getStatus());
    View dots = viewer.findViewById(com.tencent.mobileqq.troop.ablum.preview.R.id.question_choice_picture_preview_bottom_bar_dot_numbers);
    assertEquals(View.VISIBLE, dots.getVisibility());
    // The dot strip's first child holds one dot per photo, and the seventh dot is selected.
    assertTrue(((android.view.ViewGroup) ((DotNumberView) dots).getChildAt(0)).getChildAt(6).isSelected());
  }

  @Test
  public void swipingLeftShowsTheNextPhotoAndLoadsItWithTheZoomHintShownOnce() {
    openFromAlbum(0, 0);
    View image = image(0);
    // A 400 px leftward swipe, from x 600 to 200, over the current image.
    touch(image, MotionEvent.ACTION_DOWN, 600, 600);
    touch(image, MotionEvent.ACTION_MOVE, 500, 600);
    touch(image, MotionEvent.ACTION_MOVE, 200, 600);
    touch(image, MotionEvent.ACTION_UP, 200, 600);
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(1, viewer.viewPager.getCurrentItem());
    assertEquals(1, viewer.currentIndex);
    assertEquals(URLDrawable.SUCCESSED, ((URLDrawable) image(1).getDrawable()).getStatus());
    // Exactly one toast, the zoom hint, after moving to a new photo.
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("双击或双指张开可放大图片", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void doubleTapTogglesTwiceTheSizeAndBack() {
    openFromAlbum(0, 0);
    AsyncMultiTransformImageView image = image(0);
    doubleTap(image);
    // The first double tap doubles the scale; the second returns it to 1 and leaves the pager on
    // its page.
    assertEquals(2.0f, image.getScale(), 0.01f);
    doubleTap(image);
    assertEquals(1.0f, image.getScale(), 0.01f);
    assertEquals(0, viewer.viewPager.getCurrentItem());
  }

  @Test
  public void aZoomedImagePansWithTheFingerAndKeepsGoingAfterAFastHorizontalFling() {
    openFromAlbum(0, 0);
    AsyncMultiTransformImageView image = image(0);
    doubleTap(image);
    float left = image.getDisplayRect().left;
    touch(image, MotionEvent.ACTION_DOWN, 400, 600);
    // Moves at x 370, 340, 310, 280 and 250. Pulling time back 40 before each 50 ms step puts the
    // events 10 ms apart, so the release reads as a fast fling.
    for (int x = 370; x >= 250; x -= 30) {
      time -= 40;
      touch(image, MotionEvent.ACTION_MOVE, x, 600);
    }
    // While zoomed, the image follows the finger exactly: 150 px from x 400 to 250.
    assertEquals(left - 150, image.getDisplayRect().left, 1f);
    time -= 40;
    touch(image, MotionEvent.ACTION_UP, 250, 600);
    // Advance 16 ms and run one task at a time, for at most 200 frames, until the looper is idle,
    // so the fling runs frame by frame.
    for (int i = 0; i < 200 && !shadowOf(getMainLooper()).isIdle(); i++) {
      ShadowSystemClock.advanceBy(Duration.ofMillis(16));
      shadowOf(getMainLooper()).runOneTask();
    }
    // After release the image keeps moving well past the 150 px the finger dragged, without
    // leaving the page.
    assertTrue(image.getDisplayRect().left < left - 300);
    assertEquals(0, viewer.viewPager.getCurrentItem());
  }

  @Test
  public void pinchZoomSnapsBackIntoItsLimits() {
    openFromAlbum(0, 0);
    AsyncMultiTransformImageView image = image(0);
    // A span ratio of 8 is asked for, but the scale ends at 4. Pinching back from 800 to 100 ends
    // at 1, not below.
    pinch(image, 100, 800);
    assertEquals(4.0f, image.getScale(), 0.01f);
    pinch(image, 800, 100);
    assertEquals(1.0f, image.getScale(), 0.01f);
  }

  @Test
  public void singleTapShrinksBackToTheThumbnailAndCloses() {
    openFromAlbum(0, 2);
    touch(image(2), MotionEvent.ACTION_DOWN, 400, 600);
    touch(image(2), MotionEvent.ACTION_UP, 400, 600);
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    // The single tap starts the shrink-back animation rather than finishing at once.
    assertTrue(viewer.animatingOut);
    // Up to six rounds of drawing and idling give the animation frames until the activity
    // finishes.
    for (int i = 0; i < 6 && !viewer.isFinishing(); i++) {
      draw();
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }
    assertTrue(viewer.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
  }

  @Test
  public void backKeyAlsoShrinksBackAndCloses() {
    openFromAlbum(1, 0);
    // onKeyDown returns true, so the viewer consumes back itself and runs the same close
    // animation.
    assertTrue(viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    for (int i = 0; i < 6 && !viewer.isFinishing(); i++) {
      draw();
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }
    assertTrue(viewer.isFinishing());
  }

  @Test
  public void onMobileDataOnlyTheShownPhotoLoadsUntilADragRevealsTheNext() {
    openFromAlbum(0, 0);
    // With preloadFlag 17 the neighbouring page has no drawable yet.
    assertEquals(17, viewer.preloadFlag);
    assertNull(image(1).getDrawable());
    View image = image(0);
    // A 100 px leftward drag with no up is enough to bring page 1 into view and start its load.
    touch(image, MotionEvent.ACTION_DOWN, 600, 600);
    touch(image, MotionEvent.ACTION_MOVE, 560, 600);
    touch(image, MotionEvent.ACTION_MOVE, 500, 600);
    shadowOf(getMainLooper()).idle();
    assertEquals(URLDrawable.SUCCESSED, ((URLDrawable) image(1).getDrawable()).getStatus());
  }
}
