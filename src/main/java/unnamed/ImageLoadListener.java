package unnamed;

import android.os.Message;

import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;

/**
 * listener for image loading. Reports the size of the loaded image to the activity's handler
 */
public class ImageLoadListener implements URLDrawable.URLDrawableListener {
	/** activity context of the referer */
	final OpenTroopInfoActivity activity;

	public ImageLoadListener(OpenTroopInfoActivity paramOpenTroopInfoActivity) {
		activity = paramOpenTroopInfoActivity;
	}

	public void onLoadCanceled(URLDrawable paramURLDrawable) {
	}

	/**
	 * if the file to be loaded fails. Nothing will be done for this
	 * implementation
	 */
	public void onLoadFialed(URLDrawable paramURLDrawable, Throwable paramThrowable) {
	}

	/**
	 * if percent ratio that will notify the progress. Nothing will be done for
	 * this one
	 */
	public void onLoadProgressed(URLDrawable paramURLDrawable, int paramInt) {
	}

	/**
	 * Sends an event to the handler corresponding to the completion of the load
	 */
	public void onLoadSuccessed(URLDrawable paramURLDrawable) {
		// Message 1221 makes the activity's handler reset the overscroll header and adjust the
		// cover height to these intrinsic dimensions, passed in arg1 and arg2.
		Message localMessage = Message.obtain();
		localMessage.what = 1221;
		localMessage.arg1 = paramURLDrawable.getIntrinsicWidth();
		localMessage.arg2 = paramURLDrawable.getIntrinsicHeight();
		activity.handler.sendMessage(localMessage);
	}
}
