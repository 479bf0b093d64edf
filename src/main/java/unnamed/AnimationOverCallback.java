/*
 * Reacts to the preview image's animation callbacks on behalf of the picture viewer.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.tencent.mobileqq.R;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;
import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImageView;

public class AnimationOverCallback implements MultiTransformImageView.AnimationOverListener {
    final BasePictureViewer viewer;

    public AnimationOverCallback(BasePictureViewer viewer) {
        this.viewer = viewer;
    }

    /**
     * When the animation ends, the viewer is closed and reports RESULT_OK to its caller.
     */
    @Override
    public void onAnimationOver() {
        viewer.setResult(Activity.RESULT_OK);
        viewer.finish();
    }

    /**
     * Clears the viewer's animating flag. Unless the viewer is exiting, it also shows the page
     * indicator of the current page. Nothing is shown while no page has been set as the primary
     * item.
     */
    @Override
    public void onAnimationStart() {
        viewer.animating = false;
        if (viewer.currentView != null && !viewer.isExiting()) {
            View indicator = viewer.currentView.findViewById(R.id.photo_indicator);
            indicator.setVisibility(View.VISIBLE);
        }
    }
}
