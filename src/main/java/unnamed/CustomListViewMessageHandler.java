/*
 * Handler that logs each incoming Message and passes it unchanged to the activity's handleMessage,
 * so the message logic lives in the activity. The no-argument Handler constructor binds it to the
 * Looper of the thread that creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.activity.CustomListViewActivity;

public class CustomListViewMessageHandler extends Handler
{
  final CustomListViewActivity activity;

  public CustomListViewMessageHandler(CustomListViewActivity paramCustomListViewActivity)
  {
    this.activity = paramCustomListViewActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lcYcH10XYs4JH5T5R2jTujImhtvRWCYSyJCjbuepCPN/ReogXm5vTE/lLYesLG9OrLxX1hhyyTA=", 1);
    this.activity.handleMessage(paramMessage);
  }
}
