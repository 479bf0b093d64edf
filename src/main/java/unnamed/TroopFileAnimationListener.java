/*
 * Animation callbacks tied to the group file browser activity. Each callback logs through
 * CrowdLogCat, and only the end callback changes the UI, by hiding the activity's popup mask.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class TroopFileAnimationListener implements Animation.AnimationListener {
    final TroopFileBroswerActivity activity;

    public TroopFileAnimationListener(final TroopFileBroswerActivity activity) {
        this.activity = activity;
    }

    /**
     * The mask is set to GONE only here, so whatever visibility it had stays in place for the
     * whole run of the animation. The repeat and start callbacks only log.
     */
    public void onAnimationEnd(final Animation animation) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWrVKzbkPJccvBn6R3qK3QTYj2Je+beYbj3/8SNw8FfK9AkIfglackyF9ygerzaJv6i7CGq1gjpVH", 1);
        this.activity.popupMask.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(final Animation animation) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWrVKzbkPJccvBn6R3qK3QTYj2Je+beYbj3/8SNw8FfK9tT9+i0VAbD0LjnLioA0w5QyIFXRNHcLA", 1);
    }

    public void onAnimationStart(final Animation animation) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWrVKzbkPJccvBn6R3qK3QTYj2Je+beYbj3/8SNw8FfK9MRpJyv0OhQ8X+lHdCzlIZIBBlFFOJsWQ", 1);
    }
}
