/*
 * Receives group-info callbacks for the join-type screen and writes their outcome into the
 * activity's shared fields. onTroopInfoUpdate reloads the record, may set isFeeSet, and then fills
 * only those question fields that are still empty. onModifyTroopInfo either shows a failure
 * notice, or copies the chosen join option into the record, saves it, marks success and has the
 * activity apply the remaining settings.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.data.TroopInfo;

/**
 * Host answers for the join-type screen: a refreshed group record fills the empty question fields
 * and, once it holds the fee (privileges 128 and 512) on the fee option, marks the fee as set; a
 * saved join option goes on with the search setting.
 */
public class JoinTypeObserver
  extends TroopObserver
{
  final TroopSetJoinTypeActivity activity;

  public JoinTypeObserver(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  protected void onTroopInfoUpdate(boolean paramBoolean, String paramString, int paramInt)
  {
    // Only a successful update for the group this screen edits is used; any other group's uin is
    // ignored.
    if ((!paramBoolean) || (!paramString.equals(this.activity.troopInfo.troopuin))) {
      return;
    }
    this.activity.troopInfo = this.activity.app.getTroopInfo2(paramString);
    // Both fee privilege bits must be present and option 4 must be selected. There is no else
    // branch, so otherwise isFeeSet keeps its earlier value.
    if ((TroopInfo.hasPayPrivilege(this.activity.troopInfo.troopPrivilegeFlag, 128)) && (TroopInfo.hasPayPrivilege(this.activity.troopInfo.troopPrivilegeFlag, 512)) && (this.activity.currentOption == 4)) {
      this.activity.isFeeSet = true;
    }
    fill(TroopSetJoinTypeActivity.singleQuestionEditOf(this.activity), this.activity.troopInfo.joinTroopQuestion);
    fill(TroopSetJoinTypeActivity.firstQuestionEditOf(this.activity), this.activity.troopInfo.joinTroopQuestion);
    fill(TroopSetJoinTypeActivity.secondQuestionEditOf(this.activity), this.activity.troopInfo.joinTroopAnswer);
  }

  @Override
  protected void onModifyTroopInfo(boolean paramBoolean, String paramString)
  {
    if (!paramBoolean)
    {
      this.activity.progressNotifier.showProgress(2, this.activity.getString(2131495637), 1000);
      return;
    }
    // The record takes the option from troopInfoData only after a success, so a failed change
    // leaves the stored option as it was.
    this.activity.troopInfo.cGroupOption = this.activity.troopInfoData.cGroupOption;
    this.activity.app.saveOrDeleteTroopInfo(this.activity.troopInfo);
    this.activity.isSetSuccess = true;
    TroopSetJoinTypeActivity.callApplySettings(this.activity);
  }

  private static void fill(EditText paramEditText, String paramString)
  {
    // Only an empty field gets written, and only with a non-empty value, so text the user already
    // typed is kept.
    if ((TextUtils.isEmpty(paramEditText.getText())) && (!TextUtils.isEmpty(paramString))) {
      paramEditText.setText(paramString);
    }
  }
}
