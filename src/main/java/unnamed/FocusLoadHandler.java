package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

/**
 * Message 0, posted once the window has focus, runs the first load of the file list.
 */
public class FocusLoadHandler
  extends Handler
{
  final TroopFileBroswerActivity activity;
  
  public FocusLoadHandler(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 0) {
      this.activity.loadFileList();
    }
  }
}
