/*
 * Runs the controller's delayed gesture messages. A message with what 3 confirms a single tap to
 * the double-tap listener, what 2 starts a long press, and any other what throws. All state is
 * read through the controller's static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImgPositionController;

public class PositionHandler extends Handler {
	final MultiTransformImgPositionController controller;
	
	/**
	 * Handler's no-argument constructor binds to the Looper of the creating thread, which must
	 * have one.
	 */
	public PositionHandler(MultiTransformImgPositionController controller) {
		this.controller = controller;
	}
	
	@Override
	public void handleMessage(Message msg) {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA17SK3KgEukuBPxSIeQq4p+o+EimUlBGdD1rVriVWamZ0nmcPOJX1pTTEx+LNVGbmKejypHD0TjaHaWUnQ53B0uU/3rGZV0M3J0=", 0);
		switch (msg.what) {
		case 3:
			// tap: only confirmed once the finger is no longer down
			if ((MultiTransformImgPositionController.getDoubleTapListener(this.controller) != null)
					&& (!MultiTransformImgPositionController.isTouching(this.controller)))
				MultiTransformImgPositionController.getDoubleTapListener(this.controller).onSingleTapConfirmed(MultiTransformImgPositionController.getCurrentDownEvent(this.controller));
			break;
		case 2:
			MultiTransformImgPositionController.dispatchLongPress(this.controller);
			break;
		// Unknown message ids fail at once instead of being dropped.
		default:
			throw new RuntimeException("Unknown message " + msg);
		}
	}
}
