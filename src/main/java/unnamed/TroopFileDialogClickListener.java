/*
 * Dialog button handler that holds one pending send request, an intent and a request code, for the
 * file browser. Pressing the button whose id is 1 sends the file through the activity. Any button
 * then clears the shared pending list in TroopProxyActivity and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

import cooperation.troop.TroopProxyActivity;

public class TroopFileDialogClickListener implements DialogInterface.OnClickListener {
    final TroopFileBroswerActivity activity;
    final Intent intent;
    final int requestCode;

    public TroopFileDialogClickListener(final TroopFileBroswerActivity activity, final Intent intent, final int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public void onClick(final DialogInterface dialogInterface, final int n) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWlliZRIdxNOYjs463iBz7Bl+PRF4/ab/qsZTzhkFPNHXIJKda5t6Izyrc6PYSaTVUsTCmQeCbUHOHtVMpS/ZYGkuwhqtYI6VRw==", 1);
        if (n == 1) {
            this.activity.sendFile(this.intent, this.requestCode);
        }
        // This runs for every button, so a declined send also drops the pending items.
        TroopProxyActivity.pendingItems.clear();
        dialogInterface.dismiss();
    }
}
