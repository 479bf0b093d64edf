/*
 * Binds one file to a menu click and hands that file to deleteUploaded on the row's
 * TroopFileItem.ClickListener.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileItem;

/**
 * The one item of a row's long-press menu: deletes the file.
 */
public class TroopFileMenuClickListener
  implements View.OnClickListener
{
  final TroopFileItem.ClickListener listener;
  final TroopFileInfo info;
  
  public TroopFileMenuClickListener(TroopFileItem.ClickListener paramClickListener, TroopFileInfo paramTroopFileInfo)
  {
    this.listener = paramClickListener;
    this.info = paramTroopFileInfo;
  }
  
  public void onClick(View paramView)
  {
    // The info is fixed at construction, so the file deleted is always the one this menu was built
    // for.
    this.listener.deleteUploaded(this.info);
  }
}
