/*
 * Reacts to the server's answer for the member-invite switch on the authority screen. It reads the
 * switch's present state to decide what to store or undo, then refreshes the dependent second item
 * and its description text.
 */
package unnamed;

import android.widget.CompoundButton;

import com.tencent.mobileqq.activity.TroopMemAuthoritySettingActivity;
import com.tencent.mobileqq.base.TroopManagerObserver;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.widget.FormSwitchItem;

/**
 * Answer to the "members may invite friends" switch: on success bit 0x80 of dwGroupFlagExt follows
 * the switch (set means not allowed) and is saved; on failure the switch turns back with a toast.
 * Either way the invite-mode row is refreshed.
 */
public class TroopAllowInviteObserver
  extends TroopManagerObserver
{
  final TroopMemAuthoritySettingActivity activity;

  public TroopAllowInviteObserver(TroopMemAuthoritySettingActivity paramTroopMemAuthoritySettingActivity)
  {
    this.activity = paramTroopMemAuthoritySettingActivity;
  }

  @Override
  public void onModifyTroopAllowInvite(boolean paramBoolean, long paramLong, String paramString)
  {
    // The switch sits in the first item view. The rollback below shows that its checked state
    // already holds the user's new choice when the answer arrives.
    FormSwitchItem localFormSwitchItem = (FormSwitchItem)TroopMemAuthoritySettingActivity.getItemViews(this.activity)[0].findViewById(2131370028);
    TroopInfo localTroopInfo = TroopMemAuthoritySettingActivity.getTroopInfo(this.activity);
    boolean bool = localFormSwitchItem.getSwitch().isChecked();
    if (paramBoolean)
    {
      // When the switch is checked, bit 0x80 is cleared; when unchecked, it is set. For example,
      // flags 0x81 with the switch on become 0x01.
      localTroopInfo.dwGroupFlagExt = (bool ? localTroopInfo.dwGroupFlagExt & 0xFFFFFFFFFFFFFF7FL : localTroopInfo.dwGroupFlagExt | 0x80L);
      // The view data is rebuilt from the updated info before the info is saved.
      TroopMemAuthoritySettingActivity.getTroopInfoData(this.activity).updateForTroopChatSetting(localTroopInfo, this.activity.getResources(), this.activity.app.getAccount());
      this.activity.app.saveOrDeleteTroopInfo(localTroopInfo);
    }
    else
    {
      // The listener is detached while the switch is flipped back, so the rollback does not call
      // the activity's onCheckedChanged again. It is reattached right after.
      localFormSwitchItem.setOnCheckedChangeListener(null);
      localFormSwitchItem.setChecked(!bool);
      localFormSwitchItem.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this.activity);
      this.activity.showToast(1, this.activity.getString(2131495637));
    }
    // The second item is enabled only while checkMemberInviteAllowed returns true. This runs on
    // both success and failure.
    TroopMemAuthoritySettingActivity.getItemViews(this.activity)[1].setEnabled(TroopMemAuthoritySettingActivity.checkMemberInviteAllowed(this.activity));
    TroopMemAuthoritySettingActivity.getInviteDescView(this.activity).setText(TroopMemAuthoritySettingActivity.getTroopInfoData(this.activity).inviteModeDescription);
  }
}
