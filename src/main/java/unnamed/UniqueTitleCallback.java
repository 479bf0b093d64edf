/*
 * Handles the reply to a remote request for the title row. Only a reply with result code 1 and an
 * Integer payload, arriving while the activity is still open, sets the text: a nonzero value shows
 * the enabled text and zero shows the disabled text.
 */
package unnamed;

import android.widget.TextView;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.base.TroopManageRemoteHandler;

public class UniqueTitleCallback
  implements TroopManageRemoteHandler.reqCallback
{
  final TroopManageActivity activity;
  final TextView titleView;

  public UniqueTitleCallback(TroopManageActivity paramTroopManageActivity, TextView paramTextView)
  {
    this.activity = paramTroopManageActivity;
    this.titleView = paramTextView;
  }

  @Override
  public void onResult(int paramInt, Object paramObject)
  {
    // A reply without a flag keeps the text shown before.
    if ((paramInt != 1) || (!(paramObject instanceof Integer)) || (this.activity.isFinishing()))
      return;
    // Any nonzero flag, for example 2, counts as enabled.
    this.titleView.setText(((Integer)paramObject).intValue() != 0 ? "已开启" : "未开启");
  }
}
