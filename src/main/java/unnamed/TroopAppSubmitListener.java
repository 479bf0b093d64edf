/*
 * Submits a changed app order, or otherwise just leaves edit mode. It walks every group and item
 * of the activity's adapter in order and collects their app ids into one flat list. It hands the
 * list to the app manager and shows a progress dialog, which TroopAppObserver dismisses when the
 * submit finishes.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

import java.util.ArrayList;

public class TroopAppSubmitListener
  implements View.OnClickListener
{
  final TroopAppActivity activity;
  
  public TroopAppSubmitListener(TroopAppActivity paramTroopAppActivity)
  {
    this.activity = paramTroopAppActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xKXfOI9h2udI0lUfQfbYdSJwlTTvTMKY70QTG9QEdwpMgfLdIIdU/PX1MWcpkUWgNws1WRZVti8AQW9ycJcwVY=");
    
    if (TroopAppActivity.getAdapter(this.activity).hasChanged(true))
    {
      // Ids are added group by group, so groups holding 2 and 1 items give the order g0i0, g0i1,
      // g1i0.
      ArrayList localArrayList = new ArrayList();
      int i = 0;
      while (i < TroopAppActivity.getAdapter(this.activity).getGroupCount())
      {
        int j = 0;
        while (j < TroopAppActivity.getAdapter(this.activity).getItemCount(i))
        {
          localArrayList.add(Integer.valueOf(TroopAppActivity.getAdapter(this.activity).getItem(i, j).appid));
          j += 1;
        }
        i += 1;
      }
      if (TroopAppActivity.getTroopAppMgr(this.activity) != null) {
        TroopAppActivity.getTroopAppMgr(this.activity).submitAppOrder(localArrayList);
      }
      // The dialog message reads "submitting".
      TroopAppActivity.getProgressDialog(this.activity).setMessage("正在提交");
      TroopAppActivity.getProgressDialog(this.activity).show();
      // Edit mode stays on here; TroopAppObserver turns it off once the submit succeeds.
      return;
    }
    this.activity.setEditMode(false);
  }
}
