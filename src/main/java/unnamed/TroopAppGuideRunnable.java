/*
 * Sets the TroopAppActivityGuide preference to false, so any later read of that key finds false.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

public class TroopAppGuideRunnable
  implements Runnable
{
  final TroopAppActivity activity;
  
  public TroopAppGuideRunnable(TroopAppActivity paramTroopAppActivity)
  {
    this.activity = paramTroopAppActivity;
  }
  
  @Override
  public void run()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xKXfOI9h2udI0lUfQfbYdQKkny0ogporWqQG1sVHUvhpYuQTkqOZfn3zjCE075JFRFRNCSeeNHkOHRXE92pK3Ydl+wwQQztpJ4rwPz+MVS9");
    
    // commit writes to storage before it returns, on whatever thread runs this task.
    this.activity.appInterface.getPreferences().edit().putBoolean("TroopAppActivityGuide", false).commit();
  }
}
