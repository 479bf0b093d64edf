/*
 * If the viewer's title bar is visible, starts a 300 ms hide animation on it and attaches a
 * HideAnimationListener that holds this runnable.
 */
package unnamed;

import android.view.View;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;

public class HideBarRunnable implements Runnable {
    final BasePictureViewer viewer;

    public HideBarRunnable(BasePictureViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void run() {
        if (viewer.titleBar.getVisibility() == View.VISIBLE) {
            viewer.hideAnimation.setDuration(300);
            viewer.titleBar.startAnimation(viewer.hideAnimation);
            viewer.hideAnimation.setAnimationListener(new HideAnimationListener(this));
        }
    }
}
