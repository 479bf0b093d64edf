/*
 * Rebuilds the admin avatar row on the manage screen. It clears the row, works out how many 36 dp
 * avatars with 6 dp gaps fit beside the title, and adds one image view per admin in adminUins
 * order up to that count. It does nothing once the activity is finishing or has no app.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.base.TroopManageRemoteHandler;

public class AdminViewUpdateTask
  implements Runnable
{
  final TroopManageActivity activity;
  final TextView titleView;
  final LinearLayout adminLayout;

  public AdminViewUpdateTask(TroopManageActivity paramTroopManageActivity, TextView paramTextView, LinearLayout paramLinearLayout)
  {
    this.activity = paramTroopManageActivity;
    this.titleView = paramTextView;
    this.adminLayout = paramLinearLayout;
  }

  @Override
  public void run()
  {
    if ((this.activity.isFinishing()) || (this.activity.app == null))
      return;
    // Clearing first keeps repeated runs from stacking avatars.
    this.adminLayout.removeAllViews();
    DisplayMetrics localDisplayMetrics = this.activity.getResources().getDisplayMetrics();
    int i = (int)(36.0F * localDisplayMetrics.density);
    int j = (int)(6.0F * localDisplayMetrics.density);
    // The avatars share the row with the title and the count, which keep about 120dp besides the title.
    int k = localDisplayMetrics.widthPixels - (int)(120.0F * localDisplayMetrics.density);
    if (this.titleView != null)
      k -= (int)this.titleView.getPaint().measureText(String.valueOf(this.titleView.getText()));
    // At density 2 on a 1080 px screen with a 200 px title, 1080 - 240 - 200 leaves 640 px, and
    // 640 px over 84 px slots gives 7 avatars. At least one is added whenever there are admins.
    int m = Math.max(1, k / (i + j));
    TroopManageRemoteHandler localTroopManageRemoteHandler = this.activity.app.getRemoteHandler();
    for (int n = 0; (n < this.activity.adminUins.size()) && (n < m); n++)
    {
      String str = this.activity.adminUins.get(n);
      ImageView localImageView = new ImageView(this.activity);
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(i, i);
      localLayoutParams.leftMargin = j;
      localImageView.setLayoutParams(localLayoutParams);
      localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // FaceReceiverCallback finds the avatar by this tag when the face file arrives.
      localImageView.setTag(str);
      localImageView.setContentDescription(str);
      localImageView.setOnTouchListener(TroopManageActivity.accessTouchListener(this.activity));
      // Shows whatever bitmap the handler returns at build time.
      localImageView.setImageBitmap(localTroopManageRemoteHandler.getFaceBitmap2(str));
      this.adminLayout.addView(localImageView);
    }
  }
}
