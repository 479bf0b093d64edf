/*
 * Reveals the picture viewer's background view once an animation ends. The start and repeat
 * callbacks only log; the end callback sets the background to VISIBLE, so a background hidden
 * beforehand appears only after the animation has finished.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;

public class ViewerAnimationListener implements Animation.AnimationListener {
	/**
	 * Viewer whose background view the end callback shows.
	 */
	final BasePictureViewer viewer;
	
	public ViewerAnimationListener(BasePictureViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onAnimationStart(Animation anim) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+scp6nT2uDq63WJcamQPnkqfjMchBjX9wV2ArXzLEVfGpNGI7KeonSdKy0y4ajB6Fj4t8uCNEsKQC5Bfk3Qu2Cx//EjcPBXyvTEaScr9DoUPF/pR3Qs5SGSAQZRRTibFkA==", 0);
	}

	@Override
	public void onAnimationRepeat(Animation anim) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+scp6nT2uDq63WJcamQPnkqfjMchBjX9wV2ArXzLEVfGpNGI7KeonSdKy0y4ajB6Fj4t8uCNEsKQC5Bfk3Qu2Cx//EjcPBXyvbU/fotFQGw9C45y4qANMOUMiBV0TR3CwA==", 0);
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+scp6nT2uDq63WJcamQPnkqfjMchBjX9wV2ArXzLEVfGpNGI7KeonSdKy0y4ajB6Fj4t8uCNEsKQC5Bfk3Qu2Cx//EjcPBXyvQJCH4JWnJMhfcoHq82ib+ouwhqtYI6VRw==", 0);
		// Runs on every end of this animation; setting VISIBLE on a view that is already visible
		// leaves it as it is.
		BasePictureViewer.getBackgroundView(this.viewer).setVisibility(View.VISIBLE);
	}

}
