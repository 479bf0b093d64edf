package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.bapp.tesla.draggablegridview.DraggableGridView;

/**
 * Adapter for the items of one group's grid. The group index changes when the grid is recycled for
 * another group.
 */
public class GroupItemAdapter
  extends BaseAdapter
{
  final DraggableGridView gridView;
  private int groupIndex;
  
  public GroupItemAdapter(DraggableGridView paramDraggableGridView, int paramInt)
  {
    this.gridView = paramDraggableGridView;
    this.groupIndex = paramInt;
  }
  
  @Override
  public int getCount()
  {
    return DraggableGridView.getDataAdapter(this.gridView).getItemCount(this.groupIndex);
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return DraggableGridView.getDataAdapter(this.gridView).getItem(this.groupIndex, paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public void setGroupIndex(int paramInt)
  {
    this.groupIndex = paramInt;
    // Refreshes so the recycled grid shows the new group's items.
    notifyDataSetChanged();
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null) {
      paramView = DraggableGridView.getDataAdapter(this.gridView).createItemView(LayoutInflater.from(this.gridView.getContext()), this.groupIndex, paramInt, paramViewGroup);
    }
    DraggableGridView.getDataAdapter(this.gridView).bindItemView(paramView, this.groupIndex, paramInt);
    // Listeners are replaced on every bind, because a recycled cell may now stand for another
    // group or position.
    GridItemClickListener localListener = new GridItemClickListener(this.gridView, this.groupIndex, paramInt);
    paramView.setOnClickListener(localListener);
    paramView.setOnLongClickListener(localListener);
    // Cells are forced visible only when no animation runs and the cell is not the one being
    // dragged. Otherwise they keep their visibility, so the dragged cell stays hidden.
    if ((!DraggableGridView.isAnimating(this.gridView)) && ((DraggableGridView.getDragPosition(this.gridView).y != this.groupIndex) || (DraggableGridView.getDragPosition(this.gridView).x != paramInt) || (!DraggableGridView.isDragging(this.gridView)))) {
      paramView.setVisibility(0);
    }
    return paramView;
  }
}
