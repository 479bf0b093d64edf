/*
 * When a slide animation ends, passes both indices to the data adapter's removeItem and then
 * refreshes the list adapter, so the rows redraw from the changed data.
 */
package unnamed;

import android.view.animation.Animation;

import com.tencent.bapp.tesla.draggablegridview.DraggableGridView;

public class SwapAnimationEndListener
  implements Animation.AnimationListener
{
  final int fromIndex;
  final DraggableGridView gridView;
  final int toIndex;
  
  public SwapAnimationEndListener(DraggableGridView paramDraggableGridView, int paramInt1, int paramInt2)
  {
    this.gridView = paramDraggableGridView;
    this.fromIndex = paramInt1;
    this.toIndex = paramInt2;
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    // The data changes only once the animation has ended, and the refresh comes after it so the
    // new data is what gets bound.
    DraggableGridView.getDataAdapter(this.gridView).removeItem(this.fromIndex, this.toIndex);
    DraggableGridView.getListAdapter(this.gridView).notifyDataSetChanged();
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation) {}
}
