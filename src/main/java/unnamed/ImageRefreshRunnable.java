/*
 * Hands an image view's current drawable back to its own setImageDrawable, so the view goes
 * through setting the same image again.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImageView;

public class ImageRefreshRunnable implements Runnable {
	final MultiTransformImageView view;
	
	public ImageRefreshRunnable(MultiTransformImageView imageView) {
		this.view = imageView;
	}

	@Override
	public void run() {
		CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZpkzoDAqqBwz9p1k5XPuA14L8JA6XQWs1XeIw2BvLU0TJ8mp4pkU8zZh9aquH8TZhbaOcTJ82yw2g3eTIPj2nCM=", 0);
		// The drawable is read from and set on the same view, so the image shown stays the same.
		this.view.setImageDrawable(this.view.getDrawable());
	}

}
