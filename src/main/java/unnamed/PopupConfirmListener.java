/*
 * Confirm handler for the long-click popup. It dismisses the owner's popup first and then asks the
 * owner to delete the item it was created with, skipping either step when that field is null.
 */
package unnamed;

import android.view.View;

class PopupConfirmListener
  implements View.OnClickListener
{
  final FileItemListener owner;
  final FileItem item;

  PopupConfirmListener(FileItemListener paramFileItemListener, FileItem paramFileItem)
  {
    this.owner = paramFileItemListener;
    this.item = paramFileItem;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.owner.popup != null)
      this.owner.popup.dismiss();
    if (this.item != null)
      this.owner.deleteItem(this.item);
  }
}
