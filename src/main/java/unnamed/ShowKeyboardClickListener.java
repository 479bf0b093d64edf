/*
 * On a click, moves focus to the second question field of TroopSetJoinTypeActivity and opens the
 * soft keyboard for that field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class ShowKeyboardClickListener
  implements View.OnClickListener
{
  final TroopSetJoinTypeActivity activity;

  public ShowKeyboardClickListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    EditText localEditText = TroopSetJoinTypeActivity.secondQuestionEditOf(this.activity);
    // Focus is taken before showSoftInput so that the keyboard opens for this field.
    localEditText.requestFocus();
    this.activity.inputMethodManager.showSoftInput(localEditText, 0);
  }
}
