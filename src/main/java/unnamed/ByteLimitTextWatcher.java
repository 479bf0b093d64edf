/*
 * Caps an edit field on the join-type screen at the activity's maxInputLength, refreshes its clear
 * button after every change, and marks unsaved changes for focused edits.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class ByteLimitTextWatcher
  implements TextWatcher
{
  final TroopSetJoinTypeActivity activity;
  final EditText editText;

  public ByteLimitTextWatcher(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity, EditText paramEditText)
  {
    this.activity = paramTroopSetJoinTypeActivity;
    this.editText = paramEditText;
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    // Length counts chars: with a limit of 30 and 35 chars pasted, chars 30 to 34 are cut, and the
    // delete re-enters this method, which then stops.
    if (paramEditable.length() > this.activity.maxInputLength) {
      paramEditable.delete(this.activity.maxInputLength, paramEditable.length());
    }
    this.activity.updateClearButton(this.editText, this.editText.hasFocus());
    // Text set while the field lacks focus is not counted as unsaved.
    if (this.editText.hasFocus()) {
      this.activity.setHasUnsavedChanges(true);
    }
  }
}
