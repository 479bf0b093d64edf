/*
 * When the popup closes, rotates the menu button back from -45 to 0 degrees over 400 ms around its
 * centre. The rotation is built on first use and cached in the activity's mSearchRotateAnimation,
 * so later dismissals reuse the same object.
 */
package unnamed;

import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class PopupArrowResetListener
  implements PopupWindow.OnDismissListener
{
  final TroopFileBroswerActivity activity;
  
  public PopupArrowResetListener(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  @Override
  public void onDismiss()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWh7yd0468KL72WlA+V9ROvaRYjv7BVcx+dPysY2plLg4WIKF6t7DHy34bqEu9XSzqFXMgzqdVDl0Tx2to4kNQHs=");
    if (this.activity.mSearchRotateAnimation == null)
    {
      // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5F and 0.5F put the pivot at the view's
      // centre.
      this.activity.mSearchRotateAnimation = new RotateAnimation(-45.0F, 0.0F, 1, 0.5F, 1, 0.5F);
      // Fill-after keeps the button at its final 0 degree angle once the animation ends.
      this.activity.mSearchRotateAnimation.setFillAfter(true);
      this.activity.mSearchRotateAnimation.setDuration(400L);
    }
    // The button may be null, in which case the animation is built but not played.
    if (this.activity.mMenuButton != null) {
      this.activity.mMenuButton.startAnimation(this.activity.mSearchRotateAnimation);
    }
  }
}
