/*
 * Drives a fling frame by frame. Each run advances the controller's scroller, moves the image by
 * the distance covered since the last run, and posts itself again until the scroller finishes.
 */
package unnamed;

import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImageView;
import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImgPositionController;

public class FlingScrollRunnable implements Runnable {
    final MultiTransformImgPositionController controller;
    MultiTransformImageView view;

    public FlingScrollRunnable(MultiTransformImgPositionController controller, MultiTransformImageView view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void run() {
        // computeScrollOffset both advances the scroller and reports whether it is still running.
        if (MultiTransformImgPositionController.getScroller(controller).computeScrollOffset()) {
            int currX = MultiTransformImgPositionController.getScroller(controller).getCurrX();
            int currY = MultiTransformImgPositionController.getScroller(controller).getCurrY();
            // The stored down coordinates hold the previous frame's position, so the delta is per
            // frame. For example, a last x of 100 and a current x of 130 move the image by 30.
            float dx = currX - MultiTransformImgPositionController.getDownX(controller);
            float dy = currY - MultiTransformImgPositionController.getDownY(controller);
            MultiTransformImgPositionController.setDownX(controller, currX);
            MultiTransformImgPositionController.setDownY(controller, currY);
            view.translateBy(dx, dy);
            view.post(this);
        } else if (MultiTransformImgPositionController.getImageFlingListener(controller) != null) {
            MultiTransformImgPositionController.getImageFlingListener(controller).onFlingEnd();
        }
    }
}
