/*
 * Negative-button handler for the remove-admin dialog. It takes no action, so no removal request
 * is sent.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final TroopAdminAdapter adapter;

  CancelClickListener(TroopAdminAdapter paramTroopAdminAdapter)
  {
    this.adapter = paramTroopAdminAdapter;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
