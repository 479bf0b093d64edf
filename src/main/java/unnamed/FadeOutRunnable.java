/*
 * Fades out the viewer's bottom bar if it is showing, then attaches FadeOutAnimationListener so
 * the bar is marked INVISIBLE when the fade ends.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;

public class FadeOutRunnable implements Runnable {
	final BasePictureViewer viewer;
	
	public FadeOutRunnable(BasePictureViewer viewer) {
		this.viewer = viewer;	
	}

	@Override
	public void run() {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+odg8l3fyptpKDuL/4wSS3tCqvhlRK9sptL0CmUzafTa", 0);
		// A bar that is already hidden is left alone, so running this again does not replay the
		// fade.
		if (BasePictureViewer.getBottomBar(viewer).getVisibility() == View.VISIBLE) {
			// The fade lasts 300 ms; the duration is set on the viewer's animation before it
			// starts.
			BasePictureViewer.getFadeOutAnimation(viewer).setDuration(300);
			BasePictureViewer.getBottomBar(viewer).startAnimation(BasePictureViewer.getFadeOutAnimation(viewer));
			BasePictureViewer.getFadeOutAnimation(viewer).setAnimationListener(new FadeOutAnimationListener(this));
		}
	}

}
