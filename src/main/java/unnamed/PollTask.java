package unnamed;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;

import java.util.TimerTask;

/**
 * Runs on the poll timer's thread every 5 s; nothing is done once the screen is finishing or while
 * it has no transfer manager.
 */
public class PollTask
  extends TimerTask
{
  final TroopFileBroswerActivity activity;
  
  public PollTask(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  public void run()
  {
    // Read once: destroy clears the field on the main thread while this runs on the timer's.
    TroopFileTransferManager transferManager = this.activity.transferManager;
    if ((transferManager != null) && (!this.activity.isFinishing())) {
      transferManager.checkTransfers();
    }
  }
}
