/*
 * Focus listener for the join-type screen's edit fields: each time a field gains or loses focus,
 * it passes that field and its new state to updateClearButton. The cast means it must be set only
 * on EditText views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class EditFocusChangeListener
  implements View.OnFocusChangeListener
{
  final TroopSetJoinTypeActivity activity;

  public EditFocusChangeListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    this.activity.updateClearButton((EditText)paramView, paramBoolean);
  }
}
