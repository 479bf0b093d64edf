/*
 * Dialog button handler that cancels the dialog whose button was pressed, which also fires that
 * dialog's cancel and dismiss listeners; it does nothing with the activity it holds.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class DialogCancelListener
  implements DialogInterface.OnClickListener
{
  final TroopSetJoinTypeActivity activity;

  public DialogCancelListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
