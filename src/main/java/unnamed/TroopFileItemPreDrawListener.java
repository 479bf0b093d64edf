/*
 * One-shot pre-draw hook. Before the item view next draws, it recomputes the name width, removes
 * the item's preDrawListener from the view tree, and returns false, which cancels that drawing
 * pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.tencent.mobileqq.troop.data.TroopFileItem;

public class TroopFileItemPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final TroopFileItem item;
  
  public TroopFileItemPreDrawListener(TroopFileItem paramTroopFileItem)
  {
    this.item = paramTroopFileItem;
  }
  
  public boolean onPreDraw()
  {
    this.item.updateNameWidth();
    ViewTreeObserver localViewTreeObserver = this.item.itemView.getViewTreeObserver();
    if (localViewTreeObserver != null) {
      localViewTreeObserver.removeOnPreDrawListener(this.item.preDrawListener);
    }
    return false;
  }
}
