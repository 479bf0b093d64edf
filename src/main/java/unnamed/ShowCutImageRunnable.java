/*
 * The pager posts this on the first load of the current page. If the image view already has a
 * drawable, it shows the photo's cut rectangle, or null when there is no cut info. Otherwise it
 * calls the animation-start callback directly, which clears the viewer's animating flag.
 */
package unnamed;

import com.tencent.mobileqq.troop.ablum.data.PhotoInfo;
import com.tencent.mobileqq.troop.ablum.data.PictureCutInfo;
import com.tencent.mobileqq.troop.ablum.preview.AsyncMultiTransformImageView;

class ShowCutImageRunnable implements Runnable {
    final PhotoPagerAdapter pager;
    final AsyncMultiTransformImageView view;

    ShowCutImageRunnable(PhotoPagerAdapter pager, AsyncMultiTransformImageView view) {
        this.pager = pager;
        this.view = view;
    }

    @Override
    public void run() {
        PhotoInfo photoInfo = pager.viewer.getPhotoInfo(pager.viewer.currentIndex);
        PictureCutInfo pictureCutInfo = photoInfo.cutInfo;
        if (view.getDrawable() != null) {
            view.showCut(pictureCutInfo != null ? pictureCutInfo.rect : null, 0);
            return;
        }
        pager.viewer.animationOverListener.onAnimationStart();
    }
}
