/*
 * Passes each non-null message to the viewer's handleMessage. Because it is created with no Looper
 * argument, it runs on the Looper of the creating thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;

public class ViewerHandler extends Handler {
    final BasePictureViewer viewer;

    public ViewerHandler(BasePictureViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            viewer.handleMessage(msg);
        }
    }
}
