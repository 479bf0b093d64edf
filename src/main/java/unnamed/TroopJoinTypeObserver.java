/*
 * Each callback reads and writes fields of TroopSetJoinTypeActivity directly. It updates
 * troopInfo, mirrors the value into troopInfoData, saves through app.saveOrDeleteTroopInfo, and
 * then calls back into the activity to apply or save further settings. Every failure path ends in
 * showFailure, which shows the failure string for 1000 ms.
 */
package unnamed;

import android.widget.EditText;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;
import com.tencent.mobileqq.base.TroopManagerObserver;

/**
 * Results of the join-type screen's own requests: the join question (3), the pay privilege (5),
 * the search option (7) and the invite-only flag (12). Each success goes on with the next step of
 * the save; a failed privilege change is rolled back.
 */
public class TroopJoinTypeObserver
  extends TroopManagerObserver
{
  final TroopSetJoinTypeActivity activity;

  public TroopJoinTypeObserver(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onSetGroupFlagExt3(boolean paramBoolean, long paramLong, String paramString)
  {
    if (!paramBoolean)
    {
      showFailure();
      return;
    }
    // Option 5 stores invite option 4; any other option stores 0. Only option 5 goes on to mark
    // success and call applySettings.
    boolean bool = this.activity.currentOption == 5;
    this.activity.troopInfo.onlyTroopMemberInviteOption = ((short)(bool ? 4 : 0));
    this.activity.troopInfoData.onlyTroopMemberInviteOption = this.activity.troopInfo.onlyTroopMemberInviteOption;
    this.activity.app.saveOrDeleteTroopInfo(this.activity.troopInfo);
    if (bool)
    {
      this.activity.isSetSuccess = true;
      TroopSetJoinTypeActivity.callApplySettings(this.activity);
    }
  }

  @Override
  public void onModifyTroopQuestion(boolean paramBoolean, long paramLong, String paramString)
  {
    // A value of -1 means no question request is outstanding, so a reply is ignored. It is reset
    // before the result is checked, so a repeated reply for the same request is ignored too.
    int i = this.activity.pendingRequestType;
    if (i == -1) {
      return;
    }
    this.activity.pendingRequestType = -1;
    if (!paramBoolean)
    {
      showFailure();
      return;
    }
    // Type 1 saves a single question and clears the answer. Any other type takes the first field
    // as the question and the second field as the answer.
    if (i == 1)
    {
      EditText localEditText = TroopSetJoinTypeActivity.singleQuestionEditOf(this.activity);
      String str = localEditText.getText().toString().trim();
      // An empty field falls back to its hint text, so a blank entry saves the hint as the
      // question.
      this.activity.troopInfo.joinTroopQuestion = (str.length() == 0 ? localEditText.getHint().toString() : str);
      this.activity.troopInfo.joinTroopAnswer = null;
    }
    else
    {
      EditText localEditText = TroopSetJoinTypeActivity.firstQuestionEditOf(this.activity);
      String str = localEditText.getText().toString().trim();
      this.activity.troopInfo.joinTroopQuestion = (str.length() == 0 ? localEditText.getHint().toString() : str);
      this.activity.troopInfo.joinTroopAnswer = TroopSetJoinTypeActivity.secondQuestionEditOf(this.activity).getText().toString().trim();
    }
    // The option is applied first, and then saveTroopSettings runs with 1.
    TroopSetJoinTypeActivity.callApplyOption(this.activity, this.activity.currentOption);
    TroopSetJoinTypeActivity.callSaveTroopSettings(this.activity, 1);
  }

  @Override
  public void onSetPrivilege(boolean paramBoolean, Object paramObject)
  {
    if (paramBoolean)
    {
      this.activity.isSetSuccess = true;
      TroopSetJoinTypeActivity.callApplySettings(this.activity);
      return;
    }
    // A value of -1 means nothing was captured before the change; only captured values are
    // restored.
    if (this.activity.previousGroupOption != -1)
    {
      this.activity.troopInfo.cGroupOption = this.activity.previousGroupOption;
      this.activity.troopInfoData.cGroupOption = this.activity.previousGroupOption;
    }
    if (this.activity.savedPrivilegeBit != -1L)
    {
      // The saved bit is ORed back in, which restores it without touching other bits.
      // dwAppPrivilegeFlag then follows the same value.
      this.activity.troopInfo.troopPrivilegeFlag |= this.activity.savedPrivilegeBit;
      this.activity.troopInfo.dwAppPrivilegeFlag = this.activity.troopInfo.troopPrivilegeFlag;
      // The data copy holds an int, so any bits above 31 are dropped by this cast.
      this.activity.troopInfoData.mTroopPrivilegeFlag = ((int)this.activity.troopInfo.troopPrivilegeFlag);
    }
    this.activity.app.saveOrDeleteTroopInfo(this.activity.troopInfo);
    showFailure();
  }

  @Override
  public void onSetTroopSearchType(boolean paramBoolean, byte paramByte)
  {
    if (!paramBoolean)
    {
      showFailure();
      return;
    }
    // Search type 1 sets bit 0x400 of dwGroupFlagExt, and any other value clears it. For example,
    // 0x401 with type 0 becomes 0x001.
    if (paramByte == 1) {
      this.activity.troopInfo.dwGroupFlagExt |= 0x400L;
    } else {
      this.activity.troopInfo.dwGroupFlagExt &= ~0x400L;
    }
    this.activity.troopInfoData.nGroupFlagExt = ((int)this.activity.troopInfo.dwGroupFlagExt);
    this.activity.app.saveOrDeleteTroopInfo(this.activity.troopInfo);
    this.activity.isSetSuccess = true;
    // On this success the screen closes after the info is saved.
    this.activity.finish();
  }

  private void showFailure()
  {
    this.activity.progressNotifier.showProgress(2, this.activity.getString(2131495637), 1000);
  }
}
