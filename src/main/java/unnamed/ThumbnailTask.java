/*
 * Runs the entry animation for the first shown page, posted to the viewer's handler by
 * loadFullImage. It reads the current photo's cut info when it runs, then animates the image view
 * from that cut rectangle (or from null when there is none) if a drawable is already set.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.data.PictureCutInfo;
import com.tencent.mobileqq.troop.ablum.preview.AsyncMultiTransformImageView;

class ThumbnailTask implements Runnable {

    final PictureViewerAdapter adapter;

    final AsyncMultiTransformImageView imageView;

    ThumbnailTask(PictureViewerAdapter pictureViewerAdapter, AsyncMultiTransformImageView asyncMultiTransformImageView) {
        this.adapter = pictureViewerAdapter;
        this.imageView = asyncMultiTransformImageView;
    }

    @Override
    public void run() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepsRL2h0G4VQ5X4rqTKcCaK56tMQ6egXIOYCJF++tw9S74WQbXmDRWTPgMuwT2+9ckahpQSmJhSa1PwmKH8Fitd", 0);
        // Uses currentIndex at run time, which may differ from the page that posted this task if
        // the selection changed in between.
        PictureCutInfo pictureCutInfo = this.adapter.viewer.getPhoto(this.adapter.viewer.currentIndex).cutInfo;
        if (this.imageView.getDrawable() != null) {
            this.imageView.animateFromRect(pictureCutInfo != null ? pictureCutInfo.rect : null, 0);
        } else {
            // Without a drawable there is nothing to animate, so the listener is told the
            // animation is over.
            this.adapter.viewer.animationOverListener.onAccelerateAnimationOver();
        }
    }
}
