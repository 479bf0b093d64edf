/*
 * Handles the end of the picture viewer's exit animation. The start and repeat callbacks only
 * write a log entry. The end callback clears the viewer's animatingOut flag, sets RESULT_OK and
 * finishes the viewer, so the viewer closes only after the animation has run to its end.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.Animation;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;

public class ExitAnimationListener implements Animation.AnimationListener {
	/**
	 * Viewer whose animatingOut flag, result and lifetime the end callback changes.
	 */
	final BasePictureViewer viewer;
	
	public ExitAnimationListener(BasePictureViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+h3UkYppAyXhWy6lxpuH78A7hZkTIYme2BNGhF/2TaD/yDKhLenC81P1WSbI4XQqGsUwhuZlEDcd5qi+LVA4fRruRDD5czeP3AuOcuKgDTDlDIgVdE0dwsA=", 0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+h3UkYppAyXhWy6lxpuH78A7hZkTIYme2BNGhF/2TaD/yDKhLenC81P1WSbI4XQqGsUwhuZlEDcd5qi+LVA4fRqfTGLq3IiokSB8IK8LLl+V5n56jSt34s4=", 0);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+h3UkYppAyXhWy6lxpuH78A7hZkTIYme2BNGhF/2TaD/yDKhLenC81P1WSbI4XQqGsUwhuZlEDcd5qi+LVA4fRoYVVUIZVo5ayyEc7x9jPfbnivA/P4xVL0=", 0);
		// Cleared first, which marks the exit animation as over in this field shared with the
		// viewer.
		viewer.animatingOut = false;
		// The result must be set before finish() for the caller to receive it.
		viewer.setResult(Activity.RESULT_OK);
		viewer.finish();
	}

}
