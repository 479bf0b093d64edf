/*
 * When run, applies the view's own current drawable again through setImageDrawable. The image
 * itself does not change.
 */
package unnamed;

import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImageView;

public class ImageRedrawSecondRunnable implements Runnable {
    final MultiTransformImageView view;

    public ImageRedrawSecondRunnable(MultiTransformImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setImageDrawable(view.getDrawable());
    }
}
