/*
 * Sends a click on a file row to the item's click listener, with the file info captured at
 * construction; if that info is null, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileItem;

public class FileItemClickListener
  implements View.OnClickListener
{
  final TroopFileItem.ClickListener listener;
  final TroopFileInfo info;

  public FileItemClickListener(TroopFileItem.ClickListener paramClickListener, TroopFileInfo paramTroopFileInfo)
  {
    this.listener = paramClickListener;
    this.info = paramTroopFileInfo;
  }

  public void onClick(View paramView)
  {
    if (this.info != null)
      this.listener.onFileClick(this.info);
  }
}
