/*
 * Hands the view's current drawable back to setImageDrawable, so the view applies the same image
 * again when this runs.
 */
package unnamed;

import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImageView;

public class ImageRedrawRunnable implements Runnable {
    final MultiTransformImageView view;

    public ImageRedrawRunnable(MultiTransformImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setImageDrawable(view.getDrawable());
    }
}
