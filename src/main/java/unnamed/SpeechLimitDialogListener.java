/*
 * Dialog button handler for the speech limit screen. It hands every click to the activity's
 * handleDialogClick, whichever button was pressed, and does not dismiss the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.activity.SpeechLimitSettingActivity;

public class SpeechLimitDialogListener
  implements DialogInterface.OnClickListener
{
  final SpeechLimitSettingActivity activity;

  public SpeechLimitDialogListener(SpeechLimitSettingActivity paramSpeechLimitSettingActivity)
  {
    this.activity = paramSpeechLimitSettingActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    SpeechLimitSettingActivity.handleDialogClick(this.activity);
  }
}
