package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;
import com.tencent.widget.AdapterView;

/**
 * A tap on any item, whatever its position or id, runs the same togglePreviewPanel action on the viewer.
 */
public class TroopFileViewerBaseItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TroopFileViewerActivityBase activity;
  
  public TroopFileViewerBaseItemClickListener(TroopFileViewerActivityBase paramTroopFileViewerActivityBase)
  {
    this.activity = paramTroopFileViewerActivityBase;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.togglePreviewPanel();
  }
}
