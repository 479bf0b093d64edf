/*
 * Touch listener for the popup menu. An outside touch is consumed after dismissing mMenuDialog,
 * and any other action returns false so normal touch handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class PopupDismissTouchListener
  implements View.OnTouchListener
{
  final TroopFileBroswerActivity activity;
  
  public PopupDismissTouchListener(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWh7yd0468KL72WlA+V9ROvaRYjv7BVcx+duNLap2dW5HKP6EdkACiCrCY6xhjVYLzCbRlvpEmFDNcVB4YAF1TDI1PCPFgGPOaDek9CUA2W9D");
    // Touch outside the popup closes the menu
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_OUTSIDE)
    {
      // mMenuDialog must be non-null whenever an outside touch can arrive.
      this.activity.mMenuDialog.dismiss();
      bool = true;
    }
    return bool;
  }
}
