package unnamed;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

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
    if ((this.activity.transferManager != null) && (!this.activity.isFinishing())) {
      this.activity.transferManager.checkTransfers();
    }
  }
}
