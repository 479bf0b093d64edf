package unnamed;

import android.view.View;
import com.tencent.mobileqq.PreciseLogCat_raven;

class UpdateCountUiRunnable implements Runnable {
  final RefreshCountRunnable owner;

  UpdateCountUiRunnable(RefreshCountRunnable paramRefreshCountRunnable) {
    this.owner = paramRefreshCountRunnable;
  }

  @Override
  public void run() {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtHK0UK0gi/MYtwDx8S5qsqcOd86HpaolKWLkE5KjmX5217YZyuIcHBN8v+CFgr+EiIcADT8IGUv0vQKZTNp9No=");
    // Any nonzero count shows the button with the count as its text and starts the animation. Zero
    // stops the animation and hides the button.
    if (this.owner.activity.mUploadEnabled != 0) {
      this.owner.activity.mUploadButton.setVisibility(View.VISIBLE);
      this.owner.activity.mLoadingText.setText("" + this.owner.activity.mUploadEnabled);
      this.owner.activity.mLoadingAnimation.start();
      return;
    }
    this.owner.activity.mLoadingAnimation.stop();
    this.owner.activity.mUploadButton.setVisibility(View.GONE);
  }
}
