package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;

import com.tencent.bapp.tesla.draggablegridview.DraggableGridView;
import com.tencent.bapp.tesla.draggablegridview.MeasureGridView;

/**
 * Shared by several drop animations. Only when the last one ends does it reset the cells and apply
 * the move or removal in the data adapter.
 */
public class DropAnimationListener
  implements Animation.AnimationListener
{
  final DraggableGridView gridView;
  private Point startPoint;
  private Point endPoint;
  private boolean isRemoval;
  private int pendingAnimations;
  
  // Counts one more animation sharing this listener; returns the previous count.
  public static int incrementPendingAnimations(DropAnimationListener paramDropAnimationListener)
  {
    return paramDropAnimationListener.pendingAnimations++;
  }
  
  public DropAnimationListener(DraggableGridView paramDraggableGridView, Point paramPoint1, Point paramPoint2, boolean paramBoolean)
  {
    this.gridView = paramDraggableGridView;
    // The points are copied, so later changes made by the caller do not change what is applied.
    this.startPoint = new Point(paramPoint1);
    this.endPoint = new Point(paramPoint2);
    this.isRemoval = paramBoolean;
    this.pendingAnimations = 0;
    // Set at construction time, so new drags in GridItemClickListener are blocked until the last
    // end clears it.
    DraggableGridView.setAnimating(paramDraggableGridView, true);
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    int i = this.pendingAnimations - 1;
    this.pendingAnimations = i;
    // Earlier ends only count down. For example, after 3 increments the third end does the work;
    // with no increments, the first end does.
    if (i <= 0)
    {
      i = 0;
      while (i < DraggableGridView.getListView(this.gridView).getChildCount())
      {
        View localView = DraggableGridView.getListView(this.gridView).getChildAt(i);
        // Only grid rows are scanned, and their tags are the group indices set by
        // DraggableGridAdapter.
        if ((localView instanceof MeasureGridView))
        {
          GridView localGridView = (GridView)localView;
          int j = 0;
          while (j < localGridView.getChildCount())
          {
            localGridView.getChildAt(j).clearAnimation();
            // After a move, the cell at the drag position stays hidden until the refresh. After a
            // removal, every cell is shown.
            if ((((Integer)localGridView.getTag()).intValue() == DraggableGridView.getDragPosition(this.gridView).y) && (j == DraggableGridView.getDragPosition(this.gridView).x) && (!this.isRemoval)) {
              localGridView.getChildAt(j).setVisibility(4);
            } else {
              localGridView.getChildAt(j).setVisibility(0);
            }
            j += 1;
          }
        }
        i += 1;
      }
      if (this.isRemoval)
      {
        // As with dragPosition, x is the item index and y is the group index.
        DraggableGridView.getDataAdapter(this.gridView).removeItem(this.startPoint.y, this.startPoint.x);
        // The drag position is cleared because the dragged item no longer exists.
        DraggableGridView.getDragPosition(this.gridView).set(-1, -1);
      }
      else
      {
        DraggableGridView.getDataAdapter(this.gridView).moveItem(this.startPoint.y, this.startPoint.x, this.endPoint.y, this.endPoint.x);
      }
      DraggableGridView.getListAdapter(this.gridView).notifyDataSetChanged();
      DraggableGridView.setAnimating(this.gridView, false);
    }
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation) {}
}
