/*
 * At the end of the header animation, shows the search dialog, detaches the animation from
 * mHeaderParent, hides the header view and clears the root background. PanelDismissListener
 * reverses these steps when the dialog closes, so the two listeners bracket the dialog's lifetime.
 * The start and repeat callbacks only log.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class PanelAnimationListener
  implements Animation.AnimationListener
{
  final TroopFileBroswerActivity activity;
  
  public PanelAnimationListener(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtwsKXhqM8BdWWUICDyDW49dPiGLiK7EkyeGPgxlJr8zF/pR3Qs5SGT0lRYXvJvJnwpI9Kax6PLS1HjnlIFnkofZ8JfJVnFUKgS3uxWyt0fM");
    // mSearchDialog must be non-null when the animation ends. PanelDismissListener sets it to
    // null, so a new dialog has to be assigned before this runs again.
    this.activity.mSearchDialog.show();
    this.activity.mHeaderParent.setAnimation(null);
    // The header is hidden while the dialog is up. Background resource 0 removes the root
    // background.
    this.activity.mHeaderView.setVisibility(View.GONE);
    this.activity.mHeaderRoot.setBackgroundResource(0);
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtwsKXhqM8BdWWUICDyDW49dPiGLiK7EkyeGPgxlJr8zF/pR3Qs5SGT0lRYXvJvJnwpI9Kax6PLSasZrFAks6OTNfy4B56qHE33KB6vNom/qLsIarWCOlUc=");
  }
  
  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtwsKXhqM8BdWWUICDyDW49dPiGLiK7EkyeGPgxlJr8zF/pR3Qs5SGT0lRYXvJvJnwpI9Kax6PLSzmbL2+R9ef83G7YPaHjLZgvWQB31lKH2");
  }
}
