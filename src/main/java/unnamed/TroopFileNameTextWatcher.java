/*
 * Keeps the name field of an InputDialog usable while the user types. onTextChanged removes
 * characters that filterIllegalChars drops and writes the result back. It keeps the cursor
 * position in the activity's mPendingAction and a pending flag in mDestroyed across that
 * re-entrant change. afterTextChanged disables and greys the dialog's getBtnight button whenever
 * the trimmed text is an invalid name, and re-enables it otherwise.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.biz.widgets.InputDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;

public class TroopFileNameTextWatcher implements TextWatcher {
  final TroopFileBroswerActivity activity;
  final InputDialog dialog;
  final EditText inputField;

  public TroopFileNameTextWatcher(TroopFileBroswerActivity paramTroopFileBroswerActivity, EditText paramEditText, InputDialog paramInputDialog) {
    this.activity = paramTroopFileBroswerActivity;
    this.inputField = paramEditText;
    this.dialog = paramInputDialog;
  }

  @Override
  public void afterTextChanged(Editable paramEditable) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWt++vt+iuUR2n8Rdigjt+Re8Gjcmu3GniOQw7N06J+vtKdPq+opdGg4H2pwGaiLsEst96pImSkrbyZNzLnavvcX/lxsItP0M8BELKl0Cyo3UQxzOMgOTQzk8Pj+vSV9nMPDrTyxb8N77r3LkGe5mIUBYi/LrVuwMF6plF/PqIIpz");
    String name = this.inputField.getText().toString().trim();
    TextView localButton = this.dialog.getBtnight();
    // This runs after every edit, including the one made by setText below, so the button state
    // follows the filtered text.
    if (TroopFileUtils.isInvalidName(name)) {
      localButton.setEnabled(false);
      localButton.setTextColor(this.activity.getResources().getColor(2131427493));
      return;
    }
    localButton.setEnabled(true);
    localButton.setTextColor(this.activity.getResources().getColor(2131427492));
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWt++vt+iuUR2n8Rdigjt+Re8Gjcmu3GniOQw7N06J+vtKdPq+opdGg4H2pwGaiLsEst96pImSkrbyZNzLnavvcX/lxsItP0M8BELKl0Cyo3UQxzOMgOTQzk8Pj+vSV9nMLcfQWGoVxpOqU8kZA3gzQCMeccaHLHZzZipb/4Vskb0Jtkh5AyLsz2uuXQTkwrwBy7CGq1gjpVH");
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWt++vt+iuUR2n8Rdigjt+Re8Gjcmu3GniOQw7N06J+vtKdPq+opdGg4H2pwGaiLsEst96pImSkrbyZNzLnavvcX/lxsItP0M8BELKl0Cyo3UQxzOMgOTQzk8Pj+vSV9nMGm7u3NiX8SPQxzOMgOTQznDgHRdh9yEN0zzQ/3REd/c09a4fgIQnEZOHAFIF81RCw==");
    // paramInt3 is the number of inserted characters, so pure deletions skip filtering and the
    // cursor-restore branch.
    if (paramInt3 > 0) {
      String str2 = paramCharSequence.toString();
      String str1 = TroopFileUtils.filterIllegalChars(str2);
      if ((str2 != null) && (!str2.equals(str1))) {
        // remember the cursor so it can be restored after the filtered text is set
        this.activity.mPendingAction = paramInt1;
        // mDestroyed records that the next onTextChanged with inserted text should restore the
        // cursor instead of filtering.
        this.activity.mDestroyed = true;
        // setText calls this watcher again. If the filter leaves its own output unchanged, that
        // nested call takes the else branch and restores the cursor. Example: an illegal character
        // typed at start 3 into "abc" is removed, and the cursor returns to 3. If the filtered
        // text is empty, the count is 0 and the flag stays set until the next insertion.
        this.inputField.setText(str1);
      } else if (this.activity.mDestroyed) {
        this.inputField.setSelection(this.activity.mPendingAction);
        this.activity.mDestroyed = false;
      }
    }
  }
}
