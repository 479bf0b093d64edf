/*
 * Lets a slide-gesture helper work with a file list by mapping touch points to row views and row
 * views back to item positions. findItemViewAt turns a point into a visible child and rejects
 * headers, footers and empty space. getItemInfo turns a view into a tag whose position does not
 * count header rows.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.tencent.mobileqq.troop.widget.ListViewSlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.SlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.TroopFileListView;

/**
 * Finds the row under a touch point of a flat file list; the tag carries the adapter position
 * (header rows not counted).
 */
public class ListViewSliderAdapter
  implements SlideGestureSupporter.ListViewSlider
{
  final TroopFileListView listView;
  
  public ListViewSliderAdapter(TroopFileListView paramTroopFileListView)
  {
    this.listView = paramTroopFileListView;
  }
  
  public View findItemViewAt(Point paramPoint)
  {
    int i = this.listView.pointToPosition(paramPoint.x, paramPoint.y);
    int j = i - this.listView.getHeaderViewsCount();
    // Data rows span the count minus headers and footers. With 1 header, 1 footer and 10 rows in
    // all, only adjusted positions 0 to 7 pass.
    if ((i < 0) || (j < 0) || (j >= this.listView.getCount() - this.listView.getHeaderViewsCount() - this.listView.getFooterViewsCount())) {
      return null;
    }
    // getChildAt indexes the visible children only, so the first visible position is subtracted.
    return this.listView.getChildAt(i - this.listView.getFirstVisiblePosition());
  }
  
  public SlideGestureSupporter.ListViewBaseInfoTag getItemInfo(View paramView)
  {
    if (paramView == null) {
      return null;
    }
    int i = this.listView.getPositionForView(paramView);
    if (i < 0) {
      return null;
    }
    return new ListViewSlideGestureSupporter.ListViewInfoTag(i - this.listView.getHeaderViewsCount());
  }
  
  public Object getListView()
  {
    return this.listView;
  }
}
