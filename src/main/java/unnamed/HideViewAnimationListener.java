/*
 * Hides the activity's mBottomBar once an animation finishes. The start and repeat callbacks do
 * nothing besides logging. Because the bar is only changed at the end, it stays visible for the
 * whole run of the animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class HideViewAnimationListener implements Animation.AnimationListener {
  final TroopFileBroswerActivity activity;

  public HideViewAnimationListener(TroopFileBroswerActivity paramTroopFileBroswerActivity) {
    this.activity = paramTroopFileBroswerActivity;
  }

  /**
   * Android calls this once, when the animation has fully finished. A repeating animation reaches
   * it only after its last repeat, so the bar is hidden at that moment and not between repeats.
   */
  @Override
  public void onAnimationEnd(Animation paramAnimation) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWrVKzbkPJccvBn6R3qK3QTYj2Je+beYbj3/8SNw8FfK9AkIfglackyF9ygerzaJv6i7CGq1gjpVH");
    // GONE also stops the bar taking layout space, unlike INVISIBLE.
    this.activity.mBottomBar.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation paramAnimation) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWrVKzbkPJccvBn6R3qK3QTYj2Je+beYbj3/8SNw8FfK9tT9+i0VAbD0LjnLioA0w5QyIFXRNHcLA");
  }

  @Override
  public void onAnimationStart(Animation paramAnimation) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWrVKzbkPJccvBn6R3qK3QTYj2Je+beYbj3/8SNw8FfK9MRpJyv0OhQ8X+lHdCzlIZIBBlFFOJsWQ");
  }
}
