/*
 * Handles messages for the file browser activity. Message code 1 tells the activity's file list
 * that its refresh has finished, and every other code goes to the default Handler handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class TroopFileBroswerHandler
  extends Handler
{
  final TroopFileBroswerActivity activity;
  
  public TroopFileBroswerHandler(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1: 
      this.activity.fileListView.onRefreshFinished();
      break;
    default: 
      super.handleMessage(paramMessage);
    }
  }
}
