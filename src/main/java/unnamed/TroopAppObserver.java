/*
 * Receives the outcome of submitting the app order. onSubmitFinished dismisses the progress
 * dialog. On success it makes the current items the adapter's original items and leaves edit mode;
 * on failure it shows an error toast. onSubmitResult reloads the activity's data only when the
 * submit succeeded.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;
import com.tencent.mobileqq.widget.QQToast;

public class TroopAppObserver
  extends TroopObserver
{
  final TroopAppActivity activity;
  
  public TroopAppObserver(TroopAppActivity paramTroopAppActivity)
  {
    this.activity = paramTroopAppActivity;
  }
  
  protected void onSubmitFinished(Boolean paramBoolean)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xKXfOI9h2udI0lUfQfbYdRbU+caz7AuQ7lwcQrK84C3MkIQjYeH7ShLfZUHmfbcPWxXMCyAy1ayxGiYqyWQHjEuwhqtYI6VRw==");
    
    TroopAppActivity.getProgressDialog(this.activity).dismiss();
    // The Boolean is unboxed, so it must not be null.
    if (paramBoolean.booleanValue())
    {
      // The submitted order becomes the baseline the adapter keeps as its original items.
      TroopAppActivity.getAdapter(this.activity).setOriginalItems(TroopAppActivity.getAdapter(this.activity).getCurrentItems());
      this.activity.setEditMode(false);
      return;
    }
    // On failure edit mode stays on, so the user's edits remain in place; the toast says the
    // change failed.
    QQToast.makeText(this.activity, 1, "修改失败", 0).show(this.activity.getTitleBarHeight());
  }
  
  protected void onSubmitResult(Boolean paramBoolean)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xKXfOI9h2udI0lUfQfbYdRbU+caz7AuQ7lwcQrK84C3peEMsJV19snmZENNVpjaKeEOv7ZcqOFYQMHxPtp0Mh0=");
    if (paramBoolean.booleanValue()) {
      // A false result does nothing here.
      TroopAppActivity.refreshData(this.activity, false);
    }
  }
}
