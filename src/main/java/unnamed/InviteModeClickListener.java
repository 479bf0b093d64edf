/*
 * Handles a choice in the invite-mode action sheet. The sheet is dismissed, the chosen index is
 * mapped to privilege bits, and a group-info request goes out with those bits and the mode mask.
 * The anonymous observer runs when the answer arrives. On a non-zero result it shows an error
 * toast and leaves the stored record as it was; otherwise it rewrites only the masked bits of the
 * record, saves it and refreshes row 1's description.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.activity.TroopMemAuthoritySettingActivity;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.widget.ActionSheet;

/**
 * The invite-mode sheet: choice 0 needs an admin's approval (0x100000), 1 none, 2 approval when
 * inviting several people (0x4000000). The choice is sent as the privilege bits under mask
 * 0x6100000; on success it is saved and the row shows its wording.
 */
public class InviteModeClickListener
  implements ActionSheet.OnButtonClickListener
{
  static final long[] MODE_FLAGS = { 0x100000L, 0L, 0x4000000L };
  static final int MODE_MASK = 0x6100000;
  final TroopMemAuthoritySettingActivity activity;
  final ActionSheet sheet;

  public InviteModeClickListener(TroopMemAuthoritySettingActivity paramTroopMemAuthoritySettingActivity, ActionSheet paramActionSheet)
  {
    this.activity = paramTroopMemAuthoritySettingActivity;
    this.sheet = paramActionSheet;
  }

  @Override
  public void onClick(View paramView, int paramInt)
  {
    this.sheet.dismiss();
    // Any index outside MODE_FLAGS ends here, after the sheet has already closed.
    if ((paramInt < 0) || (paramInt >= MODE_FLAGS.length)) {
      return;
    }
    final long l = MODE_FLAGS[paramInt];
    TroopManageActivity.sendGroupInfoRequest(this.activity.app, new TroopManageActivity.TroopProtocolObserver()
    {
      public void handleResult(int paramAnonymousInt, byte[] paramAnonymousArrayOfByte, Bundle paramAnonymousBundle)
      {
        if (paramAnonymousInt != 0)
        {
          InviteModeClickListener.this.activity.showToast(1, InviteModeClickListener.this.activity.getString(2131495637));
          return;
        }
        TroopInfo localTroopInfo = TroopMemAuthoritySettingActivity.getTroopInfo(InviteModeClickListener.this.activity);
        // XOR with all ones gives the mask's complement, so bits 0x100000, 0x2000000 and 0x4000000
        // are cleared before the chosen flag is ORed in; every other privilege bit keeps its
        // value.
        localTroopInfo.troopPrivilegeFlag = (localTroopInfo.troopPrivilegeFlag & (MODE_MASK ^ 0xFFFFFFFFFFFFFFFFL) | l);
        InviteModeClickListener.this.activity.app.saveOrDeleteTroopInfo(localTroopInfo);
        InviteModeClickListener.this.activity.showItemDesc(1, localTroopInfo.getInviteModeWording(InviteModeClickListener.this.activity.getResources()));
      }
    }, TroopMemAuthoritySettingActivity.getTroopUin(this.activity), l, MODE_MASK);
  }
}
