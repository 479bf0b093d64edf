/*
 * Forwards the size of a loaded URL drawable to the activity's handler as message 1221, with width
 * in arg1 and height in arg2; the failure, progress and cancel callbacks do nothing.
 */
package unnamed;

import android.os.Message;

import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;

public class DrawableLoadListener implements URLDrawable.URLDrawableListener {
    final OpenTroopInfoActivity activity;

    public DrawableLoadListener(OpenTroopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadSuccessed(URLDrawable drawable) {
        // Message.obtain takes a message from the shared pool, and sending it through the handler
        // moves the size handling onto that handler's thread.
        Message message = Message.obtain();
        message.what = 1221;
        message.arg1 = drawable.getIntrinsicWidth();
        message.arg2 = drawable.getIntrinsicHeight();
        this.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadFialed(URLDrawable drawable, Throwable ex) {

    }

    @Override
    public void onLoadProgressed(URLDrawable drawable, int progress) {

    }

    @Override
    public void onLoadCanceled(URLDrawable drawable) {

    }
}
