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
        // Translates by the scroller's delta since the last step, e.g. x 100 to 130 moves 30, then
        // reposts.
        if (controller.scroller.computeScrollOffset()) {
            int currX = controller.scroller.getCurrX();
            int currY = controller.scroller.getCurrY();
            float dx = currX - controller.lastX;
            float dy = currY - controller.lastY;
            controller.lastX = currX;
            controller.lastY = currY;
            view.translateBy(dx, dy);
            view.post(this);
        } else if (controller.flingListener != null) {
            controller.flingListener.onFlingEnd();
        }
    }
}
