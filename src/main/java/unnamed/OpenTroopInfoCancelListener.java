/*
 * Dialog button handler that only logs the click and leaves the activity untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;

public class OpenTroopInfoCancelListener implements DialogInterface.OnClickListener {
    final OpenTroopInfoActivity activity;

    public OpenTroopInfoCancelListener(OpenTroopInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * dialog and which are ignored, so it behaves the same for any button it is attached to.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7eocX1yFBlpG8dIGnr+FWZmYdtwNpgp8ZVJW+xM8R+dvV+amhiDzHi37oxdhcK9bQWSH237D7aTe20tcIVj3rpcT0KF7qDg0ddDvmFV6VHhf0OO2Xgy4dto=", 1);
    }
}
