/*
 * When the search dialog closes, also restores the root background and plays the given slide
 * animation on the header parent. It then drops the activity's reference to the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

/**
 * Undoes the header changes made while the search dialog was open. It shifts mHeaderParent back by
 * -offset and shows the header again.
 */
public class PanelDismissListener
  implements DialogInterface.OnDismissListener
{
  final TroopFileBroswerActivity activity;
  final int offset;
  /**
   * Animation started on mHeaderParent after the header is restored.
   */
  final TranslateAnimation slideAnimation;
  
  public PanelDismissListener(TroopFileBroswerActivity paramTroopFileBroswerActivity, int paramInt, TranslateAnimation paramTranslateAnimation)
  {
    this.activity = paramTroopFileBroswerActivity;
    this.offset = paramInt;
    this.slideAnimation = paramTranslateAnimation;
  }
  
  @Override
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtwsKXhqM8BdWWUICDyDW4+xHmF76bvdwILfmbWl2lE5W7K6dvD8jB8W1UnhLutpd2bEs4WsTy2VC5Bfk3Qu2CxYgoXq3sMfLRUIvoKKCZr+vI/BSFLLtEaeK8D8/jFUvQ==");
    // With an offset of 80, this moves the parent up 80 pixels, cancelling a shift of +80.
    this.activity.mHeaderParent.offsetTopAndBottom(-this.offset);
    this.activity.mHeaderView.setVisibility(View.VISIBLE);
    // Restores a drawable resource on the root, the counterpart of the 0 set when the dialog
    // opened.
    this.activity.mHeaderRoot.setBackgroundResource(2130837944);
    this.activity.mHeaderParent.startAnimation(this.slideAnimation);
    // Cleared last, after the animation has started. PanelAnimationListener calls show on this
    // field, so a fresh dialog must be stored before it runs again.
    this.activity.mSearchDialog = null;
  }
}
