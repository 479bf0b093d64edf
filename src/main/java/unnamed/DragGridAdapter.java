package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;

/**
 * Adapter for the items of one page's grid. The page index and item count change when the pages
 * are synced with the data adapter.
 */
public class DragGridAdapter
  extends BaseAdapter
{
  final DraggableGridView gridView;
  private DraggableGridView.BaseDragGridViewAdapter dataAdapter;
  private int pageIndex;
  private int itemCount;
  
  public DragGridAdapter(DraggableGridView.BaseDragGridViewAdapter paramBaseDragGridViewAdapter, DraggableGridView paramDraggableGridView)
  {
    this.dataAdapter = paramBaseDragGridViewAdapter;
    this.gridView = paramDraggableGridView;
  }
  
  @Override
  public int getCount()
  {
    return this.itemCount;
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return this.dataAdapter.getItem(this.pageIndex * this.gridView.groupRows * this.gridView.groupColumns + paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public void setPageAndCount(int paramInt1, int paramInt2)
  {
    this.pageIndex = paramInt1;
    this.itemCount = paramInt2;
    // Refreshes so the grid shows the page's items.
    notifyDataSetChanged();
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    paramView = this.dataAdapter.getView(this.pageIndex, paramInt, paramView, paramViewGroup);
    // Listeners are replaced on every bind, because a recycled cell may now stand for another
    // page or position.
    GridItemClickListener localListener = new GridItemClickListener(this.gridView, this.pageIndex, paramInt);
    paramView.setOnClickListener(localListener);
    paramView.setOnLongClickListener(localListener);
    // Cells are forced visible only when no animation runs and the cell is not the one being
    // dragged. Otherwise they keep their visibility, so the dragged cell stays hidden.
    Point localPoint = DraggableGridView.getCurrentPosition(this.gridView);
    if ((!DraggableGridView.isAnimationLocked(this.gridView)) && ((localPoint.y != this.pageIndex) || (localPoint.x != paramInt) || (!DraggableGridView.isDragging(this.gridView)))) {
      paramView.setVisibility(View.VISIBLE);
    }
    return paramView;
  }
}
