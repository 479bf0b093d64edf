/*
 * Editor action listener that, for any action id or key event, hides the keyboard for the field's
 * window and takes focus from the field.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class EditorActionListener
  implements TextView.OnEditorActionListener
{
  final TroopSetJoinTypeActivity activity;

  public EditorActionListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    this.activity.inputMethodManager.hideSoftInputFromWindow(paramTextView.getWindowToken(), 0);
    paramTextView.clearFocus();
    // Returning true marks the action handled, so the field does not also run its default action.
    return true;
  }
}
