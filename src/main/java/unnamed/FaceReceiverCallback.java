/*
 * When face images arrive for a list of uins, it finds the manager row (item view 8) of the manage
 * screen. Each ImageView child whose tag is one of those uins gets the bitmap from the remote
 * handler, and other children are left as they are.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.base.TroopManageRemoteHandler;
import com.tencent.qphone.base.util.QLog;

import java.util.List;

public class FaceReceiverCallback implements TroopManageRemoteHandler.FaceReceiverListener
{
  final TroopManageActivity activity;

  public FaceReceiverCallback(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public boolean onGetHeadResp(List paramList)
  {
    // A null or empty list changes nothing, and the method returns true in every case.
    if ((paramList != null) && (paramList.size() > 0))
    {
      if (this.activity.itemViews[8] != null)
      {
        LinearLayout localLinearLayout = (LinearLayout)this.activity.itemViews[8].findViewById(2131437940);
        if (localLinearLayout.getChildCount() > 0)
        {
          for (int i = 0; i < localLinearLayout.getChildCount(); i++)
          {
            View localView = localLinearLayout.getChildAt(i);
            if ((localView instanceof ImageView))
            {
              ImageView localImageView = (ImageView)localView;
              // The tag holds the uin the image was bound to, so only images waiting for one of
              // the returned faces are updated.
              String str = (String)localImageView.getTag();
              if ((!TextUtils.isEmpty(str)) && (paramList.contains(str)))
                localImageView.setImageBitmap(this.activity.app.getRemoteHandler().getFaceBitmap2(str));
            }
          }
        }
      }
      else if (QLog.isColorLevel())
      {
        // If the row has not been created yet, nothing is set and the miss is only logged.
        QLog.i("Q.troopmanage", 2, "onGetHeadResp, mItemViews[DATA_TAG_TROOP_MANAGER] == null");
      }
    }
    return true;
  }
}
