/*
 * Receives the results of troop message-frequency-limit requests for the speech limit settings
 * screen and forwards only those for the troop shown there. A fetch result is applied only on
 * success. A modify result is applied on success and is otherwise passed to the activity's failure
 * handling.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mobileqq.activity.SpeechLimitSettingActivity;
import com.tencent.qphone.base.util.QLog;

public class SpeechLimitCallback extends TroopObserver
{
  final SpeechLimitSettingActivity activity;

  public SpeechLimitCallback(SpeechLimitSettingActivity paramSpeechLimitSettingActivity)
  {
    this.activity = paramSpeechLimitSettingActivity;
  }

  @Override
  public void onGetTroopMsgLimitFreq(boolean paramBoolean, String paramString1, int paramInt, String paramString2)
  {
    if (QLog.isColorLevel())
      QLog.i("TagSpeechLimitActivity", 2, "onGetTroopMsgLimitFreq suc = " + paramBoolean + "| msgLimitFreq = " + paramInt);
    // Both uins must be non-empty and equal. A result for another troop, or one that arrives
    // before the screen's troop is known, is therefore dropped.
    if ((!TextUtils.isEmpty(SpeechLimitSettingActivity.getTroopUin(this.activity))) && (!TextUtils.isEmpty(paramString1)) && (paramBoolean) && (paramString1.equals(SpeechLimitSettingActivity.getTroopUin(this.activity))))
      SpeechLimitSettingActivity.updateMsgLimitFreq(this.activity, paramInt);
  }

  @Override
  public void onModifyTroopMsgLimitFreq(boolean paramBoolean, String paramString1, int paramInt, String paramString2)
  {
    if (QLog.isColorLevel())
      QLog.i("TagSpeechLimitActivity", 2, "onModifyTroopMsgLimitFreq suc = " + paramBoolean + "| msgLimitFreq = " + paramInt);
    if ((!TextUtils.isEmpty(SpeechLimitSettingActivity.getTroopUin(this.activity))) && (!TextUtils.isEmpty(paramString1)) && (paramString1.equals(SpeechLimitSettingActivity.getTroopUin(this.activity))))
    {
      // Success is checked after the troop match, so a failed modify for this troop still reaches
      // handleModifyFailed.
      if (paramBoolean)
        SpeechLimitSettingActivity.updateMsgLimitFreq(this.activity, paramInt);
      else
        SpeechLimitSettingActivity.handleModifyFailed(this.activity);
    }
  }
}
