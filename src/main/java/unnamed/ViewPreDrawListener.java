/*
 * Runs before the holder's row is next drawn. It unregisters the holder's stored pre-draw listener
 * and returns false, which cancels that drawing pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

class ViewPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final FileItemViewHolder holder;

  ViewPreDrawListener(FileItemViewHolder paramFileItemViewHolder)
  {
    this.holder = paramFileItemViewHolder;
  }

  @Override
  public boolean onPreDraw()
  {
    ViewTreeObserver localViewTreeObserver = this.holder.itemView.getViewTreeObserver();
    if (localViewTreeObserver != null)
      localViewTreeObserver.removeOnPreDrawListener(this.holder.preDrawListener);
    return false;
  }
}
