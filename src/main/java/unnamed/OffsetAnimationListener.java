/*
 * Animation listener that, when the header animation ends, clears it from mHeaderParent, moves the
 * parent by the stored offset, requests a layout and removes the header root background. The start
 * and repeat callbacks only log.
 */
package unnamed;

import android.view.animation.Animation;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class OffsetAnimationListener
  implements Animation.AnimationListener
{
  final TroopFileBroswerActivity activity;
  /**
   * Signed pixel amount applied to mHeaderParent's top and bottom at animation end.
   */
  final int offset;
  
  public OffsetAnimationListener(TroopFileBroswerActivity paramTroopFileBroswerActivity, int paramInt)
  {
    this.activity = paramTroopFileBroswerActivity;
    this.offset = paramInt;
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtwsKXhqM8BdWWUICDyDW48ZODL1NYQwNweQ3VC+s02xNKZTeYgIGuHSsMcjDGIg6xlEEbuSkPOOF/pR3Qs5SGSIYtIcXkbrowvWQB31lKH2");
    // The animation is detached first so the view is drawn at its moved bounds and not under the
    // finished animation's transform.
    this.activity.mHeaderParent.setAnimation(null);
    // Shifts top and bottom by the same amount; for example, an offset of -120 moves the parent up
    // 120 pixels without changing its height.
    this.activity.mHeaderParent.offsetTopAndBottom(this.offset);
    this.activity.mHeaderParent.requestLayout();
    // Resource id 0 removes the root's background.
    this.activity.mHeaderRoot.setBackgroundResource(0);
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtwsKXhqM8BdWWUICDyDW48ZODL1NYQwNweQ3VC+s02xNKZTeYgIGuHSsMcjDGIg6xlEEbuSkPOOF/pR3Qs5SGS9l6AStxe1txf6Ud0LOUhkgEGUUU4mxZA=");
  }
  
  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtwsKXhqM8BdWWUICDyDW48ZODL1NYQwNweQ3VC+s02xNKZTeYgIGuHSsMcjDGIg6xlEEbuSkPOOF/pR3Qs5SGTGij1Fsu/ImyyEc7x9jPfbnivA/P4xVL0=");
  }
}
