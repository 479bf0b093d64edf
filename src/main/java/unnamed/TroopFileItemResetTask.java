/*
 * Restores a troop file row's default background and clears its padding when run, looking up the
 * row by file id in the browser activity's adapter. If the click listener's shared last-clicked id
 * and time are still the ones this task was created with, they are cleared too, so they no longer
 * point at this row.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.data.TroopFileItem;

import java.util.UUID;

public class TroopFileItemResetTask
  implements Runnable
{
  final TroopFileBroswerActivity activity;
  private UUID fileId;
  /**
   * Time of the click this task belongs to; a newer click on the same row stores a different time,
   * so this task then leaves the listener's record alone.
   */
  private long timestamp;
  
  public TroopFileItemResetTask(TroopFileBroswerActivity activity, UUID fileId, long timestamp)
  {
    this.activity = activity;
    PreciseLogCat_raven.getInstance().trace("+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWp1OWAUOJKHW0DdSHRP7ppZxLInbwvDXW5JCHDZAcoASim2r1/GrT175iJkWpPmXdQ==");
    this.fileId = fileId;
    this.timestamp = timestamp;
  }
  
  @Override
  public void run()
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWp1OWAUOJKHW0DdSHRP7ppaKIwj89jQ7Ccf/RE3t3PLo");
    TroopFileItem item = (TroopFileItem)this.activity.fileItemAdapter.itemMap.get(this.fileId);
    if (item != null)
    {
      item.itemView.setBackgroundResource(2130838297);
      item.itemView.setPadding(0, 0, 0, 0);
      // Forget the click listener's stored item when it is the one just reset
      if ((this.fileId == TroopFileItem.ClickListener.lastClickedId) && (this.timestamp == TroopFileItem.ClickListener.lastClickedTime))
      {
        TroopFileItem.ClickListener.lastClickedTime = 0L;
        TroopFileItem.ClickListener.lastClickedId = null;
      }
    }
  }
}
