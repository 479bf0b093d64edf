/*
 * Handles a click that closes the activity's guide dialog and records on the activity that the
 * guide has been shown.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class PopupDismissClickListener implements View.OnClickListener {
  final TroopFileBroswerActivity activity;

  public PopupDismissClickListener(TroopFileBroswerActivity paramTroopFileBroswerActivity) {
    this.activity = paramTroopFileBroswerActivity;
  }

  @Override
  public void onClick(View paramView) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWpiUlcr2X1yHAu3i6/Gdx0LyrGYHCMRB/Xid4unNGl52Xlu8go1Cio+4dBxJfLbZZwuQX5N0LtgskKfzK3TYOwMKyldOg42gnw==");
    // The guard is mGuideView rather than mGuideDialog. Both are nulled together below, so a
    // second click finds null and does nothing.
    if (this.activity.mGuideView != null) {
      this.activity.mGuideDialog.dismiss();
      this.activity.mGuideDialog = null;
      this.activity.mGuideView = null;
      this.activity.mGuideShown = true;
    }
  }
}
