package unnamed;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.qphone.base.util.QLog;

/**
 * Applies the results of privilege and anonymous-chat requests to the manage activity.
 */
public class TroopPrivilegeCallback extends TroopSettingObserver
{
  final TroopManageActivity activity;

  public TroopPrivilegeCallback(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  protected void onSetTroopPrivilege(boolean paramBoolean, Object paramObject)
  {
    if (QLog.isColorLevel())
      QLog.d(".troop.pay_to_join_troop", 2, "TroopManageActivity set Troop Privilege result:" + paramBoolean);
    long l;
    // The first element of the result data is read as a Long. It is logged on failure and compared
    // with troopUin on success. Missing data gives 0.
    if ((paramObject != null) && ((paramObject instanceof Object[])))
    {
      l = ((Long)((Object[])paramObject)[0]).longValue();
    }
    else
    {
      QLog.d(".troop.pay_to_join_troop", 2, "TroopManageActivity set Troop Privilege failed. resultData is null.");
      l = 0L;
    }
    // The tip toast is created the first time it is needed.
    if (this.activity.tipBar == null)
      this.activity.tipBar = new TipToast(this.activity);
    if (!paramBoolean)
    {
      QLog.d(".troop.pay_to_join_troop", 2, "TroopManageActivity set Troop Privilege failed. resultCode is " + l);
      // Nothing is rolled back once the activity is finishing.
      if (!this.activity.isFinishing())
      {
        // Roll back the join option and the paid-join flag
        this.activity.tipBar.show(1, this.activity.getString(2131495637), 1000);
        this.activity.originalTroopInfo.cGroupOption = this.activity.savedGroupOption;
        this.activity.troopInfo.cGroupOption = this.activity.savedGroupOption;
        TroopManageActivity.updateJoinOption(this.activity, this.activity.troopInfo.cGroupOption);
        // Bit 512 follows the fee: set when feeAmount > 0, cleared otherwise, since -513 is ~512.
        if (this.activity.feeAmount > 0L)
          this.activity.troopInfo.troopPrivilegeFlag |= 512L;
        else
          this.activity.troopInfo.troopPrivilegeFlag &= -513L;
        // Both flag copies and the original info are kept equal before saving.
        this.activity.troopInfo.dwAppPrivilegeFlag = this.activity.troopInfo.troopPrivilegeFlag;
        this.activity.originalTroopInfo.mTroopPrivilegeFlag = (int)this.activity.troopInfo.troopPrivilegeFlag;
        this.activity.app.getTroopManageRemoteHandler().saveTroopInfo(this.activity.troopInfo);
      }
    }
    else if (StringUtil.isEqual(String.valueOf(l), this.activity.troopUin))
    {
      this.activity.tipBar.show(1, this.activity.getString(2131495636), 1000);
    }
  }

  protected void onSetAnonymousChatResult(boolean paramBoolean1, boolean paramBoolean2)
  {
    // For Qidian private troops the result is only logged.
    if (this.activity.isQidianPrivateTroop)
    {
      if (QLog.isColorLevel())
        QLog.d("Q.troopmanage", 2, "onSetAnonymousChatResult isSuccess = " + paramBoolean1 + ", isAllow = " + paramBoolean2 + ", mIsQidianPrivateTroop = " + this.activity.isQidianPrivateTroop);
      return;
    }
    if (paramBoolean1)
    {
      // A success flips bit 1073741824 (1 << 30) instead of setting it from the isAllow argument.
      this.activity.troopInfo.dwGroupFlagExt ^= 1073741824L;
      this.activity.app.getTroopManageRemoteHandler().saveTroopInfo(this.activity.troopInfo);
      return;
    }
    this.activity.showTip(1, this.activity.getString(2131493839));
  }
}
