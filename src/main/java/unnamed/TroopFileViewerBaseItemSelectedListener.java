/*
 * Selection listener for the viewer whose two callbacks do nothing, so selecting an item or
 * clearing the selection has no effect; it only keeps the activity given at construction.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;
import com.tencent.widget.AdapterView;

public class TroopFileViewerBaseItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final TroopFileViewerActivityBase activity;
  
  public TroopFileViewerBaseItemSelectedListener(TroopFileViewerActivityBase paramTroopFileViewerActivityBase)
  {
    this.activity = paramTroopFileViewerActivityBase;
  }
  
  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {}
  
  public void onNothingSelected(AdapterView<?> paramAdapterView) {}
}
