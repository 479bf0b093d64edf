/*
 * An image view that draws its drawable through two matrices: a fit matrix that scales and centers
 * the drawable into the content area, and a user matrix that collects zoom, rotation and pan.
 * Their product is pushed to the view as its image matrix only when transforms are enabled and the
 * scale type is MATRIX. Touch events go to a gesture controller, while zoom and pan methods
 * post-scale or post-translate the user matrix and then call fixTranslation to re-center the image
 * or pin its edges. setCutRect and setPictureCutInfo each arm a one-shot animation that takes over
 * onDraw, moving the bitmap between a cut rectangle and the image's display rect and then
 * notifying a listener.
 */
package com.tencent.mobileqq.troop.ablum.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.tencent.image.URLDrawable;
import com.tencent.image.URLImageView;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.data.PictureCutInfo;
import com.tencent.mobileqq.troop.ablum.util.ViscousFluidInterpolator;

import unnamed.ImageRedrawRunnable;
import unnamed.ImageRefreshRunnable;
import unnamed.ScaleAnimationRunnable;

public class MultiTransformImageView extends URLImageView
{
  /**
   * Told when the animation from the cut rect to the image (accelerate) or back (viscous) ends.
   */
  public interface AnimationOverListener
  {
    /**
     * Called from drawAccelerateFrame on the draw after its last interpolated frame. It is also
     * called at once when that animation cannot start because there is no cut rect or no drawable.
     */
    void onAccelerateAnimationOver();

    /**
     * Called from drawViscousFrame on the draw after its last interpolated frame. It is also
     * called at once when there is no cut rect or no drawable to animate.
     */
    void onViscousAnimationOver();
  }

  public static final float DEFAULT_SCALE = 1.0F;
  public static final float DEFAULT_ZOOM_STEP = 0.2F;
  /**
   * Bit flags that fixTranslation ORs into its result to report which edges it pulled back. The
   * static block assigns them 1, 2, 4 and 8, so any combination can be tested with a bitwise AND.
   */
  public static int EDGE_BOTTOM;
  public static int EDGE_LEFT;
  public static int EDGE_RIGHT;
  public static int EDGE_TOP;
  public static final float MAX_SCALE_LIMIT = 4.0F;
  /**
   * States shared by both cut-rect animations. START stamps the clock on the next draw, RUNNING
   * draws interpolated frames, and END draws normally and notifies the listener. The state fields
   * below use the literal values of these constants.
   */
  private static final int STATE_END = 3;
  private static final int STATE_RUNNING = 2;
  private static final int STATE_START = 1;
  private MultiTransformImageView.AnimationOverListener animationOverListener = null;
  /**
   * Starts at END (3), so no animation runs until setCutRect sets it to START.
   */
  private int accelerateAnimState = 3;
  /**
   * Both animations last 350 ms of uptime. The progress fraction is elapsed milliseconds divided
   * by these values.
   */
  private long accelerateDuration = 350L;
  AccelerateDecelerateInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
  /**
   * Shared by both animations, so arming one while the other is running restarts the clock that
   * both read.
   */
  private long animStartTime;
  /**
   * Read as {left, top, right, bottom}. The draw code subtracts the view's window location from
   * it, so the values are treated as window coordinates. The array is stored by reference, not
   * copied.
   */
  private int[] cutRect;
  /**
   * The image's display rect, captured on the first running frame. Both setters clear it so that
   * each new animation captures it again.
   */
  RectF cachedRect;
  /**
   * Added to the cut rect's height, and cutWidthPad to its width, only in the viscous animation.
   * The padding enlarges the target toward the right and the bottom, because the translation still
   * uses the cut rect's left and top.
   */
  private int cutHeightPad;
  private int cutOffset;
  private int cutWidthPad;
  /**
   * A single instance that every getDisplayMatrix call overwrites and returns, so callers must not
   * keep it across calls.
   */
  private final Matrix displayMatrix = new Matrix();
  /**
   * Receives every touch event, and holds the double-tap, long-press and listener settings that
   * the setters below forward to it.
   */
  private MultiTransformImgPositionController gestureController;
  protected Handler handler = new Handler();
  /**
   * The base transform rebuilt by updateFitMatrix. It is applied before userMatrix.
   */
  private Matrix fitMatrix = new Matrix();
  /**
   * The bounds that zoomTo clamps the user-matrix scale to. With these values a zoom of 1.0 is the
   * fitted size and 4.0 is four times that.
   */
  private float maxScale = 4.0F;
  private float minScale = 1.0F;
  /**
   * A scratch buffer reused by getMatrixValue, so every call overwrites all nine entries.
   */
  private final float[] matrixValues = new float[9];
  /**
   * Set when an image arrives before the view has a width. onLayout runs it once and then clears
   * it, and a second image set before layout replaces it.
   */
  private Runnable pendingAction = null;
  private int viscousAnimState = 3;
  private long viscousDuration = 350L;
  ViscousFluidInterpolator viscousInterpolator = new ViscousFluidInterpolator();
  /**
   * Holds zoom, rotation and pan, applied after fitMatrix in view space. getScale reads only this
   * matrix, so a scale of 1.0 means the image is at its fitted size.
   */
  private Matrix userMatrix = new Matrix();
  /**
   * onDraw checks this flag before useViscousAnim. If both are set, the viscous animation waits
   * until the accelerate one finishes.
   */
  private boolean useAccelerateAnim;
  private boolean useViscousAnim;
  private ViewPager viewPager;
  /**
   * The fraction used by zoomIn and zoomOut. With 0.2, zoomIn multiplies the scale by 1.2 and
   * zoomOut multiplies it by 0.8.
   */
  private float zoomStep = 0.2F;
  /**
   * Created lazily by ensureInterpolator. It stays null until animateZoom runs for the first time.
   */
  private Interpolator interpolator;
  /**
   * The scale type to restore when transforms are disabled. setScaleType updates it and
   * applyScaleType does not, so switching to MATRIX for transforms leaves the remembered type
   * intact.
   */
  private ScaleType scaleType;
  /**
   * Off by default. While it is off, isMatrixMode is false and the matrices are never pushed to
   * the view.
   */
  private boolean transformEnabled = false;

  static
  {
    EDGE_LEFT = 1;
    EDGE_TOP = 2;
    EDGE_RIGHT = 4;
    EDGE_BOTTOM = 8;
  }

  // Gives the zoom animation runnable access to the interpolator.
  public static Interpolator getInterpolator(MultiTransformImageView paramView)
  {
    // Returns null until ensureInterpolator has run. animateZoom calls ensureInterpolator before
    // posting its runnable.
    return paramView.interpolator;
  }

  public MultiTransformImageView(Context paramContext)
  {
    this(paramContext, null);
  }

  public MultiTransformImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public MultiTransformImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.gestureController = new MultiTransformImgPositionController(paramContext);
  }

  /**
   * Changes the base view's scale type without recording it in the scaleType field.
   * setTransformEnabled relies on this to switch to MATRIX and back.
   */
  private void applyScaleType(ScaleType paramScaleType)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TPUaI7N0Bgt40jFn/ghJwONST0OOYdIMcgT9I+Ur/SVc=", 0);
    super.setScaleType(paramScaleType);
  }

  // Zoom-out animation from the displayed image towards the cut rect.
  private void drawAccelerateFrame(Canvas paramCanvas)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1eBWY+fIsLywcxGhg+GEBiML+EEDQ1h3qKkIWVA0oRC9", 0);
    // This switch runs only while useAccelerateAnim is set, and each draw advances it by at most
    // one state.
    switch (this.accelerateAnimState)
    {
    // On the first draw after setCutRect only the clock is started. The image is not drawn on this
    // frame, and invalidate requests the first interpolated frame.
    case 1: 
      if ((this.cutRect != null) && (getDrawable() != null))
      {
        this.animStartTime = SystemClock.uptimeMillis();
        this.accelerateAnimState = 2;
        invalidate();
        break;
      }
      // With nothing to animate, the animation ends at once: the flag is cleared, the listener is
      // notified once and the view draws normally.
      this.accelerateAnimState = 3;
      this.useAccelerateAnim = false;
      if (this.animationOverListener != null) {
        this.animationOverListener.onAccelerateAnimationOver();
      }
      super.onDraw(paramCanvas);
      break;
    case 2: 
    {
      // Progress is the elapsed time over 350 ms; for example, 175 ms elapsed gives 0.5. Once it
      // reaches 1 the state becomes END, but this final frame is still drawn, and the next draw
      // takes case 3.
      float f1 = (float)(SystemClock.uptimeMillis() - this.animStartTime) / this.accelerateDuration;
      if (f1 >= 1.0F) {
        this.accelerateAnimState = 3;
      }
      float f2 = Math.min(f1, 1.0F);
      // The eased value is inverted, so f3 falls from 1 to 0. At 1 the bitmap sits on the cut
      // rect, and at 0 the canvas is untransformed and the bitmap fills the display rect.
      float f3 = 1.0F - this.accelerateInterpolator.getInterpolation(f2);
      // Computed once, on the first running frame, and reused by later frames, so a layout or zoom
      // change during the animation is not reflected.
      if (this.cachedRect == null) {
        this.cachedRect = getDisplayRect();
      }
      RectF localRectF1 = this.cachedRect;
      int[] arrayOfInt1 = this.cutRect;
      int[] arrayOfInt2 = new int[2];
      getLocationInWindow(arrayOfInt2);
      // Shifts the display rect into window coordinates by adding the view's window location, so
      // that it can be compared with cutRect.
      RectF localRectF2 = new RectF(localRectF1.left + arrayOfInt2[0], localRectF1.top + arrayOfInt2[1], localRectF1.right + arrayOfInt2[0], localRectF1.bottom + arrayOfInt2[1]);
      int i = (int)(localRectF2.right - localRectF2.left);
      int j = (int)(localRectF2.bottom - localRectF2.top);
      float f4 = (float)arrayOfInt1[2] - arrayOfInt1[0];
      float f5 = (float)arrayOfInt1[3] - arrayOfInt1[1];
      // The ratio of the cut size to the display size. For example, a cut 200 px wide over a
      // display rect 800 px wide gives 0.25.
      float f6 = f4 / i;
      float f7 = f5 / j;
      paramCanvas.save();
      // With f3 = 1, a point at the display rect's left edge L maps to T + f6·L, which is the cut
      // rect's left minus the window offset: the cut rect's position in view space. The
      // translation and scale both change linearly with f3 between that pose and the identity.
      paramCanvas.translate((arrayOfInt1[0] - arrayOfInt2[0] - (localRectF2.left - arrayOfInt2[0]) * f6) * f3, (arrayOfInt1[1] - arrayOfInt2[1] - (localRectF2.top - arrayOfInt2[1]) * f7) * f3);
      // The scale runs from f6 at f3 = 1 to 1 at f3 = 0. For example, with f6 = 0.25 and f3 = 0.5
      // the scale is 0.625.
      paramCanvas.scale(1.0F - (1.0F - f6) * f3, 1.0F - f3 * (1.0F - f7));
      Drawable localDrawable = getDrawable();
      if (localDrawable != null)
      {
        // Unwraps a URLDrawable to the drawable it currently shows. Only bitmap-backed drawables
        // are painted, so any other type draws nothing during the animation.
        if ((localDrawable instanceof URLDrawable)) {
          localDrawable = ((URLDrawable)localDrawable).getCurrDrawable();
        }
        if ((localDrawable instanceof BitmapDrawable)) {
          // Stretches the whole bitmap into the axis-aligned display rect. Any rotation in the
          // matrix is therefore not shown during the animation.
          paramCanvas.drawBitmap(((BitmapDrawable)localDrawable).getBitmap(), null, this.cachedRect, null);
        }
      }
      paramCanvas.restore();
      // Requests another frame, so the animation keeps running until the state reaches END.
      invalidate();
      break;
    }
    // Clears the flag so that later draws bypass this method. The listener therefore fires once
    // per animation.
    case 3: 
      this.useAccelerateAnim = false;
      super.onDraw(paramCanvas);
      if (this.animationOverListener != null) {
        this.animationOverListener.onAccelerateAnimationOver();
      }
      break;
    default: 
      break;
    }
  }

  // Zoom-in animation from the cut rect towards the displayed image.
  private void drawViscousFrame(Canvas paramCanvas)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1eBWY+fIsLyw82JLWFRlNawIes2oBA7+1eOoy+NWV3YP", 0);
    // This switch runs only while useViscousAnim is set. Unlike the accelerate animation, the
    // arming frame also draws the image normally.
    switch (this.viscousAnimState)
    {
    case 1: 
      if ((this.cutRect != null) && (getDrawable() != null))
      {
        this.animStartTime = SystemClock.uptimeMillis();
        this.viscousAnimState = 2;
        super.onDraw(paramCanvas);
        invalidate();
        break;
      }
      // With no cut rect or drawable, the animation ends at once, draws normally and notifies the
      // listener once.
      this.viscousAnimState = 3;
      this.useViscousAnim = false;
      super.onDraw(paramCanvas);
      if (this.animationOverListener != null) {
        this.animationOverListener.onViscousAnimationOver();
      }
      break;
    case 2: 
    {
      // Progress works as in the accelerate animation. For example, 350 ms or more elapsed clamps
      // to 1, and the state becomes END after this frame.
      float f1 = (float)(SystemClock.uptimeMillis() - this.animStartTime) / this.viscousDuration;
      if (f1 >= 1.0F) {
        this.viscousAnimState = 3;
      }
      float f2 = Math.min(f1, 1.0F);
      // Not inverted, so f3 rises from 0 to 1. The first frame is the plain display rect and the
      // last frame lands on the padded cut rect.
      float f3 = this.viscousInterpolator.getInterpolation(f2);
      if (this.cachedRect == null) {
        this.cachedRect = getDisplayRect();
      }
      RectF localRectF1 = this.cachedRect;
      int[] arrayOfInt1 = this.cutRect;
      int[] arrayOfInt2 = new int[2];
      getLocationInWindow(arrayOfInt2);
      RectF localRectF2 = new RectF(localRectF1.left + arrayOfInt2[0], localRectF1.top + arrayOfInt2[1], localRectF1.right + arrayOfInt2[0], localRectF1.bottom + arrayOfInt2[1]);
      int i = (int)(localRectF2.right - localRectF2.left);
      int j = (int)(localRectF2.bottom - localRectF2.top);
      // The padding enlarges the target. For example, a cut 200 px wide with cutWidthPad 20 gives
      // a target 220 px wide.
      float f4 = (float)arrayOfInt1[2] - arrayOfInt1[0] + this.cutWidthPad;
      float f5 = (float)arrayOfInt1[3] - arrayOfInt1[1] + this.cutHeightPad;
      float f6 = f4 / i;
      float f7 = f5 / j;
      paramCanvas.save();
      paramCanvas.translate((arrayOfInt1[0] - arrayOfInt2[0] - (localRectF2.left - arrayOfInt2[0]) * f6) * f3, (arrayOfInt1[1] - arrayOfInt2[1] - (localRectF2.top - arrayOfInt2[1]) * f7) * f3);
      paramCanvas.scale(1.0F - (1.0F - f6) * f3, 1.0F - f3 * (1.0F - f7));
      Drawable localDrawable = getDrawable();
      // Reads the drawable again for the null check, while the unwrapping and drawing below use
      // the earlier reference.
      if (getDrawable() != null)
      {
        if ((localDrawable instanceof URLDrawable)) {
          localDrawable = ((URLDrawable)localDrawable).getCurrDrawable();
        }
        if ((localDrawable instanceof BitmapDrawable)) {
          paramCanvas.drawBitmap(((BitmapDrawable)localDrawable).getBitmap(), null, this.cachedRect, null);
        }
      }
      paramCanvas.restore();
      invalidate();
      break;
    }
    // After the frame on the cut rect, this draw goes back to the normal image and notifies the
    // listener once.
    case 3: 
      this.useViscousAnim = false;
      super.onDraw(paramCanvas);
      if (this.animationOverListener != null) {
        this.animationOverListener.onViscousAnimationOver();
      }
      break;
    default: 
      break;
    }
  }

  /**
   * Reads the x scale, index 0. When it is about zero, for example under a 90° rotation where the
   * cosine is 0, it falls back to the absolute x skew, index 1. For a scale of 2 rotated 90°,
   * entry 0 is 0 and entry 1 is -2, giving 2.
   */
  private float getMatrixScale(Matrix paramMatrix)
  {
    float f;
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTWnlZlSqpieGRWm69w4dQgMQ==", 0);
    f = Math.abs(getMatrixValue(paramMatrix, 0));
    if (f - 0.0F >= 1.0E-006D) {
      return f;
    }
    return Math.abs(getMatrixValue(paramMatrix, 1));
  }

  /**
   * Copies all nine values into the shared buffer and returns one of them. Indexes follow the
   * layout of android.graphics.Matrix.
   */
  private float getMatrixValue(Matrix paramMatrix, int paramInt)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTWkJY5IwqyhzPP0cg4TEnjUjek9CUA2W9D", 0);
    paramMatrix.getValues(this.matrixValues);
    return this.matrixValues[paramInt];
  }

  /**
   * These three helpers only post-concatenate onto userMatrix, in view space. Callers must then
   * call applyTransform, directly or through fixTranslation, or the view will not change.
   */
  private void rotateMatrix(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QssDDNW/wUwURmRtZlpXh5u7FRqWpaNg74orDpqqITyCLW+Qr4khvs=", 0);
    this.userMatrix.postRotate(paramFloat1, paramFloat2, paramFloat3);
  }

  private void scaleMatrix(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QssDDNW/wUwKI2pXmPVfelZQuTlLnmoMCjhs1pu5MeDsy3ddnKlkTSeK8D8/jFUvQ==", 0);
    this.userMatrix.postScale(paramFloat1, paramFloat2, paramFloat3, paramFloat4);
  }

  private void translateMatrix(float paramFloat1, float paramFloat2)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QssDDNW/wUwDtLfqd3Uo8wXXZR0VtuydrMt3XZypZE0nivA/P4xVL0=", 0);
    this.userMatrix.postTranslate(paramFloat1, paramFloat2);
  }

  // Fits the drawable into the content area and centers it.
  private boolean updateFitMatrix()
  {
    // Returns false and changes nothing when not in matrix mode or when the content area is empty,
    // for example before layout.
    boolean bool = false;
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1fMvgRIf1fU+jGfq0pnKnb0TDLyie6svPJMmcWjphp9BzFGxyq7KRQ0=", 0);
    if (isMatrixMode())
    {
      float f1 = getContentWidth();
      float f2 = getContentHeight();
      if ((f1 > 0.0F) && (f2 > 0.0F))
      {
        Drawable localDrawable = getDrawable();
        Matrix localMatrix = this.fitMatrix;
        if (localDrawable == null)
        {
          localMatrix.reset();
        }
        else
        {
          float f3 = localDrawable.getIntrinsicHeight();
          float f4 = localDrawable.getIntrinsicWidth();
          // Scales the drawable to the content width. Only when the content is wider than it is
          // tall does the height also limit the scale.
          float f5 = f1 / f4;
          // For a 1920×1080 content area and a 1000×1000 image, the scale is min(1.92, 1.08) =
          // 1.08 and the image is centered at x = 420, y = 0.
          if (f1 > f2) {
            f5 = Math.min(f5, f2 / f3);
          }
          localMatrix.reset();
          localMatrix.postScale(f5, f5);
          // An image taller than the content area after scaling is centered only horizontally and
          // keeps its top at the content top. For example, 1000×4000 in 1080×1920 scales by 1.08
          // to 4320 px high.
          if (f3 * f5 > f2) {
            localMatrix.postTranslate((f1 - f5 * f4) / 2.0F, 0.0F);
          } else {
            localMatrix.postTranslate((f1 - f4 * f5) / 2.0F, (f2 - f5 * f3) / 2.0F);
          }
        }
        // Pushes fit × user to the view, so the existing zoom and pan are kept on top of the new
        // fit.
        applyTransform();
        bool = true;
      }
    }
    return bool;
  }

  // Keeps the image inside the view bounds; returns the edges that were hit.
  protected int fixTranslation(boolean paramBoolean1, boolean paramBoolean2)
  {
    int i = 0;
    float f2 = 0.0F;
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1eBWY+fIsLywWa3zNSQyzzS0MQvzstTDhbgB8tysrFR2", 0);
    // With no drawable, nothing moves and the method returns 0.
    Drawable localDrawable = getDrawable();
    if (localDrawable != null)
    {
      // Maps the drawable's intrinsic bounds through the full display matrix. The comparisons
      // below use the whole view size, padding included.
      RectF localRectF = new RectF(0.0F, 0.0F, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
      getDisplayMatrix().mapRect(localRectF);
      float f3 = localRectF.height();
      float f4 = localRectF.width();
      float f1;
      // Vertically, an image shorter than the view is centered and no edge is flagged. For
      // example, with a view 1920 high and an image 1000 high at top 300, dy = 460 − 300 = 160.
      // Otherwise a gap above pulls the image up and flags TOP, and a gap below pulls it down and
      // flags BOTTOM.
      if (paramBoolean2)
      {
        int j = getHeight();
        if (f3 < j)
        {
          f1 = (j - f3) / 2.0F - localRectF.top;
        }
        else if (localRectF.top > 0.0F)
        {
          i |= EDGE_TOP;
          f1 = -localRectF.top;
        }
        else if (localRectF.bottom < j)
        {
          i |= EDGE_BOTTOM;
          f1 = getHeight() - localRectF.bottom;
        }
        else
        {
          f1 = 0.0F;
        }
      }
      else
      {
        f1 = 0.0F;
      }
      // Horizontal fixing follows the same rules as the vertical case, flagging LEFT or RIGHT.
      if (paramBoolean1)
      {
        int k = getWidth();
        if (f4 < k)
        {
          f2 = (k - f4) / 2.0F - localRectF.left;
        }
        else if (localRectF.left > 0.0F)
        {
          i |= EDGE_LEFT;
          f2 = -localRectF.left;
        }
        else if (localRectF.right < k)
        {
          i |= EDGE_RIGHT;
          f2 = k - localRectF.right;
        }
      }
      // Both corrections go into one translation, and applyTransform then pushes the result.
      translateMatrix(f2, f1);
      applyTransform();
    }
    return i;
  }

  protected Matrix getDisplayMatrix()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTWu3hqmPYNswtOEpiJFQ9cnA==", 0);
    // Starts from fitMatrix and post-concatenates userMatrix, so user zoom and pan act in view
    // space on the already fitted image.
    this.displayMatrix.set(this.fitMatrix);
    this.displayMatrix.postConcat(this.userMatrix);
    return this.displayMatrix;
  }

  private int getContentHeight()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTW3V4lCvYFD1u9iHLecjWVEBwsG/YWV10k", 0);
    // Can be zero or negative before layout, so every caller checks for a positive value before
    // using it.
    return getHeight() - getPaddingTop() - getPaddingBottom();
  }

  private int getContentWidth()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTW3V4lCvYFD1vayuEr8sgzfMxRscquykUN", 0);
    return getWidth() - getPaddingLeft() - getPaddingRight();
  }

  public RectF getDisplayRect()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTWu3hqmPYNswuzC+plgE0Eap4rwPz+MVS9", 0);
    Drawable localDrawable = getDrawable();
    // Returns null when there is no drawable. Otherwise it returns a new rect each call: the
    // bounding box of the drawable's bounds under the current display matrix.
    if (localDrawable == null) {
      return null;
    }
    RectF localRectF = new RectF(0.0F, 0.0F, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
    getDisplayMatrix().mapRect(localRectF);
    return localRectF;
  }

  public float getMaxScale()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1TUy/NkgI9/qiJbieoeu/CkX5aietKYgSw==", 0);
    return this.maxScale;
  }

  public float getMinScale()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1TUy/NkgI9/qlbLufaAu9fAX5aietKYgSw==", 0);
    return this.minScale;
  }

  public float getScale()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTWM7WoQ+czpjYX5aietKYgSw==", 0);
    // Measures only the user matrix, so the result is independent of the fit scale.
    return getMatrixScale(this.userMatrix);
  }

  public Matrix getTransformMatrix()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTWu3hqmPYNswtdI0znKjt4k7PG7MDpY+9k", 0);
    // Returns a copy, so changing the result does not affect the view.
    return new Matrix(this.userMatrix);
  }

  public ViewPager getViewPager()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QFaSvsu3JTWiyMGXyqmKBbArqJixF+XKQ==", 0);
    return this.viewPager;
  }

  protected void animateZoom(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1X4Hmzw0s+aCLIRzvH2M99txlhXyiRBTEyjhs1pu5MeDsy3ddnKlkTS39r1KlCGyPg==", 0);
    // Captures the current scale and the wall-clock start time, then posts the runnable to the
    // view's queue. The interpolator is created first because the runnable reads it through
    // getInterpolator.
    float f = getScale();
    long l = System.currentTimeMillis();
    ensureInterpolator();
    post(new ScaleAnimationRunnable(this, l, paramFloat4, f, paramFloat1, paramFloat2, paramFloat3));
  }

  protected void applyTransform()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1X4Hmzw0s+aCuIlO/YeWKgYVnDj7hUeiQg==", 0);
    // Does nothing outside matrix mode. Matrix changes made meanwhile stay in userMatrix and
    // appear once transforms are enabled and the fit matrix is refreshed.
    if (isMatrixMode()) {
      setImageMatrix(getDisplayMatrix());
    }
  }

  protected void ensureInterpolator()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QLZmd9Kz0lsGesiYwWZigmAGqxpFlvalj6Fq0lrhHcT", 0);
    if (this.interpolator == null) {
      this.interpolator = new AccelerateDecelerateInterpolator();
    }
  }

  public boolean isMatrixMode()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1R+QqS3qyK4SL53+WgqaG2fM539004ueM24PJXyHPLZi", 0);
    return (this.transformEnabled) && (getScaleType() == ScaleType.MATRIX);
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1Y2pswil/aOo769DY+CtMnGpCFlQNKEQvQ==", 0);
    // The accelerate animation takes priority. Each animation method handles its own normal
    // drawing before and after its frames.
    if (this.useAccelerateAnim)
    {
      drawAccelerateFrame(paramCanvas);
      return;
    }
    if (this.useViscousAnim)
    {
      drawViscousFrame(paramCanvas);
      return;
    }
    super.onDraw(paramCanvas);
  }

  @Override
  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1Y2pswil/aOo6HrcHkr4bvub3TT79FElZuxM8QW5zgyA", 0);
    boolean bool;
    // Back key resets a zoomed-in image instead of leaving.
    if ((paramInt == KeyEvent.KEYCODE_BACK) && (getScale() > 1.0F))
    {
      zoomToCenter(1.0F);
      bool = true;
    }
    else
    {
      bool = super.onKeyUp(paramInt, paramKeyEvent);
    }
    return bool;
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1Y2pswil/aOosdhWejKAoho9ILuKjeYfS9DKSuDgS8Nv", 0);
    // Tracks the first back press and consumes it, so the base view never sees the key-down.
    // Repeated events go to super.
    if ((paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0))
    {
      paramKeyEvent.startTracking();
      return true;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1Y2pswil/aOoFzTcbX2c/ed0oYs+RyFBGdPWuH4CEJxGrrl0E5MK8AcuwhqtYI6VRw==", 0);
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    // A pending image refresh replaces the usual refit on this layout pass. It is cleared before
    // it runs, so it runs only once.
    if (this.pendingAction != null)
    {
      Runnable localRunnable = this.pendingAction;
      this.pendingAction = null;
      localRunnable.run();
      return;
    }
    if (getDrawable() != null) {
      updateFitMatrix();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1Y2pswil/aOobKnt/M3HxZQzXcPpOjdVlq5j+8NiO1lWLsIarWCOlUc=", 0);
    // Every touch event is delegated, and the controller's return value decides whether the event
    // is consumed.
    return this.gestureController.onTouchEvent(this, paramMotionEvent);
  }

  public void resetTransformMatrix()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QErvdSjlRwy9Re+9+yZRXxjRf5PYdwbfhnZ6wqEzbUC", 0);
    // Skips the redraw when there is no user transform to clear.
    if (this.userMatrix.isIdentity()) {
      return;
    }
    this.userMatrix.reset();
    applyTransform();
  }

  public void rotateBy(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QErvdSjlRwyww4cHodnniq+KKw6aqiE8iKZ3/I97gEOehoDXaA2194=", 0);
    // Rotates by the given degrees about the pivot and pushes the result at once. No edge fixing
    // follows, so a rotated image is not re-centered.
    rotateMatrix(paramFloat1, paramFloat2, paramFloat3);
    applyTransform();
  }

  public void rotateByCenter(float paramFloat)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QErvdSjlRwyww4cHodnniqviwBm2+QZsg==", 0);
    float f2 = getContentWidth() / 2.0F;
    float f1 = getContentHeight() / 2.0F;
    // Does nothing before layout, when the content size is not positive.
    if ((f2 <= 0.0F) || (f1 <= 0.0F)) {
      return;
    }
    rotateBy(paramFloat, f2, f1);
  }

  public void setAnimationOverListener(MultiTransformImageView.AnimationOverListener paramAnimationOverListener)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TNKZTeYgIGuHB2C5H5iucu7hg36kII4w2F/pR3Qs5SGQQFfRr0g77kEO0PsMq88SD", 0);
    this.animationOverListener = paramAnimationOverListener;
  }

  public void setCutRect(int[] paramArrayOfInt, int paramInt)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0Tjl0Z7a1VeLgYqFSaQ2GZtB+IcA4hNzqR", 0);
    // Arms the accelerate animation. Clearing cachedRect makes the first running frame capture the
    // current display rect.
    this.accelerateAnimState = 1;
    this.useAccelerateAnim = true;
    this.cachedRect = null;
    this.cutRect = paramArrayOfInt;
    this.cutOffset = paramInt;
    invalidate();
  }

  @Override
  public void setImageBitmap(Bitmap paramBitmap)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TPuM6u4dRzADoC0V6uFX/aMRH3fLr2Vl+", 0);
    super.setImageBitmap(paramBitmap);
    // Before the view has a width, refitting is deferred to the next onLayout.
    if (getWidth() <= 0)
    {
      this.pendingAction = new ImageRedrawRunnable(this);
      return;
    }
    updateFitMatrix();
  }

  @Override
  public void setImageDrawable(Drawable paramDrawable)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TJ8mp4pkU8zZh9aquH8TZhbaOcTJ82yw2nivA/P4xVL0=", 0);
    super.setImageDrawable(paramDrawable);
    // A null drawable resets both matrices. A new non-null drawable keeps the previous user zoom
    // and pan.
    if (paramDrawable == null)
    {
      this.userMatrix.reset();
      this.fitMatrix.reset();
      return;
    }
    if (getWidth() <= 0)
    {
      this.pendingAction = new ImageRefreshRunnable(this);
      return;
    }
    updateFitMatrix();
  }

  @Override
  public void setImageResource(int paramInt)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TqSB1Mlr9ltA5GZC63VKPTU4cAUgXzVEL", 0);
    super.setImageResource(paramInt);
    // Not deferred like the bitmap and drawable setters. If the view has no size yet,
    // updateFitMatrix returns false and the next setFrame or onLayout refits.
    updateFitMatrix();
  }

  @Override
  protected boolean setFrame(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TTLL5ymhQk0/T1rh+AhCcRq65dBOTCvAHLsIarWCOlUc=", 0);
    boolean bool = super.setFrame(paramInt1, paramInt2, paramInt3, paramInt4);
    // Refits on every size or position change. The user matrix is kept.
    updateFitMatrix();
    return bool;
  }

  @Override
  public void setImageURI(Uri paramUri)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TH3LKkxdf6e6vyHW0YdGtow==", 0);
    super.setImageURI(paramUri);
    updateFitMatrix();
  }

  public void setIsDoubleTapZoomEnabled(boolean paramBoolean)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0T3pvIAnd/PSJ8kVBI5vU2nLhKgLpygWefX2X3V4kNuCOeK8D8/jFUvQ==", 0);
    this.gestureController.setAutoZoomEnabled(paramBoolean);
  }

  public void setIsLongpressEnabled(boolean paramBoolean)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TTcprkxfFyLnWmR5GNJooFkdqcH1SOrY+QMHxPtp0Mh0=", 0);
    this.gestureController.setLongPressEnabled(paramBoolean);
  }

  public void setOnDoubleTapListener(MultiTransformImgPositionController.OnDoubleTapListener paramOnDoubleTapListener)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0ThhH+DlXtLQ/qlO+ItqGTKTGPrboWFpipr3nCoMmV3TYzwfLPxRIEQy5xtkJH/0kz", 0);
    this.gestureController.setOnDoubleTapListener(paramOnDoubleTapListener);
  }

  public void setOnGestureListener(MultiTransformImgPositionController.OnGestureListener paramOnGestureListener)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0T++MT4vSshmLZziIaQVqLkBAEnH2tmTFOPZCbe8fLazFDtD7DKvPEgw==", 0);
    this.gestureController.setOnGestureListener(paramOnGestureListener);
  }

  public void setOnImageFlingListener(MultiTransformImgPositionController.OnImageFlingListener paramOnImageFlingListener)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0Tsetvo9BsO44tgp8Z2tilhWV3Nk5cHIvlOsew+uQxgeBHSz3WkGCOLVPIji/g2ixK", 0);
    this.gestureController.setOnImageFlingListener(paramOnImageFlingListener);
  }

  public void setPictureCutInfo(PictureCutInfo paramPictureCutInfo)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TNP+Cnt7IQ6jgxYTPLRd8BPqRWSjS1BUo+67cY6/Snlg=", 0);
    // Arms the viscous animation. The rect becomes the cut rect, right and bottom become the width
    // and height padding, and left is stored as cutOffset. A null argument throws a
    // NullPointerException.
    this.viscousAnimState = 1;
    this.useViscousAnim = true;
    this.cachedRect = null;
    this.cutRect = paramPictureCutInfo.rect;
    this.cutOffset = paramPictureCutInfo.left;
    this.cutWidthPad = paramPictureCutInfo.right;
    this.cutHeightPad = paramPictureCutInfo.bottom;
    invalidate();
  }

  @Override
  public void setScaleType(ScaleType paramScaleType)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TPUaI7N0Bgt7tb70x9w+JwoE/SPlK/0lX", 0);
    super.setScaleType(paramScaleType);
    // Recorded as the type to restore when transforms are disabled.
    this.scaleType = paramScaleType;
  }

  public void setTransformEnabled(boolean paramBoolean)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0Tu3hqmPYNswt/CNLqUbJHF8eGyouffkcKyHbK2DcH4zs=", 0);
    // Setting the current value does nothing.
    if (this.transformEnabled != paramBoolean)
    {
      this.transformEnabled = paramBoolean;
      if (paramBoolean)
      {
        // Remembers the current type only if none was recorded, so enabling twice cannot lock in
        // MATRIX as the type to restore.
        if (this.scaleType == null) {
          this.scaleType = getScaleType();
        }
        applyScaleType(ScaleType.MATRIX);
      }
      else if (this.scaleType != null)
      {
        applyScaleType(this.scaleType);
      }
      // Refits after the switch. When disabling, this returns false because isMatrixMode is no
      // longer true.
      updateFitMatrix();
    }
  }

  public void setTransformMatrix(Matrix paramMatrix)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0Tu3hqmPYNswtdI0znKjt4kwYjKk/9dqUBnivA/P4xVL0=", 0);
    // Copies the values into userMatrix without pushing them to the view. The next applyTransform,
    // fix or refit shows them.
    this.userMatrix.set(paramMatrix);
  }

  public void setViewPager(ViewPager paramViewPager)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TiyMGXyqmKBZ9V64dTDfWnFg/VRCQMZuX", 0);
    this.viewPager = paramViewPager;
  }

  public void setZoomStep(float paramFloat)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TWb7+r7PC9FUISo7+dBVKQ54rwPz+MVS9", 0);
    // Values outside the open range (0, 1) are ignored silently, so zoomOut can never reach a
    // factor of zero or below.
    if ((paramFloat <= 0.0F) || (paramFloat >= 1.0F)) {
      return;
    }
    this.zoomStep = paramFloat;
  }

  public int translateAndFix(float paramFloat1, float paramFloat2)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1QssDDNW/wUwDtLfqd3Uo8zX4R42xA1iK6i3T3NjwY4rt/a9SpQhsj4=", 0);
    // Pans and then clamps. For example, dragging a wide image 50 px right while its left edge is
    // at 0 leaves the left at 50, so the fix pulls it back by −50 and returns EDGE_LEFT.
    translateMatrix(paramFloat1, paramFloat2);
    return fixTranslation(true, true);
  }

  public void zoomBy(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1ffAwSLJXN20hqHJqXbjytkimd/yPe4BDhMJpMZE7c35LsIarWCOlUc=", 0);
    // Multiplies the current scale by the factor, and zoomTo clamps the result. For example, 3.5 ×
    // 1.2 = 4.2 is clamped to 4.
    zoomTo(getScale() * paramFloat1, paramFloat2, paramFloat3);
  }

  public void zoomByCenter(float paramFloat)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1ffAwSLJXN20hqHJqXbjytkItb5CviSG+w==", 0);
    float f2 = getContentWidth() / 2.0F;
    float f1 = getContentHeight() / 2.0F;
    if ((f2 <= 0.0F) || (f1 <= 0.0F)) {
      return;
    }
    zoomBy(paramFloat, f2, f1);
  }

  public void zoomIn()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1ffAwSLJXN202RwsDGXyR20=", 0);
    // Zooms about the content center by one step. For example, a step of 0.2 multiplies the scale
    // by 1.2.
    zoomByCenter(1.0F + this.zoomStep);
  }

  public void zoomOut()
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1ffAwSLJXN207g1ZgPBALnUuwhqtYI6VRw==", 0);
    zoomByCenter(1.0F - this.zoomStep);
  }

  public void zoomOutTo(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1ffAwSLJXN20wGtH6j5+4M9eAlrCOgvpH7Mt3XZypZE0t/a9SpQhsj4=", 0);
    float f = paramFloat1;
    // Uses a floor of 0.8 instead of minScale and applies no upper limit. For example, a target of
    // 0.5 becomes 0.8, which at a current scale of 1 is a factor of 0.8.
    if (paramFloat1 < 0.8F) {
      f = 0.8F;
    }
    f /= getScale();
    scaleMatrix(f, f, paramFloat2, paramFloat3);
    fixTranslation(true, true);
  }

  public void zoomTo(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1ffAwSLJXN20wELl2y1gxcsimd/yPe4BDhMJpMZE7c35LsIarWCOlUc=", 0);
    float f2 = getMinScale();
    float f1 = getMaxScale();
    // Clamps the target to the range [minScale, maxScale].
    if (paramFloat1 < f2) {
      paramFloat1 = f2;
    } else if (paramFloat1 > f1) {
      paramFloat1 = f1;
    }
    // Turns the absolute target into a relative factor. For example, going from a scale of 2 to 3
    // post-scales by 1.5 about the pivot, and the edges are then fixed.
    f1 = paramFloat1 / getScale();
    scaleMatrix(f1, f1, paramFloat2, paramFloat3);
    fixTranslation(true, true);
  }

  /**
   * Sets the scale to the given value around the pivot, without the min and max limits, for the
   * frames of a zoom animation.
   */
  public void scaleAt(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    float f = paramFloat1 / getScale();
    scaleMatrix(f, f, paramFloat2, paramFloat3);
    fixTranslation(true, true);
  }

  public void translateBy(float paramFloat1, float paramFloat2)
  {
    // Same as translateAndFix, but the edge flags are discarded.
    translateAndFix(paramFloat1, paramFloat2);
  }

  public void zoomToCenter(float paramFloat)
  {
    CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1ffAwSLJXN20wELl2y1gxcsItb5CviSG+w==", 0);
    float f2 = getContentWidth() / 2.0F;
    float f1 = getContentHeight() / 2.0F;
    // Does nothing before layout. The back key uses this method to return a zoomed image to a
    // scale of 1.0.
    if ((f2 <= 0.0F) || (f1 <= 0.0F)) {
      return;
    }
    zoomTo(paramFloat, f2, f1);
  }
}
