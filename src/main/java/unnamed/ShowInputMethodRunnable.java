/*
 * Opens the soft keyboard for the given EditText through InputMethodUtil when run. As a Runnable
 * it can be posted to a handler or view, so the keyboard request happens later rather than when
 * the object is built.
 */
package unnamed;

import android.widget.EditText;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.util.InputMethodUtil;

public class ShowInputMethodRunnable implements Runnable {
  final TroopFileBroswerActivity activity;
  final EditText inputField;

  public ShowInputMethodRunnable(TroopFileBroswerActivity paramTroopFileBroswerActivity, EditText paramEditText) {
    this.activity = paramTroopFileBroswerActivity;
    this.inputField = paramEditText;
  }

  @Override
  public void run() {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWt++vt+iuUR2n8Rdigjt+Re8Gjcmu3GniOQw7N06J+vtKdPq+opdGg4H2pwGaiLsEst96pImSkrbyZNzLnavvcUJ20bcgj3q6i7CGq1gjpVH");
    InputMethodUtil.showSoftInput(this.inputField);
  }
}
