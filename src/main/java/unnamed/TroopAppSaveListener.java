/*
 * Click listener that logs the click and switches the activity into edit mode. Everything that
 * edit mode shows or enables is left to setEditMode.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

public class TroopAppSaveListener
  implements View.OnClickListener
{
  final TroopAppActivity activity;
  
  public TroopAppSaveListener(TroopAppActivity paramTroopAppActivity)
  {
    this.activity = paramTroopAppActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xKXfOI9h2udI0lUfQfbYdSJwlTTvTMKY70QTG9QEdwp8GS5KAC0zAZdeB8a8+xyuUiW/8dKTGdKXwsGZmWOOY/NAdYpfnmeIA==");
    
    this.activity.setEditMode(true);
  }
}
