/*
 * Handles a dialog button click. For button index 1 it passes the stored intent and request type
 * to the activity's sendFile. For any button it then empties TroopProxyActivity.sPendingList and
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

import cooperation.troop.TroopProxyActivity;

public class ConfirmActionClickListener implements DialogInterface.OnClickListener {
  final TroopFileBroswerActivity activity;
  final Intent intent;
  final int requestType;

  public ConfirmActionClickListener(TroopFileBroswerActivity paramTroopFileBroswerActivity, Intent paramIntent, int paramInt) {
    this.activity = paramTroopFileBroswerActivity;
    this.intent = paramIntent;
    this.requestType = paramInt;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWlliZRIdxNOYjs463iBz7Bl+PRF4/ab/qsZTzhkFPNHXIJKda5t6Izyrc6PYSaTVUsTCmQeCbUHOHtVMpS/ZYGkuwhqtYI6VRw==");
    // Index 1 is compared literally. Any other index, including the negative DialogInterface
    // button constants such as BUTTON_POSITIVE (-1), skips the send and goes straight to the
    // cleanup.
    if (paramInt == 1) {
      this.activity.sendFile(this.intent, this.requestType);
    }
    // This runs on every click, so choosing a button that does not send also discards the pending
    // entries.
    TroopProxyActivity.sPendingList.clear();
    paramDialogInterface.dismiss();
  }
}
