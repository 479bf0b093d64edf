package unnamed;

import com.tencent.mobileqq.activity.TroopManageActivity;

public class TroopManageEventListener
  implements TroopEventCallback
{
  final TroopManageActivity activity;

  public TroopManageEventListener(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onEvent(int paramInt, Object paramObject)
  {
    // Every event is accepted and nothing is done, whatever its code or object.
    if ((paramObject == null) || ((paramObject instanceof String)));
  }
}
