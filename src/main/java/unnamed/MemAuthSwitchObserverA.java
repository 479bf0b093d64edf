/*
 * Handles the server's answer to flipping one privilege switch, described by a flag value, a bit
 * mask and a row index. On success the masked bits of the cached group record are replaced by the
 * flag and the record is saved. On failure the switch in that row is set back to the opposite of
 * the requested state, and a toast is shown.
 */
package unnamed;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.activity.TroopMemAuthoritySettingActivity;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.widget.FormSwitchItem;

/**
 * Result of the temporary-chat switch (privilege bit 0x10000, row 2): on success the bit is stored
 * as sent; otherwise the switch turns back and a toast tells.
 */
public class MemAuthSwitchObserverA
  extends TroopManageActivity.TroopProtocolObserver
{
  final TroopMemAuthoritySettingActivity activity;
  /**
   * The state the user asked for; a failure sets the switch to its negation.
   */
  final boolean checked;
  final long flag;
  final long mask;
  final int row;

  public MemAuthSwitchObserverA(TroopMemAuthoritySettingActivity paramTroopMemAuthoritySettingActivity, boolean paramBoolean, long paramLong)
  {
    this(paramTroopMemAuthoritySettingActivity, paramBoolean, paramLong, 0x10000L, 2);
  }

  protected MemAuthSwitchObserverA(TroopMemAuthoritySettingActivity paramTroopMemAuthoritySettingActivity, boolean paramBoolean, long paramLong1, long paramLong2, int paramInt)
  {
    this.activity = paramTroopMemAuthoritySettingActivity;
    this.checked = paramBoolean;
    this.flag = paramLong1;
    this.mask = paramLong2;
    this.row = paramInt;
  }

  @Override
  public void handleResult(int paramInt, byte[] paramArrayOfByte, Bundle paramBundle)
  {
    TroopInfo localTroopInfo = TroopMemAuthoritySettingActivity.getTroopInfo(this.activity);
    if (paramInt == 0)
    {
      // With mask 0x10000 and flag 0, bit 0x10000 is cleared and all other bits are kept; with
      // flag 0x10000 it is set.
      localTroopInfo.troopPrivilegeFlag = (localTroopInfo.troopPrivilegeFlag & (this.mask ^ 0xFFFFFFFFFFFFFFFFL) | this.flag);
      this.activity.app.saveOrDeleteTroopInfo(localTroopInfo);
      return;
    }
    FormSwitchItem localFormSwitchItem = (FormSwitchItem)TroopMemAuthoritySettingActivity.getItemViews(this.activity)[this.row].findViewById(2131370028);
    // The listener is detached while the switch is reset, so setChecked does not reach the
    // activity's change handler; it is reattached afterwards.
    localFormSwitchItem.setOnCheckedChangeListener(null);
    localFormSwitchItem.setChecked(!this.checked);
    localFormSwitchItem.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this.activity);
    this.activity.showToast(1, this.activity.getString(2131495637));
  }
}
