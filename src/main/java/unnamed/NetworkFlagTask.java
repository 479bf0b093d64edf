/*
 * Runnable that sets the file adapter's state from the network type. Type 1 selects sRequestCode
 * and any other type selects sScreenWidth, with 0 as the second argument in both cases.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.qphone.base.util.BaseApplication;

public class NetworkFlagTask
  implements Runnable
{
  final TroopFileBroswerActivity activity;
  
  public NetworkFlagTask(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  @Override
  public void run()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWkDhR8tgPrWr/7QzpeskjO7urJNiM/RmneS2EZbiupOWcyDlZSF+qVHWAe+2v2/pvX6lNVB/BqjLKveZooDgifUNOXd18XmaF0rKo5XgnQJg/ZsK0KbfycHDsK/X0GTuRA==");
    // The check runs each time the task runs, so posting it again re-evaluates the current
    // network.
    if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1) {
      this.activity.mFileAdapter.setState(TroopFileBroswerActivity.sRequestCode, 0);
    } else {
      this.activity.mFileAdapter.setState(TroopFileBroswerActivity.sScreenWidth, 0);
    }
  }
}
