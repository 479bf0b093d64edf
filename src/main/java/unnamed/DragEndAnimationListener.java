package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;

import java.util.List;

/**
 * Shared by the slide animations of one step. Only when the last one ends does it reset the cells
 * and apply the move or removal in the data adapter. Indices are flat: page * perPage + slot.
 */
public class DragEndAnimationListener
  implements Animation.AnimationListener
{
  final DraggableGridView gridView;
  private int fromIndex;
  private int toIndex;
  private boolean isRemoval;
  private int pendingAnimations;
  
  // Counts one more animation sharing this listener; returns the previous count.
  public static int incrementPending(DragEndAnimationListener paramDragEndAnimationListener)
  {
    return paramDragEndAnimationListener.pendingAnimations++;
  }
  
  public DragEndAnimationListener(DraggableGridView paramDraggableGridView, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    this.gridView = paramDraggableGridView;
    this.fromIndex = paramInt1;
    this.toIndex = paramInt2;
    this.isRemoval = paramBoolean;
    this.pendingAnimations = 0;
    // Set at construction time, so new steps and drags are blocked until the last end clears it.
    DraggableGridView.setAnimationLocked(paramDraggableGridView, true);
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    int i = this.pendingAnimations - 1;
    this.pendingAnimations = i;
    // Earlier ends only count down. For example, after 3 increments the third end does the work.
    if (i <= 0)
    {
      Point localPoint = DraggableGridView.getCurrentPosition(this.gridView);
      List localList = DraggableGridView.getGroups(this.gridView);
      i = 0;
      while (i < localList.size())
      {
        GridPage localGridPage = (GridPage)localList.get(i);
        // Only the pages whose cells slid are reset.
        if (localGridPage.enabled)
        {
          localGridPage.enabled = false;
          GridView localGridView = localGridPage.gridView;
          int j = 0;
          while (j < localGridView.getChildCount())
          {
            localGridView.getChildAt(j).clearAnimation();
            // After a move, the cell at the drag position stays hidden until the refresh. After a
            // removal, every cell is shown.
            if ((i == localPoint.y) && (j == localPoint.x) && (!this.isRemoval)) {
              localGridView.getChildAt(j).setVisibility(View.INVISIBLE);
            } else {
              localGridView.getChildAt(j).setVisibility(View.VISIBLE);
            }
            j += 1;
          }
        }
        i += 1;
      }
      DraggableGridView.BaseDragGridViewAdapter localAdapter = DraggableGridView.getAdapter(this.gridView);
      int k = this.gridView.groupRows * this.gridView.groupColumns;
      if (this.isRemoval) {
        localAdapter.removeItem(this.fromIndex);
      } else {
        localAdapter.onItemMoved(this.fromIndex / k, this.fromIndex % k, this.toIndex / k, this.toIndex % k);
      }
      // The lock is cleared before the refresh, because DragGridAdapter forces cells visible only
      // while it is off.
      DraggableGridView.setAnimationLocked(this.gridView, false);
      localAdapter.notifyDataChanged();
    }
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation) {}
}
