/*
 * A Handler that carries out the position controller's queued work.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImgPositionController;

public class ControllerHandler extends Handler {
    final MultiTransformImgPositionController controller;

    public ControllerHandler(MultiTransformImgPositionController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        // Message 2 advances the fling by one step. Message 3 fires the long press on the
        // controller's view, but only when a listener is set and the controller is not busy. Any
        // other code throws, so senders may use only these two.
        switch (message.what) {
            case 2:
                controller.onFlingStep();
                break;
            case 3:
                if (controller.longPressListener != null && !controller.isBusy) {
                    controller.longPressListener.onLongPress(controller.view);
                    return;
                }
                return;
            default:
                throw new RuntimeException("Unknown message " + message);
        }
    }
}
