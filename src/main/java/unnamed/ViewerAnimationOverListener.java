/*
 * Closes or restores the picture viewer when a MultiTransformImageView animation stops. After the
 * viscous animation the viewer returns RESULT_OK and finishes. After the accelerate animation it
 * clears animatingOut and, when the current photo is not selectable, shows one view inside
 * pageRoot.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;
import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImageView.AnimationOverListener;

public class ViewerAnimationOverListener implements AnimationOverListener {
	final BasePictureViewer viewer;
	
	public ViewerAnimationOverListener(BasePictureViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onViscousAnimationOver() {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+nsjbOW6RFVjwdguR+YrnLscJre1u1mpuQlseOosnhEF/uw3ls1/ds4=", 0);
		// The result is set before the viewer finishes.
		viewer.setResult(Activity.RESULT_OK);
		viewer.finish();
	}

	@Override
	public void onAccelerateAnimationOver() {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+nsjbOW6RFVjwdguR+YrnLscJre1u1mpuY976H2+yA/SGS1qoV3W2nQuwhqtYI6VRw==", 0);
		// Cleared first, so the flag is reset even when pageRoot is null.
		viewer.animatingOut = false;
		// pageRoot may be null; in that case no view is looked up.
		if ((viewer.pageRoot != null) && (BasePictureViewer.checkCurrentPhotoSelectable(viewer) == false)) {
			viewer.pageRoot.findViewById(2131232091).setVisibility(View.VISIBLE);
		}
	}

}
