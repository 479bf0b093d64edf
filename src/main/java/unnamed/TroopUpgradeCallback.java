/*
 * After a remote request of type 7 completes, refreshes the member count text in the fifth menu
 * row of TroopUpgradeActivity from its TroopInfo.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.mobileqq.activity.TroopUpgradeActivity;
import com.tencent.mobileqq.base.TroopManageRemoteHandler;
import com.tencent.mobileqq.data.TroopInfo;

public class TroopUpgradeCallback
  implements TroopManageRemoteHandler.reqCallback
{
  final TroopUpgradeActivity activity;

  public TroopUpgradeCallback(TroopUpgradeActivity paramTroopUpgradeActivity)
  {
    this.activity = paramTroopUpgradeActivity;
  }

  @Override
  public void onResult(int paramInt, Object paramObject)
  {
    View localView = TroopUpgradeActivity.getMenuViews(this.activity)[4];
    TroopInfo localTroopInfo = TroopUpgradeActivity.getTroopInfo(this.activity);
    // Any other request type, a missing row or info, or a finishing activity leaves the text
    // unchanged. Otherwise the count reads like 35/200.
    if ((paramInt != 7) || (localView == null) || (localTroopInfo == null) || (this.activity.isFinishing()))
      return;
    ((TextView)localView.findViewById(2131364007)).setText(localTroopInfo.wMemberNum + "/" + localTroopInfo.wMemberMax);
  }
}
