/*
 * A dialog click handler whose only action, for any button index, is to dismiss the dialog it was
 * clicked in. No activity state is changed.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class TroopFileCancelListener implements DialogInterface.OnClickListener {
  final TroopFileBroswerActivity activity;

  public TroopFileCancelListener(TroopFileBroswerActivity paramTroopFileBroswerActivity) {
    this.activity = paramTroopFileBroswerActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWt++vt+iuUR2n8Rdigjt+Re8Gjcmu3GniOQw7N06J+vtKdPq+opdGg4H2pwGaiLsEst96pImSkrbyZNzLnavvcVP4Sgl7JVrNGkCYx98Xxc8dHKXNt2o6SakWGK/MiU33Ja8SBkMTJFVJsGp67IpLQ4=");
    paramDialogInterface.dismiss();
  }
}
