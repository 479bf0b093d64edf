/*
 * Reacts to slide gestures on child rows of the expandable troop file list. A slide start reveals
 * the row's action layout and button when the file may be operated on, and a slide end closes a
 * visible layout and refreshes the row. The inherited layout field is cleared at the start of both
 * callbacks and set only by a successful start, so it refers to the layout opened by the latest
 * successful start. Group and child positions are checked against the adapter before any view is
 * looked up.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.tencent.mobileqq.troop.data.TroopFileEntry;
import com.tencent.mobileqq.troop.data.TroopFileExpandableListAdapter;
import com.tencent.mobileqq.troop.widget.ExpandableListViewSlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.TroopFileItemSlideListener;
import com.tencent.mobileqq.widget.ShaderAnimLayout;
import com.tencent.widget.ExpandableListView;

public class TroopFileExpandableSlideListener
  extends TroopFileItemSlideListener
  implements ExpandableListViewSlideGestureSupporter.OnExpandableListViewSlideListener
{
  final TroopFileExpandableListAdapter adapter;
  
  public TroopFileExpandableSlideListener(TroopFileExpandableListAdapter paramTroopFileExpandableListAdapter)
  {
    this.adapter = paramTroopFileExpandableListAdapter;
  }
  
  /**
   * Returns null for an out-of-range group or child, for example child 3 of a group with 3
   * children, so no entry is asked for that the adapter does not hold; otherwise findLayout on the
   * row view gives the result.
   */
  private ShaderAnimLayout getChildShaderLayout(View paramView, int paramInt1, int paramInt2)
  {
    if ((paramInt1 >= 0) && (paramInt1 < this.adapter.getGroupCount()) && (paramInt2 >= 0) && (paramInt2 < this.adapter.getChildrenCount(paramInt1))) {
      return findLayout(paramView);
    }
    return null;
  }
  
  @Override
  public boolean onSlideStart(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2)
  {
    this.layout = null;
    ShaderAnimLayout localShaderAnimLayout = getChildShaderLayout(paramView, paramInt1, paramInt2);
    // Each failed check returns false and leaves layout null, so nothing is revealed.
    if (localShaderAnimLayout == null) {
      return false;
    }
    Button localButton = (Button)localShaderAnimLayout.findViewById(2131298209);
    if (localButton == null) {
      return false;
    }
    TroopFileEntry localTroopFileEntry = (TroopFileEntry)this.adapter.getChild(paramInt1, paramInt2);
    // Rows with no entry, with no info, or whose info canOperate rejects for the adapter's app and
    // troop get no button.
    if ((localTroopFileEntry == null) || (localTroopFileEntry.getInfo() == null) || (!localTroopFileEntry.getInfo().canOperate(this.adapter.app, this.adapter.troopUin))) {
      return false;
    }
    localButton.setVisibility(View.VISIBLE);
    localShaderAnimLayout.show();
    // The button carries the file entry as its tag, so whoever handles the button can read the
    // file from the tag.
    localButton.setTag(localTroopFileEntry);
    this.layout = localShaderAnimLayout;
    return true;
  }
  
  @Override
  public boolean onSlideEnd(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2)
  {
    this.layout = null;
    ShaderAnimLayout localShaderAnimLayout = getChildShaderLayout(paramView, paramInt1, paramInt2);
    // A layout that is not visible is left alone, and false is returned.
    if ((localShaderAnimLayout == null) || (!isLayoutVisible(localShaderAnimLayout))) {
      return false;
    }
    closeLayout(localShaderAnimLayout);
    this.adapter.refreshItemForView(paramView);
    return true;
  }
}
