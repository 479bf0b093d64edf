/*
 * Writes the reported type into both TroopInfo and TroopInfoData, then rebinds the third menu row
 * of TroopUpgradeActivity with an item and label chosen by that type.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.activity.TroopUpgradeActivity;
import com.tencent.mobileqq.base.TroopManagerObserver;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.troopinfo.TroopInfoData;

/**
 * Takes the group type the server reports after the same-city page and rebinds the same-city row.
 */
public class TroopUpgradeObserver
  extends TroopManagerObserver
{
  final TroopUpgradeActivity activity;

  public TroopUpgradeObserver(TroopUpgradeActivity paramTroopUpgradeActivity)
  {
    this.activity = paramTroopUpgradeActivity;
  }

  @Override
  public void onGetTroopType(boolean paramBoolean, String paramString, int paramInt)
  {
    TroopInfo localTroopInfo = TroopUpgradeActivity.getTroopInfo(this.activity);
    TroopInfoData localTroopInfoData = TroopUpgradeActivity.getTroopInfoData(this.activity);
    View localView = TroopUpgradeActivity.getMenuViews(this.activity)[2];
    // String.valueOf turns a null uin into "null", so this comparison cannot throw on a null
    // argument.
    if ((!paramBoolean) || (localTroopInfo == null) || (localView == null) || (!String.valueOf(paramString).equals(localTroopInfoData.troopUin)))
      return;
    localTroopInfo.troopTypeExt = paramInt;
    localTroopInfoData.troopTypeExt = paramInt;
    // The second addMenuItem argument is 1 for the owner and 3 otherwise.
    int i = localTroopInfoData.bOwner ? 1 : 3;
    // Types 2, 3 and 4 bind item 3 with the same-city label. Every other type binds item 2 with a
    // string resource label.
    if ((paramInt == 2) || (paramInt == 3) || (paramInt == 4))
      this.activity.addMenuItem(3, i, localView, "同城群设置", "");
    else
      this.activity.addMenuItem(2, i, localView, this.activity.getString(2131435675), "");
  }
}
