/*
 * Dialog button handler that only dismisses the dialog. Unlike the other dialog buttons, it
 * reports nothing and leaves the activity open.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.activity.TroopManageActivity;

public class DismissClickListener
  implements DialogInterface.OnClickListener
{
  final TroopManageActivity activity;

  public DismissClickListener(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
