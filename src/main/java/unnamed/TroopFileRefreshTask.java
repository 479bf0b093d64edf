/*
 * Timer task that, when it runs on its Timer's background thread, asks the activity's transfer
 * manager to refresh. It does nothing while that manager is null.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

import java.util.TimerTask;

public class TroopFileRefreshTask extends TimerTask {
    final TroopFileBroswerActivity activity;

    public TroopFileRefreshTask(final TroopFileBroswerActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWmBdSpZWiXSVc5xcNfo+ygNPfU7GbUdz8oYAfnJu16zirjVpwWBQx/LQW6swQNN+rtL0CmUzafTa", 1);
        // The manager is read on each run, so a task scheduled before the manager exists just logs
        // and returns.
        if (this.activity.transferManager != null) {
            this.activity.transferManager.refresh();
        }
    }
}
