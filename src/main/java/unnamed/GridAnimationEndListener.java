package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;

import com.tencent.bapp.tesla.draggablegridview.DraggableGridView;

/**
 * After a reset animation, shows every cell again and clears the drag, animating and dropping
 * state.
 */
public class ResetAnimationListener
  implements Animation.AnimationListener
{
  final DraggableGridView gridView;
  
  private ResetAnimationListener(DraggableGridView paramDraggableGridView)
  {
    this.gridView = paramDraggableGridView;
  }
  
  // The second argument is not used.
  public ResetAnimationListener(DraggableGridView paramDraggableGridView, SwapAnimationEndListener paramSwapAnimationEndListener)
  {
    this(paramDraggableGridView);
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    int i = 0;
    while (i < DraggableGridView.getListView(this.gridView).getChildCount())
    {
      View localView = DraggableGridView.getListView(this.gridView).getChildAt(i);
      // Only GridView children hold cells, so header rows are skipped.
      if ((localView instanceof GridView))
      {
        GridView localGridView = (GridView)localView;
        int j = 0;
        while (j < localGridView.getChildCount())
        {
          // Each cell loses its animation and pressed state and becomes visible, including the
          // cell hidden when the drag began.
          localGridView.getChildAt(j).clearAnimation();
          localGridView.getChildAt(j).setPressed(false);
          localGridView.getChildAt(j).setVisibility(0);
          j += 1;
        }
      }
      i += 1;
    }
    this.gridView.clearDragState();
    // The animating flag is cleared before the refresh, because GroupItemAdapter forces cells
    // visible only while it is false.
    DraggableGridView.setAnimating(this.gridView, false);
    DraggableGridView.setDropping(this.gridView, false);
    DraggableGridView.getListAdapter(this.gridView).notifyDataSetChanged();
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation) {}
}
