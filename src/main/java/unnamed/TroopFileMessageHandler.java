/*
 * Handler bound to the Looper of the thread that creates it, because the no-argument Handler
 * constructor uses that thread's Looper. A message with what == 0 reloads the file list and then
 * refreshes the pending count. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class TroopFileMessageHandler extends Handler {
    final TroopFileBroswerActivity activity;

    public TroopFileMessageHandler(final TroopFileBroswerActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(final Message message) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWlLROFXVga1cHsk1kC1JyNl1OC60YaAmlT6iaimwjo+fWmx2WpkiaJvIXyl2dhJziQ==", 1);
        switch (message.what) {
            case 0:
                TroopFileBroswerActivity.loadFileList(this.activity);
                this.activity.refreshPendingCount();
            default:
        }
    }
}
