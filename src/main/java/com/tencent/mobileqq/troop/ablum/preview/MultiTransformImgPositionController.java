/*
 * Turns touch events on a zoomable preview image into gestures: taps, double taps, long presses,
 * panning and flinging the image, pinch zoom, and passing horizontal drags to the enclosing view
 * pager. onTouchEvent receives every event and keeps gesture state in fields that persist between
 * events: touchMode, the pending-tap flags, copies of the last down and up events, and the last
 * touch position. Timed decisions go through a PositionHandler using message codes 1, 2 and 3. A
 * release in scroll mode calls fling, which drives a Scroller through a FlingScrollRunnable posted
 * on the image view. The static accessors expose the private state to code outside the class.
 */
package com.tencent.mobileqq.troop.ablum.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

import unnamed.FlingScrollRunnable;
import unnamed.PositionHandler;

public class MultiTransformImgPositionController
{
  public interface OnDoubleTapListener
  {
    boolean onSingleTapConfirmed(MotionEvent paramMotionEvent);

    boolean onDoubleTap(MotionEvent paramMotionEvent);

    boolean onDoubleTapEvent(MotionEvent paramMotionEvent);
  }

  public interface OnGestureListener
  {
    boolean onDown(MotionEvent paramMotionEvent);

    boolean onUp(MotionEvent paramMotionEvent);

    boolean onShowPress(MotionEvent paramMotionEvent);

    boolean onSingleTapUp(MotionEvent paramMotionEvent);

    boolean onLongPress(MotionEvent paramMotionEvent);
  }

  /**
   * Told when a fling of the zoomed image starts and when it has run out.
   */
  public interface OnImageFlingListener
  {
    void onFling();

    void onFlingEnd();
  }

  /**
   * touchMode values are 0 none, 1 scroll of the image, 2 pinch zoom and 3 pager drag; each
   * PENDING name shares the number of its mode.
   */
  private static final int MODE_DRAG = 3;
  private static final int MODE_NONE = 0;
  private static final int MODE_PENDING_DRAG = 3;
  private static final int MODE_PENDING_SCROLL = 1;
  private static final int MODE_PENDING_ZOOM = 2;
  private static final int MODE_SCROLL = 1;
  private static final int MODE_ZOOM = 2;
  private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
  private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
  private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
  private float downX;
  private float downY;
  private float startScale;
  /**
   * When true, a double tap toggles the scale between 1 and 2.
   */
  boolean autoZoomEnabled = true;
  private PointF pinchCenter = new PointF();
  private float pinchStartDistance;
  /**
   * Created on the first fling and reused afterwards; stopFling removes it from the view's queue.
   */
  Runnable flingRunnable;
  PositionHandler handler;
  /**
   * Copy of the latest ACTION_DOWN, used for the double-tap distance check and passed to
   * onLongPress; the old copy is recycled before each replacement.
   */
  private MotionEvent currentDownEvent;
  private OnDoubleTapListener doubleTapListener;
  private OnGestureListener gestureListener;
  private OnImageFlingListener imageFlingListener;
  /**
   * Copy of the last ACTION_UP; its time bounds the gap before a second tap.
   */
  private MotionEvent previousUpEvent;
  private boolean isLongPressed;
  private boolean isDoubleTap;
  private boolean isTouching;
  private boolean isTapPending;
  /**
   * Cleared once the finger moves past the touch slop; while it is set, a release reports
   * onSingleTapUp.
   */
  private boolean isSingleTapPending;
  boolean longPressEnabled;
  private Scroller scroller;
  /**
   * 400 is 20 squared, so isTapPending is cleared once the finger strays more than 20 pixels,
   * which rules out a double tap.
   */
  private int tapCancelDistanceSquare = 400;
  int touchMode = 0;
  private int touchSlop;
  private int minimumFlingVelocity;
  private int maximumFlingVelocity;
  /**
   * Squared thresholds let distances be compared without a square root.
   */
  private int touchSlopSquare;
  private int doubleTapSlopSquare;
  private VelocityTracker velocityTracker;

  // Accessors used by the fling runnable and the gesture handler
  public static float getDownX(MultiTransformImgPositionController paramController)
  {
    return paramController.downX;
  }

  /**
   * Returns the stored value so a caller can assign and use it in one expression.
   */
  public static float setDownX(MultiTransformImgPositionController paramController, float paramFloat)
  {
    paramController.downX = paramFloat;
    return paramFloat;
  }

  public static MotionEvent getCurrentDownEvent(MultiTransformImgPositionController paramController)
  {
    return paramController.currentDownEvent;
  }

  public static Scroller getScroller(MultiTransformImgPositionController paramController)
  {
    return paramController.scroller;
  }

  public static OnDoubleTapListener getDoubleTapListener(MultiTransformImgPositionController paramController)
  {
    return paramController.doubleTapListener;
  }

  public static OnImageFlingListener getImageFlingListener(MultiTransformImgPositionController paramController)
  {
    return paramController.imageFlingListener;
  }

  public static void dispatchLongPress(MultiTransformImgPositionController paramController)
  {
    paramController.onLongPress();
  }

  public static boolean isTouching(MultiTransformImgPositionController paramController)
  {
    return paramController.isTouching;
  }

  public static float getDownY(MultiTransformImgPositionController paramController)
  {
    return paramController.downY;
  }

  public static float setDownY(MultiTransformImgPositionController paramController, float paramFloat)
  {
    paramController.downY = paramFloat;
    return paramFloat;
  }

  public MultiTransformImgPositionController(Context paramContext)
  {
    // Reads the device's scaled touch slop, fling velocity limits and double-tap slop, and squares
    // both slops once for the later distance comparisons.
    ViewConfiguration localViewConfiguration = ViewConfiguration.get(paramContext);
    this.scroller = new Scroller(paramContext);
    this.handler = new PositionHandler(this);
    this.touchSlop = localViewConfiguration.getScaledTouchSlop();
    this.minimumFlingVelocity = localViewConfiguration.getScaledMinimumFlingVelocity();
    this.maximumFlingVelocity = localViewConfiguration.getScaledMaximumFlingVelocity();
    int i1 = localViewConfiguration.getScaledDoubleTapSlop();
    this.touchSlopSquare = (this.touchSlop * this.touchSlop);
    this.doubleTapSlopSquare = (i1 * i1);
  }

  public void setOnDoubleTapListener(OnDoubleTapListener paramOnDoubleTapListener)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD0h3tOt4qTD8695wqDJld02M8Hyz8USBENye0DqYMhrIOqU74i2oZMpQ7Q+wyrzxIM=", 0);
    this.doubleTapListener = paramOnDoubleTapListener;
  }

  public void setOnGestureListener(OnGestureListener paramOnGestureListener)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD0h3tOt4qTD8+Eb41Xb6vLOuGDfqQgjjDbZSVXpX7BonNfUxZymRRaALnG2Qkf/STM=", 0);
    this.gestureListener = paramOnGestureListener;
  }

  public void setLongPressEnabled(boolean paramBoolean)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD3isZPn/+OlIwhRQyoa04rMzcos6ytJA1lfZfdXiQ24I54rwPz+MVS9", 0);
    this.longPressEnabled = paramBoolean;
  }

  public void setOnImageFlingListener(OnImageFlingListener paramOnImageFlingListener)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD0h3tOt4qTD8/xl/evqcyCJiBs43Fw0gywpbYtiq0UjMk1wrquIAxEjeK7/jGAJJdEuwhqtYI6VRw==", 0);
    this.imageFlingListener = paramOnImageFlingListener;
  }

  public void setAutoZoomEnabled(boolean paramBoolean)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD0h3tOt4qTD8695wqDJld026tfdgM14C2NHanB9Ujq2PkDB8T7adDId", 0);
    this.autoZoomEnabled = paramBoolean;
  }

  public boolean isLongPressEnabled()
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD242GlrO3PTQ79h/OdrpyKQ+ktWxgZ2dvg=", 0);
    return this.longPressEnabled;
  }

  private void computeMidpoint(PointF paramPointF, MotionEvent paramMotionEvent)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD1y9w0wUyy1cuQpvPrCiVDhQiQ0DJyGqIn8QRr3153LDQ==", 0);
    // With one pointer the midpoint is that pointer; otherwise only pointers 0 and 1 count.
    // Example: (100,200) and (300,400) give (200,300).
    if (paramMotionEvent.getPointerCount() == 1)
    {
      paramPointF.set(paramMotionEvent.getX(), paramMotionEvent.getY());
      return;
    }
    paramPointF.set((paramMotionEvent.getX(1) + paramMotionEvent.getX(0)) / 2.0F, (paramMotionEvent.getY(1) + paramMotionEvent.getY(0)) / 2.0F);
  }

  private float computeSpacing(MotionEvent paramMotionEvent)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD0wW3Ov9DBmiW54OIm0qxrJrmP7w2I7WVYuwhqtYI6VRw==", 0);
    // Distance between pointers 0 and 1, so at least two pointers are needed. Example: dx 60 and
    // dy 80 give 100.
    float f1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
    float f2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
    float f3 = f1 * f1;
    float f4 = f2 * f2;
    return (float)Math.sqrt(f3 + f4);
  }

  public void fling(MultiTransformImageView paramMultiTransformImageView, int paramInt1, int paramInt2)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD2DejCqL3bMwc6Bnd3J1ySIWZjDxWTwMtGVgnu44lHI5Xq536SWCiNwnivA/P4xVL0=", 0);
    // Nothing happens unless at least one axis reaches the minimum fling velocity.
    if ((Math.abs(paramInt2) >= this.minimumFlingVelocity) || (Math.abs(paramInt1) >= this.minimumFlingVelocity))
    {
      RectF localRectF = paramMultiTransformImageView.getDisplayRect();
      if (localRectF != null)
      {
        // Overflow of the displayed image beyond the view, zero when it fits. The scroller starts
        // at 0,0 and may travel only into the overflow against the finger's direction. Example: a
        // 1500-wide image in a 1080-wide view with negative x velocity allows x from -420 to 0,
        // and with positive velocity from 0 to 420.
        int i1 = (int)Math.max(0.0F, localRectF.width() - paramMultiTransformImageView.getWidth());
        int i2 = (int)Math.max(0.0F, localRectF.height() - paramMultiTransformImageView.getHeight());
        int i3;
        if (paramInt1 <= 0)
        {
          i3 = -i1;
          i1 = 0;
        }
        else
        {
          i3 = 0;
        }
        int i4;
        if (paramInt2 <= 0)
        {
          i4 = -i2;
          i2 = 0;
        }
        else
        {
          i4 = 0;
        }
        if (this.flingRunnable == null)
          this.flingRunnable = new FlingScrollRunnable(this, paramMultiTransformImageView);
        // downX and downY are zeroed to match the scroller's 0,0 start; they are reachable from
        // outside through the static accessors.
        this.downX = 0.0F;
        this.downY = 0.0F;
        this.scroller.fling(0, 0, paramInt1, paramInt2, i3, i1, i4, i2);
        paramMultiTransformImageView.post(this.flingRunnable);
        if (this.imageFlingListener != null)
          this.imageFlingListener.onFling();
      }
    }
  }

  public void stopFling(MultiTransformImageView paramMultiTransformImageView)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD1qgWPV1I4cD24shxQISBrk4Bd3uWADMjrzCMenYfk4WQrKV06DjaCf", 0);
    // The scroller's motion is stopped first, then the pending runnable is removed so no further
    // step runs.
    this.scroller.forceFinished(true);
    if (this.flingRunnable != null)
      paramMultiTransformImageView.removeCallbacks(this.flingRunnable);
  }

  private void trackVelocity(MotionEvent paramMotionEvent)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD2RdpsacSiQPc3M01krQmxZbf99gEp8YgeEWBdQw8LBCJEDzvAMfGrvob7pLvl/RM3sTPEFuc4MgA==", 0);
    // Obtained on the first event of a gesture and recycled on release or cancel, so each gesture
    // starts with fresh samples.
    if (this.velocityTracker == null)
      this.velocityTracker = VelocityTracker.obtain();
    this.velocityTracker.addMovement(paramMotionEvent);
  }

  private void releaseVelocityTracker()
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD3yAqwBsKbV6GWL7rhMcnA8bf99gEp8Ygc+hatJa4R3Ew==", 0);
    if (this.velocityTracker != null)
    {
      this.velocityTracker.recycle();
      this.velocityTracker = null;
    }
  }

  @SuppressLint("InlinedApi")
  public boolean onTouchEvent(MultiTransformImageView paramMultiTransformImageView, MotionEvent paramMotionEvent)
  {
    // Stays false for a cancel, for a down or second-finger down while the pager is dragging, and
    // for moves after a long press.
    boolean bool1 = false;
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD0chldp2N2Ymc5UBqcVlzxm+wfn4CVil1KVzelhX4wFZHoubq4Vl0Q7ob7pLvl/RM3sTPEFuc4MgA==", 0);
    // Every event, the down included, is fed to the tracker before dispatch so the release branch
    // can read a velocity.
    trackVelocity(paramMotionEvent);
    // Masking strips the pointer index bits, so a second finger going down or up arrives as
    // ACTION_POINTER_DOWN or ACTION_POINTER_UP.
    switch (Build.VERSION.SDK_INT >= 5 ? paramMotionEvent.getAction() & MotionEvent.ACTION_MASK : paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // While the pager is dragging, a new down is ignored and the drag state is left alone.
      if (!paramMultiTransformImageView.getViewPager().isDragging())
      {
        paramMultiTransformImageView.getViewPager().stopAnimation();
        if (this.doubleTapListener != null)
        {
          // Message 3 is posted at each down with a DOUBLE_TAP_TIMEOUT delay, so if it is still
          // pending the previous down came within that timeout. It is removed either way, leaving
          // at most one pending.
          boolean bool2 = this.handler.hasMessages(3);
          if (bool2)
            this.handler.removeMessages(3);
          if ((this.currentDownEvent != null) && (this.previousUpEvent != null) && (bool2) && (isDoubleTapConfirmed(this.currentDownEvent, this.previousUpEvent, paramMotionEvent)))
          {
            this.isDoubleTap = true;
            this.doubleTapListener.onDoubleTap(paramMotionEvent);
          }
          else
          {
            // Otherwise this down becomes a possible first tap.
            this.handler.sendEmptyMessageDelayed(3, DOUBLE_TAP_TIMEOUT);
          }
        }
        if (this.currentDownEvent != null)
          this.currentDownEvent.recycle();
        this.currentDownEvent = MotionEvent.obtain(paramMotionEvent);
        this.isSingleTapPending = true;
        this.isTapPending = true;
        this.isTouching = true;
        this.isLongPressed = false;
        if (this.longPressEnabled)
        {
          this.handler.removeMessages(2);
          // Message 2 is set for the down time plus the tap and long-press timeouts; it is removed
          // when the finger passes the slop, on release and on cancel.
          this.handler.sendEmptyMessageAtTime(2, this.currentDownEvent.getDownTime() + TAP_TIMEOUT + LONG_PRESS_TIMEOUT);
        }
        if (this.gestureListener != null)
          this.gestureListener.onDown(paramMotionEvent);
        this.downX = paramMotionEvent.getX();
        this.downY = paramMotionEvent.getY();
        // Touching the image halts any running fling.
        stopFling(paramMultiTransformImageView);
        bool1 = true;
      }
      break;
    case MotionEvent.ACTION_UP:
    {
      if (paramMultiTransformImageView.getViewPager().isDragging())
      {
        // In drag mode downX holds the last raw x, so this is the final horizontal delta given to
        // the pager to settle.
        float f5 = paramMotionEvent.getRawX() - this.downX;
        paramMultiTransformImageView.getViewPager().settleDrag(f5);
      }
      if (this.gestureListener != null)
        this.gestureListener.onUp(paramMotionEvent);
      this.isTouching = false;
      // A copy is taken because the framework may reuse the passed event after this call returns.
      MotionEvent localMotionEvent = MotionEvent.obtain(paramMotionEvent);
      // The branches are exclusive and checked in order: double tap, long press, unmoved tap, then
      // scroll fling.
      if (this.isDoubleTap)
      {
        this.doubleTapListener.onDoubleTapEvent(paramMotionEvent);
        if ((this.autoZoomEnabled) && (paramMultiTransformImageView.getDrawable() != null))
        {
          // Any scale other than exactly 1 animates back to 1; at exactly 1 it zooms to 2, both
          // centred on the view.
          if ((paramMultiTransformImageView.getScale() > 1.0F) || (paramMultiTransformImageView.getScale() < 1.0F))
            paramMultiTransformImageView.animateZoom(1.0F, paramMultiTransformImageView.getWidth() / 2, paramMultiTransformImageView.getHeight() / 2, 200.0F);
          else
            paramMultiTransformImageView.animateZoom(2.0F, paramMultiTransformImageView.getWidth() / 2, paramMultiTransformImageView.getHeight() / 2, 200.0F);
        }
      }
      else if (this.isLongPressed)
      {
        this.handler.removeMessages(3);
        this.isLongPressed = false;
      }
      else if (this.isSingleTapPending)
      {
        if (this.gestureListener != null)
          this.gestureListener.onSingleTapUp(paramMotionEvent);
      }
      else if (this.touchMode == 1)
      {
        // Velocity in pixels per second, capped at the system maximum.
        this.velocityTracker.computeCurrentVelocity(1000, this.maximumFlingVelocity);
        fling(paramMultiTransformImageView, (int)this.velocityTracker.getXVelocity(), (int)this.velocityTracker.getYVelocity());
      }
      if (this.previousUpEvent != null)
        this.previousUpEvent.recycle();
      this.previousUpEvent = localMotionEvent;
      // Resets for the next gesture. Message 3 is left pending, so a following down can still form
      // a double tap with this release.
      this.isDoubleTap = false;
      this.handler.removeMessages(1);
      this.handler.removeMessages(2);
      this.touchMode = 0;
      releaseVelocityTracker();
      bool1 = true;
      break;
    }
    case MotionEvent.ACTION_MOVE:
      // Once onLongPress has set isLongPressed, moves are neither handled nor consumed.
      if (!this.isLongPressed)
      {
        float f1 = paramMotionEvent.getY() - this.downY;
        float f2 = paramMotionEvent.getX() - this.downX;
        float f3 = Math.abs(f1);
        float f4 = Math.abs(f2);
        // Squared distance from the last stored position, truncated to int. Example: dx 6 and dy 8
        // give 100, past a touch slop of 8 (64) but within the 400 tap-cancel limit, so a double
        // tap is still possible.
        int i6 = (int)(f4 * f4 + f3 * f3);
        if (this.isSingleTapPending)
        {
          if (i6 > this.touchSlopSquare)
          {
            // Re-anchoring where the slop is crossed keeps the first scroll step from jumping by
            // the slop distance.
            this.downX = paramMotionEvent.getX();
            this.downY = paramMotionEvent.getY();
            this.isSingleTapPending = false;
            this.handler.removeMessages(3);
            this.handler.removeMessages(2);
          }
          if (i6 > this.tapCancelDistanceSquare)
            this.isTapPending = false;
        }
        if ((this.touchMode == 0) && (i6 > this.touchSlopSquare))
        {
          // At scale 1 or below a mostly horizontal move goes to the pager; downX switches to raw
          // screen x because pager deltas come from getRawX.
          if ((paramMultiTransformImageView.getScale() <= 1.0F) && (f4 > f3))
          {
            this.touchMode = 3;
            this.downX = paramMotionEvent.getRawX();
            paramMultiTransformImageView.getViewPager().beginDrag();
          }
          else if (paramMultiTransformImageView.getDrawable() != null)
          {
            this.touchMode = 1;
          }
        }
        if (this.touchMode == 1)
        {
          // downX and downY advance on each move, so f2 and f1 are per-event deltas.
          this.downX = paramMotionEvent.getX();
          this.downY = paramMotionEvent.getY();
          // translateAndFix returns edge flags; a left-edge flag with the finger moving right, or
          // a right-edge flag with it moving left, triggers the handover below.
          int i7 = paramMultiTransformImageView.translateAndFix(f2, f1);
          // Hand a horizontal scroll over to the pager once the image hits its edge
          if ((f4 > this.touchSlop) && (f4 > f3) && (((f2 > 0.0F) && ((MultiTransformImageView.EDGE_LEFT & i7) != 0)) || ((f2 < 0.0F) && ((i7 & MultiTransformImageView.EDGE_RIGHT) != 0))))
          {
            this.touchMode = 3;
            this.downX = paramMotionEvent.getRawX();
            paramMultiTransformImageView.getViewPager().beginDrag();
          }
        }
        else if (this.touchMode == 3)
        {
          // Incremental raw-x delta; beginDrag is called again if the pager stopped dragging in
          // between.
          float f6 = paramMotionEvent.getRawX() - this.downX;
          this.downX = paramMotionEvent.getRawX();
          if (!paramMultiTransformImageView.getViewPager().isDragging())
            paramMultiTransformImageView.getViewPager().beginDrag();
          paramMultiTransformImageView.getViewPager().dragBy(f6);
        }
        else if ((this.touchMode == 2) && (paramMotionEvent.getPointerCount() == 2))
        {
          // The new scale is the start scale times the ratio of spacings, about the centre fixed
          // at pinch start. Example: spacing going from 200 to 300 from scale 1.5 gives 2.25.
          paramMultiTransformImageView.zoomOutTo(computeSpacing(paramMotionEvent) / this.pinchStartDistance * this.startScale, this.pinchCenter.x, this.pinchCenter.y);
        }
        bool1 = true;
      }
      break;
    case MotionEvent.ACTION_CANCEL:
      // A cancel settles any pager drag and clears all gesture state, including the pending
      // double-tap message.
      if (paramMultiTransformImageView.getViewPager().isDragging())
      {
        float f7 = paramMotionEvent.getRawX() - this.downX;
        paramMultiTransformImageView.getViewPager().settleDrag(f7);
      }
      this.touchMode = 0;
      cancelGestures();
      break;
    case MotionEvent.ACTION_POINTER_DOWN:
      if (!paramMultiTransformImageView.getViewPager().isDragging())
      {
        // Only the second finger starts a zoom, and only when an image is present; spacing, scale
        // and centre are captured once here.
        if ((paramMotionEvent.getPointerCount() == 2) && (paramMultiTransformImageView.getDrawable() != null))
        {
          this.touchMode = 2;
          this.pinchStartDistance = computeSpacing(paramMotionEvent);
          this.startScale = paramMultiTransformImageView.getScale();
          computeMidpoint(this.pinchCenter, paramMotionEvent);
        }
        bool1 = true;
      }
      break;
    case MotionEvent.ACTION_POINTER_UP:
      // The pointer count still includes the lifting finger, so 2 means the pinch is ending; a
      // scale outside min..max animates back to the nearest limit.
      if ((paramMotionEvent.getPointerCount() == 2) && (this.touchMode == 2))
      {
        if (paramMultiTransformImageView.getScale() < paramMultiTransformImageView.getMinScale())
          paramMultiTransformImageView.animateZoom(paramMultiTransformImageView.getMinScale(), paramMultiTransformImageView.getWidth() / 2, paramMultiTransformImageView.getHeight() / 2, 200.0F);
        else if (paramMultiTransformImageView.getScale() > paramMultiTransformImageView.getMaxScale())
          paramMultiTransformImageView.animateZoom(paramMultiTransformImageView.getMaxScale(), paramMultiTransformImageView.getWidth() / 2, paramMultiTransformImageView.getHeight() / 2, 200.0F);
      }
      bool1 = true;
      break;
    default:
      break;
    }
    return bool1;
  }

  private boolean isDoubleTapConfirmed(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, MotionEvent paramMotionEvent3)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD1U3AdCes79vpPQrcu5LKbWREy0t8TMDBh/16nCS81su/Wu+psj1IFU2doct3jAoU18Bv4p96sJx2VsWjHuUbc0", 0);
    // Three checks: the first tap never strayed over 20 pixels, the second down came within
    // DOUBLE_TAP_TIMEOUT of the first up, and the two downs lie inside the double-tap slop.
    // Example: downs 30 px apart across and 40 down give 2500, a double tap only if the slop
    // exceeds 50.
    if ((this.isTapPending) && (paramMotionEvent3.getEventTime() - paramMotionEvent2.getEventTime() <= DOUBLE_TAP_TIMEOUT))
    {
      int i1 = (int)paramMotionEvent1.getX() - (int)paramMotionEvent3.getX();
      int i2 = (int)paramMotionEvent1.getY() - (int)paramMotionEvent3.getY();
      if (i1 * i1 + i2 * i2 < this.doubleTapSlopSquare)
        return true;
    }
    return false;
  }

  private void cancelGestures()
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD2gFjepVdSLGG8qRLLg6dXx", 0);
    // Clears all three timed messages, unlike a normal release, which keeps message 3.
    this.handler.removeMessages(1);
    this.handler.removeMessages(2);
    this.handler.removeMessages(3);
    this.isDoubleTap = false;
    this.isTouching = false;
    this.isSingleTapPending = false;
    this.isTapPending = false;
    if (this.isLongPressed)
      this.isLongPressed = false;
    releaseVelocityTracker();
  }

  private void onLongPress()
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD2pI2O2WSvAUijr/C0pVxVEZ+zLpVUXaUU=", 0);
    // Removing message 3 stops the next down from pairing with this press as a double tap;
    // isLongPressed makes moves ignored and the release skip tap handling.
    this.handler.removeMessages(3);
    this.isLongPressed = true;
    if (this.gestureListener != null)
      this.gestureListener.onLongPress(this.currentDownEvent);
  }
}
