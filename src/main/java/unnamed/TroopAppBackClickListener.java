/*
 * Click listener that logs the click and hands it to the activity's onBackPressed, so tapping this
 * view runs the same path as the back key.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

public class TroopAppBackClickListener
  implements View.OnClickListener
{
  final TroopAppActivity activity;
  
  public TroopAppBackClickListener(TroopAppActivity paramTroopAppActivity)
  {
    this.activity = paramTroopAppActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xKXfOI9h2udI0lUfQfbYdQUsPcq6ycJrG8mxJigFeg003x0DdTeZgsm49NcUcYQbhfrD7bSeUUvqIDFyiOK3RQCpEjnHhQ6Bp4rwPz+MVS9");
    
    // No state is kept here, so the result of the tap is whatever onBackPressed does.
    this.activity.onBackPressed();
  }
}
