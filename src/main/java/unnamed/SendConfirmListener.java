package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

import cooperation.troop.TroopProxyActivity;

/**
 * Both buttons of the mobile-network confirm dialog: only which == 1 sends. The picked files are
 * dropped either way and the dialog closes.
 */
public class SendConfirmListener
  implements DialogInterface.OnClickListener
{
  final TroopFileBroswerActivity activity;
  final Intent intent;
  final int requestType;
  
  public SendConfirmListener(TroopFileBroswerActivity paramTroopFileBroswerActivity, Intent paramIntent, int paramInt)
  {
    this.activity = paramTroopFileBroswerActivity;
    this.intent = paramIntent;
    this.requestType = paramInt;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == 1) {
      this.activity.sendFiles(this.intent, this.requestType);
    }
    TroopProxyActivity.SelectedFiles.clear();
    paramDialogInterface.dismiss();
  }
}
