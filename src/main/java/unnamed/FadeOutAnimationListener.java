/*
 * Reacts to the bottom bar's fade-out that FadeOutRunnable starts. Only the end callback acts: it
 * sets the bar to INVISIBLE, because the animation alone leaves the bar's visibility property at
 * VISIBLE, and that property is what FadeOutRunnable checks before fading again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;

class FadeOutAnimationListener implements Animation.AnimationListener {
	/**
	 * The runnable that attached this listener; the viewer is reached through its viewer field.
	 */
	final FadeOutRunnable owner;

	FadeOutAnimationListener(FadeOutRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+odg8l3fyptpKDuL/4wSS3tCqvhlRK9spkbWp5kHRiT5tZECdUFxlrMX+lHdCzlIZBa8TpWNV+2BBn6R3qK3QTZaTd6azFwMDQ9nea8Q1bgiZVch+qxVJt8gfCCvCy5fleZ+eo0rd+LO", 0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+odg8l3fyptpKDuL/4wSS3tCqvhlRK9spkbWp5kHRiT5tZECdUFxlrMX+lHdCzlIZBa8TpWNV+2BBn6R3qK3QTZaTd6azFwMDQ9nea8Q1bgiR5fNld1ykWnmTuAngnSyAAS3uxWyt0fM", 0);

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+odg8l3fyptpKDuL/4wSS3tCqvhlRK9spkbWp5kHRiT5tZECdUFxlrMX+lHdCzlIZBa8TpWNV+2BBn6R3qK3QTZaTd6azFwMDQ9nea8Q1bgioxE3MDjdvFgX+lHdCzlIZIBBlFFOJsWQ", 0);
		
		// INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
		BasePictureViewer.getBottomBar(this.owner.viewer).setVisibility(View.INVISIBLE);
	}

}
