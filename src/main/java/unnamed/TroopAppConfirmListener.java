/*
 * Dialog button handler that logs the click, turns off edit mode and reloads the activity's data.
 * The button index is never read, so every button behaves the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

public class TroopAppConfirmListener
  implements DialogInterface.OnClickListener
{
  final TroopAppActivity activity;
  
  public TroopAppConfirmListener(TroopAppActivity paramTroopAppActivity)
  {
    this.activity = paramTroopAppActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xKXfOI9h2udI0lUfQfbYdRevvB+BNdWv+wjesPH75RpgaejTs2augLF6kHVWYQsNhIbSqPuR139x4OubqDALZJnsZxTxilZ4NtLXCFY966XE9Che6g4NHXQ75hVelR4X04cAUgXzVEL");
    
    // Edit mode is turned off before the reload is asked for.
    this.activity.setEditMode(false);
    TroopAppActivity.refreshData(this.activity, true);
  }
}
