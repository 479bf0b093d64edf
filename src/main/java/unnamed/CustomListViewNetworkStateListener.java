/*
 * Turns network-state changes into a delayed message on the activity's messageHandler, so the
 * activity handles them later on that handler's thread rather than inside this callback.
 */
package unnamed;

import android.os.Message;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.activity.CustomListViewActivity;
import com.tencent.mobileqq.troop.ablum.util.NetworkState.NetworkStateListener;

public class CustomListViewNetworkStateListener
  implements NetworkStateListener
{
  final CustomListViewActivity activity;

  public CustomListViewNetworkStateListener(CustomListViewActivity paramCustomListViewActivity)
  {
    this.activity = paramCustomListViewActivity;
  }

  @Override
  public void onNetworkChanged(boolean paramBoolean)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lcYcH10XYs4JH5T5R2jTug3urkTw6wcASz8fXDWE8w9my31/sz2Z3Y7BTlbJCoyaUKH6Wd3s4Sfv+cAw2zQx9L8+F6SkLTFuQMHxPtp0Mh0=", 1);
    // only the last change within the delay is delivered
    this.activity.messageHandler.removeMessages(86);
    Message localMessage = Message.obtain();
    localMessage.what = 86;
    // The new state travels boxed in obj, for the handler to read back.
    localMessage.obj = Boolean.valueOf(paramBoolean);
    // Each call first drops any pending message 86, so changes at 0 ms and 1000 ms produce one
    // delivery at 4000 ms carrying the second value.
    this.activity.messageHandler.sendMessageDelayed(localMessage, 3000L);
  }
}
