/*
 * Request callback that makes no change for any result: onResult returns without touching state,
 * whatever code or object arrives.
 */
package unnamed;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.base.TroopManageRemoteHandler;

public class EmptyReqCallback
  implements TroopManageRemoteHandler.reqCallback
{
  final TroopManageActivity activity;

  public EmptyReqCallback(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onResult(int paramInt, Object paramObject)
  {
    if ((paramObject == null) || ((paramObject instanceof String)));
  }
}
