/*
 * Maps touches to rows for slide gestures: findItemViewAt turns a point into the row's view, and
 * getItemInfo turns a view into the group and child indices the gesture code works on.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.tencent.mobileqq.troop.widget.ExpandableListViewSlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.SlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.TroopFileExpandableListView;
import com.tencent.widget.ExpandableListView;

/**
 * Finds the file row under a touch point of the expandable file list; group headers, header and
 * footer rows are not slid.
 */
public class ExpandableListViewSliderAdapter
  implements SlideGestureSupporter.ListViewSlider
{
  final TroopFileExpandableListView listView;
  
  public ExpandableListViewSliderAdapter(TroopFileExpandableListView paramTroopFileExpandableListView)
  {
    this.listView = paramTroopFileExpandableListView;
  }
  
  public View findItemViewAt(Point paramPoint)
  {
    // A negative result means the point hits no row.
    int i = this.listView.pointToPosition(paramPoint.x, paramPoint.y);
    // Packed type 1 is a child row; any other type is rejected.
    if ((i < 0) || (ExpandableListView.getPackedPositionType(this.listView.getExpandableListPosition(i)) != 1)) {
      return null;
    }
    // getChildAt takes an index among visible rows only: flat position 12 with row 10 first
    // visible gives child 2.
    return this.listView.getChildAt(i - this.listView.getFirstVisiblePosition());
  }
  
  public SlideGestureSupporter.ListViewBaseInfoTag getItemInfo(View paramView)
  {
    if (paramView == null) {
      return null;
    }
    int i = this.listView.getPositionForView(paramView);
    long l = this.listView.getExpandableListPosition(i);
    // A view that is not in the list gives a negative position and is rejected here.
    if ((i < 0) || (ExpandableListView.getPackedPositionType(l) != 1)) {
      return null;
    }
    return new ExpandableListViewSlideGestureSupporter.ExpandableListViewInfoTag(ExpandableListView.getPackedPositionGroup(l), ExpandableListView.getPackedPositionChild(l));
  }
  
  public Object getListView()
  {
    return this.listView;
  }
}
