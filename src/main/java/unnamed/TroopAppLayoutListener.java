/*
 * On each global layout pass, logs the call and asks the activity to show its guide through
 * triggerShowGuide.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

public class TroopAppLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final TroopAppActivity activity;
  
  public TroopAppLayoutListener(TroopAppActivity paramTroopAppActivity)
  {
    this.activity = paramTroopAppActivity;
  }
  
  @Override
  public void onGlobalLayout()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xKXfOI9h2udI0lUfQfbYdQUsPcq6ycJrESr+n+ZrUpmgS+EmZ7QB3QoIMNE470TRuat1AyTGIPw5zYyxjqCmIjBHUcCk4PgoWAiaUN3vyMq");
    
    // The listener does not remove itself, so this runs on every layout pass for as long as it
    // stays registered.
    TroopAppActivity.triggerShowGuide(this.activity);
  }
}
