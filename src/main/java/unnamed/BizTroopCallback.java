/*
 * Receives the results of two group-setting requests for the manage screen and updates that
 * screen's state. A failed privilege change rolls the join option and the paid-join flag back to
 * the values the activity kept, then saves the group info. A failed anonymous-chat change resets
 * its switch from the stored flag, while a success records the new flag and saves it. Both paths
 * read and write the activity's troopInfo, troopInfoData and progressNotifier.
 */
package unnamed;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.utils.StringUtil;
import com.tencent.mobileqq.widget.FormSwitchItem;
import com.tencent.mobileqq.widget.QQProgressNotifier;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.Switch;

public class BizTroopCallback extends BizTroopObserver
{
  final TroopManageActivity activity;

  public BizTroopCallback(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  protected void onSetTroopPrivilege(boolean paramBoolean, Object paramObject)
  {
    if (QLog.isColorLevel())
      QLog.d(".troop.pay_to_join_troop", 2, "TroopManageActivity set Troop Privilege result:" + paramBoolean);
    long l;
    // The result data is expected as an Object[] whose first element is a Long. It is logged as
    // the result code on failure and compared with the group's uin on success; any other shape
    // gives 0.
    if ((paramObject != null) && ((paramObject instanceof Object[])))
    {
      l = ((Long)((Object[])paramObject)[0]).longValue();
    }
    else
    {
      QLog.d(".troop.pay_to_join_troop", 2, "TroopManageActivity set Troop Privilege failed. resultData is null.");
      l = 0L;
    }
    // The notifier is created on the first result and reused by later ones.
    if (this.activity.progressNotifier == null)
      this.activity.progressNotifier = new QQProgressNotifier(this.activity);
    if (!paramBoolean)
    {
      QLog.d(".troop.pay_to_join_troop", 2, "TroopManageActivity set Troop Privilege failed. resultCode is " + l);
      if (!this.activity.isFinishing())
      {
        // Roll back the join option and the paid-join flag
        this.activity.progressNotifier.show(1, this.activity.getString(2131495637), 1000);
        // shortFlag holds the join option from before the change, so both copies of the group info
        // get it back.
        this.activity.troopInfoData.cGroupOption = this.activity.shortFlag;
        this.activity.troopInfo.cGroupOption = this.activity.shortFlag;
        TroopManageActivity.accessApplyGroupOption(this.activity, this.activity.troopInfo.cGroupOption);
        // reserveLong above 0 sets bit 512 (1 << 9), otherwise it is cleared. The restored flag is
        // then copied into the app-privilege field and the int field.
        if (this.activity.reserveLong > 0L)
          this.activity.troopInfo.troopPrivilegeFlag |= 512L;
        else
          this.activity.troopInfo.troopPrivilegeFlag &= -513L;
        this.activity.troopInfo.dwAppPrivilegeFlag = this.activity.troopInfo.troopPrivilegeFlag;
        this.activity.troopInfoData.mTroopPrivilegeFlag = (int)this.activity.troopInfo.troopPrivilegeFlag;
        this.activity.app.getRemoteHandler().saveTroopInfo(this.activity.troopInfo);
      }
    }
    else if (StringUtil.isEqual(String.valueOf(l), this.activity.troopUin))
    {
      this.activity.progressNotifier.show(1, this.activity.getString(2131495636), 1000);
    }
  }

  protected void onSetAnonymousChatResult(boolean paramBoolean1, boolean paramBoolean2)
  {
    // For a qidian private group the result is only logged and no flag changes.
    if (this.activity.qidianPrivateTroop)
    {
      if (QLog.isColorLevel())
        QLog.d("Q.troopmanage", 2, "onSetAnonymousChatResult isSuccess = " + paramBoolean1 + ", isAllow = " + paramBoolean2 + ", mIsQidianPrivateTroop = " + this.activity.qidianPrivateTroop);
      return;
    }
    if (paramBoolean1)
    {
      // A success sets bit 1073741824 (1 << 30) from the isAllow argument.
      if (paramBoolean2)
        this.activity.troopInfo.dwGroupFlagExt |= 1073741824L;
      else
        this.activity.troopInfo.dwGroupFlagExt &= ~1073741824L;
      this.activity.app.getRemoteHandler().saveTroopInfo(this.activity.troopInfo);
      return;
    }
    // On failure, row 11's switch goes back to the stored bit. Its listener is detached while
    // setChecked runs so the reset does not fire the activity's change handler and send the
    // request again.
    Switch localSwitch = ((FormSwitchItem)this.activity.itemViews[11].findViewById(2131437936)).getSwitch();
    localSwitch.setOnCheckedChangeListener(null);
    localSwitch.setChecked((this.activity.troopInfo.dwGroupFlagExt & 1073741824L) != 0L);
    localSwitch.setOnCheckedChangeListener(this.activity);
    this.activity.showToast(1, this.activity.getString(2131493839));
  }
}
