package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;

/**
 * The "load more" footer of the time view: with a network it shows the loading text and spinner
 * and asks the file manager for the next page.
 */
public class ViewMoreClickListener
  implements View.OnClickListener
{
  final TroopFileBroswerActivity activity;
  
  public ViewMoreClickListener(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  public void onClick(View paramView)
  {
    if ((this.activity.fileManager != null) && (TroopFileUtils.checkNetType(this.activity.app, this.activity.context, this.activity.troopUinLong) != 0))
    {
      this.activity.viewMoreLayout.setText(2131493967);
      this.activity.viewMoreLayout.setTextLeftDrawable(2130838062);
      if (this.activity.fileListAdapter != null)
      {
        int i = this.activity.fileListAdapter.getGroupCount();
        this.activity.fileListAdapter.lastGroupIndex = i;
      }
      this.activity.fileManager.loadMore();
    }
  }
}
