/*
 * Drives a slide-out panel on upload list rows. A slide start on a row inside the adapter's range
 * reveals that row's panel and its button, tags the button with the row's item, and keeps the
 * panel in the inherited layout field. A slide end closes a panel that is visible.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.tencent.mobileqq.troop.data.TroopFileUploadAdapter;
import com.tencent.mobileqq.troop.widget.ListViewSlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.TroopFileItemSlideListener;
import com.tencent.mobileqq.widget.ShaderAnimLayout;
import com.tencent.widget.ListView;

/**
 * Opens and closes the slide-out cancel button on rows of the upload list.
 */
public class UploadListSlideListener
  extends TroopFileItemSlideListener
  implements ListViewSlideGestureSupporter.OnListViewSlideListener
{
  final TroopFileUploadAdapter adapter;
  
  public UploadListSlideListener(TroopFileUploadAdapter paramTroopFileUploadAdapter)
  {
    this.adapter = paramTroopFileUploadAdapter;
  }
  
  public boolean onSlideStart(ListView paramListView, View paramView, int paramInt)
  {
    // This is cleared first, so a start that is rejected below keeps no panel from an earlier row.
    this.layout = null;
    if ((paramInt < 0) || (paramInt >= this.adapter.getCount())) {
      return false;
    }
    ShaderAnimLayout localShaderAnimLayout = findLayout(paramView);
    if (localShaderAnimLayout == null) {
      return false;
    }
    Button localButton = (Button)localShaderAnimLayout.findViewById(2131298209);
    if (localButton == null) {
      return false;
    }
    localButton.setVisibility(View.VISIBLE);
    localShaderAnimLayout.show();
    // Positions outside 0 to getCount()-1 were rejected above, so getItem always receives a valid
    // index here.
    localButton.setTag(this.adapter.getItem(paramInt));
    this.layout = localShaderAnimLayout;
    return true;
  }
  
  public boolean onSlideEnd(ListView paramListView, View paramView, int paramInt)
  {
    this.layout = null;
    ShaderAnimLayout localShaderAnimLayout = findLayout(paramView);
    // Returning false tells the caller that nothing was closed, either because there is no panel
    // or because it is already hidden.
    if ((localShaderAnimLayout == null) || (!isLayoutVisible(localShaderAnimLayout))) {
      return false;
    }
    closeLayout(localShaderAnimLayout);
    return true;
  }
}
