/*
 * Flattens the data adapter's groups into a list with two rows per group: row 2g holds group g's
 * header and row 2g+1 holds a MeasureGridView of that group's items. getItemViewType and
 * getViewTypeCount keep the header types apart from the single grid type. getView either reuses a
 * recycled grid by pointing its GroupItemAdapter at the new group, or inflates and sets up a new
 * one. Headers are created only when none is recycled, and are bound on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.bapp.tesla.draggablegridview.DraggableGridView;
import com.tencent.bapp.tesla.draggablegridview.MeasureGridView;

public class DraggableGridAdapter
  extends BaseAdapter
{
  final DraggableGridView gridView;
  
  public DraggableGridAdapter(DraggableGridView paramDraggableGridView)
  {
    this.gridView = paramDraggableGridView;
  }
  
  @Override
  public int getCount()
  {
    if (DraggableGridView.getDataAdapter(this.gridView) != null) {
      // With 3 groups this gives 6 rows; with no data adapter the list is empty.
      return DraggableGridView.getDataAdapter(this.gridView).getGroupCount() * 2;
    }
    return 0;
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    if ((DraggableGridView.getDataAdapter(this.gridView) != null) && (paramInt % 2 == 0)) {
      // Only header rows have an item, so odd rows give null; for example, row 4 returns group 2.
      return DraggableGridView.getDataAdapter(this.gridView).getGroup(paramInt / 2);
    }
    return null;
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  // Even rows are group headers, odd rows hold the group's grid.
  @Override
  public int getItemViewType(int paramInt)
  {
    if (paramInt % 2 == 0) {
      // Header types are shifted up by one, so header type 0 is reported as 1; this needs the data
      // adapter to be set.
      return DraggableGridView.getDataAdapter(this.gridView).getHeaderViewType(paramInt / 2) + 1;
    }
    return DraggableGridView.getGridViewType();
  }
  
  @Override
  public int getViewTypeCount()
  {
    // Counts every header type plus one for the grid rows, and like getItemViewType it reads the
    // data adapter without a null check.
    return DraggableGridView.getDataAdapter(this.gridView).getHeaderViewTypeCount() + 1;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView;
    if (getItemViewType(paramInt) == DraggableGridView.getGridViewType())
    {
      MeasureGridView localMeasureGridView;
      if (paramView == null)
      {
        // The column count and the GroupItemAdapter are set only when the grid is first built; a
        // recycled grid keeps them and only has its group index changed.
        localMeasureGridView = (MeasureGridView)LayoutInflater.from(this.gridView.getContext()).inflate(2130903865, paramViewGroup, false);
        localMeasureGridView.setClickable(false);
        localMeasureGridView.setNumColumns(DraggableGridView.getNumColumns(this.gridView));
        localMeasureGridView.setAdapter(new GroupItemAdapter(this.gridView, paramInt / 2));
        paramView = localMeasureGridView;
      }
      else
      {
        localMeasureGridView = (MeasureGridView)paramView;
        ((GroupItemAdapter)localMeasureGridView.getAdapter()).setGroupIndex(paramInt / 2);
      }
      // The tag holds the group index, so row 5 is tagged 2.
      localMeasureGridView.setTag(Integer.valueOf(paramInt / 2));
      localView = paramView;
    }
    else
    {
      if (paramView == null) {
        // Creation uses the header's group index, but binding happens on every call, so recycled
        // headers are refilled for their new group.
        paramView = DraggableGridView.getDataAdapter(this.gridView).createHeaderView(LayoutInflater.from(this.gridView.getContext()), paramInt / 2, paramViewGroup);
      }
      localView = paramView;
      if (DraggableGridView.getDataAdapter(this.gridView) != null) {
        DraggableGridView.getDataAdapter(this.gridView).bindHeaderView(paramView, paramInt / 2);
      }
    }
    return localView;
  }
}
