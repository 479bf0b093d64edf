/*
 * Copies each system UI visibility change into a static flag on BaseTroopPluginActivity and shows
 * or hides the activity's status bar to match. It logs the change only at develop level.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.BaseTroopPluginActivity;
import com.tencent.qphone.base.util.QLog;

public class SystemUiVisibilityListener
  implements View.OnSystemUiVisibilityChangeListener
{
  final BaseTroopPluginActivity activity;
  
  public SystemUiVisibilityListener(BaseTroopPluginActivity paramBaseTroopPluginActivity)
  {
    this.activity = paramBaseTroopPluginActivity;
  }
  
  @Override
  public void onSystemUiVisibilityChange(int paramInt)
  {
    boolean bool = true;
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIUg2hIIkG/aznx24a6DhuaLJV8XxF3GcDfhuoS71dLOoy4NEgnkojoAqrncNnhxDKveg5l962M/9UtmRyPiRxc7DItM9PrcRD04cAUgXzVEL");
    
    // Any nonzero visibility value counts as hidden. Because the field is static, the flag is
    // shared across all BaseTroopPluginActivity instances.
    BaseTroopPluginActivity.sSystemUiHidden = paramInt != 0;
    if (this.activity.systemBarCompact != null) {
      // The status bar is made visible only when the flags are 0; with no systemBarCompact,
      // nothing is changed.
      this.activity.systemBarCompact.setStatusBarVisible(BaseTroopPluginActivity.sSystemUiHidden ? false : bool, 0);
    }
    if (QLog.isDevelopLevel()) {
      QLog.d("qqBaseActivity", 4, "onSystemUiVisibilityChange:" + paramInt + ",Activity name:" + getClass().getName());
    }
  }
}
