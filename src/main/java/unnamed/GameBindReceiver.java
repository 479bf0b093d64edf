package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.jsp.EventApiPlugin;

public class GameBindReceiver
  extends BroadcastReceiver
{
  final TroopManageActivity activity;

  public GameBindReceiver(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if ((paramIntent == null) || (!"com.tencent.mobileqq.action.ACTION_WEBVIEW_DISPATCH_EVENT".equals(paramIntent.getAction())))
      return;
    // A web page that binds or unbinds a game tells it with this event; the status is asked again.
    if (("bindGames".equals(paramIntent.getStringExtra(EventApiPlugin.KEY_EVENT))) && (!this.activity.isFinishing()))
      this.activity.requestGameBindStatus();
  }
}
