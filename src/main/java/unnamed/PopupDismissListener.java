/*
 * Dismiss handler for the long-click popup. It keeps a reference to its owner but takes no action,
 * so the owner's popup field is left as it was.
 */
package unnamed;

import android.content.DialogInterface;

class PopupDismissListener
  implements DialogInterface.OnDismissListener
{
  final FileItemListener owner;

  PopupDismissListener(FileItemListener paramFileItemListener)
  {
    this.owner = paramFileItemListener;
  }

  @Override
  public void onDismiss(DialogInterface paramDialogInterface)
  {
  }
}
