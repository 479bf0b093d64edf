/*
 * Handler that passes arg1 of message 0 to the plugin activity as transfer progress. Every other
 * message type is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.troop.activity.BaseTroopPluginActivity;

/**
 * forwards message 0 to the plugin activity
 */
public class PluginActivityHandler extends Handler
{
	/** the message host*/
  final BaseTroopPluginActivity activity;

  public PluginActivityHandler(BaseTroopPluginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      case 0:
        this.activity.onTransferProgress(msg.arg1);
    }
  }
}
