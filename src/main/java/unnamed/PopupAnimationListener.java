package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

/**
 * The upload popup stays shown while its hide animation runs and is removed when it ends.
 */
public class PopupAnimationListener
  implements Animation.AnimationListener
{
  final TroopFileBroswerActivity activity;
  
  public PopupAnimationListener(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.activity.popupView.setVisibility(View.GONE);
  }
  
  public void onAnimationRepeat(Animation paramAnimation)
  {
  }
  
  public void onAnimationStart(Animation paramAnimation)
  {
  }
}
