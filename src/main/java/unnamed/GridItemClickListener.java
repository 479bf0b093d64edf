package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;

/**
 * Bound to one cell. As DragGridAdapter creates it, column holds the page index and row holds
 * the item index in that page.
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
    if (DraggableGridView.getOnGridItemLongClickListener(this.gridView) != null) {
      DraggableGridView.getOnGridItemLongClickListener(this.gridView).onGridItemLongClick(this.column, this.row);
    }
    // The long-click callback runs even when no drag starts. A drag starts only when dragging is
    // enabled, no animation is running and no other drag is on.
    if ((DraggableGridView.isDraggable(this.gridView)) && (!DraggableGridView.isAnimationLocked(this.gridView)) && (!DraggableGridView.isDragging(this.gridView)))
    {
      // startDrag hides the cell; INVISIBLE keeps its space in the grid while its item is dragged.
      this.gridView.startDrag((View)paramView.getParent(), paramView, this.column, this.row);
      paramView.setPressed(false);
    }
    // Always consumes the long click, so no click follows it.
    return true;
  }
  
  @Override
  public void onClick(View paramView)
  {
    DraggableGridView.getAdapter(this.gridView).onItemClick(paramView, this.column * this.gridView.groupRows * this.gridView.groupColumns + this.row);
  }
}
