package unnamed;

import android.view.View;

import com.tencent.bapp.tesla.draggablegridview.DraggableGridView;

/**
 * Bound to one cell. As GroupItemAdapter creates it, column holds the group index and row holds
 * the item index in that group.
 */
public class GridItemClickListener
  implements View.OnClickListener, View.OnLongClickListener
{
  final DraggableGridView gridView;
  private int column;
  private int row;
  
  public GridItemClickListener(DraggableGridView paramDraggableGridView, int paramInt1, int paramInt2)
  {
    this.gridView = paramDraggableGridView;
    this.column = paramInt1;
    this.row = paramInt2;
  }
  
  @Override
  public boolean onLongClick(View paramView)
  {
    if (DraggableGridView.getOnItemLongClickListener(this.gridView) != null) {
      DraggableGridView.getOnItemLongClickListener(this.gridView).onItemLongClick(this.column, this.row);
    }
    // The long-click callback runs even when no drag starts. A drag starts only when dragging is
    // enabled and no animation is running.
    if ((DraggableGridView.isDragEnabled(this.gridView)) && (!DraggableGridView.isAnimating(this.gridView)))
    {
      this.gridView.startDrag((View)paramView.getParent(), paramView);
      // INVISIBLE keeps the cell's space in the grid while its item is dragged.
      paramView.setVisibility(4);
      paramView.setPressed(false);
      DraggableGridView.setDragGroupIndex(this.gridView, this.column);
      DraggableGridView.setDragItemIndex(this.gridView, this.row);
      // dragPosition keeps the item index in x and the group index in y. DropAnimationListener and
      // GroupItemAdapter read it the same way.
      DraggableGridView.getDragPosition(this.gridView).x = DraggableGridView.getDragItemIndex(this.gridView);
      DraggableGridView.getDragPosition(this.gridView).y = DraggableGridView.getDragGroupIndex(this.gridView);
      DraggableGridView.setDragging(this.gridView, true);
    }
    // Always consumes the long click, so no click follows it.
    return true;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (DraggableGridView.getOnItemClickListener(this.gridView) != null) {
      DraggableGridView.getOnItemClickListener(this.gridView).onItemClick(this.column, this.row);
    }
  }
}
