/*
 * Animates a zoom of the image view about a fixed pivot, posting itself again each frame until the
 * duration has passed.
 */
package unnamed;

import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImageView;

public class ScaleAnimationRunnable implements Runnable {
    final MultiTransformImageView view;
    final long startTime;
    final float duration;
    final float startScale;
    final float endScale;
    final float pivotX;
    final float pivotY;

    public ScaleAnimationRunnable(MultiTransformImageView view, long startTime, float duration, float startScale, float endScale, float pivotX, float pivotY) {
        this.view = view;
        this.startTime = startTime;
        this.duration = duration;
        this.startScale = startScale;
        this.endScale = endScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void run() {
        // elapsed is the fraction of the duration that has gone by. For example, 100 ms into a 200
        // ms run gives 0.5, and an interpolated 0.5 between scales 1 and 3 gives 2.
        float elapsed = ((float) (System.currentTimeMillis() - startTime)) / duration;
        boolean continueRunning = elapsed < 1.0F;
        // continueRunning is decided before clamping, so the last run uses exactly 1 and then
        // stops posting. Clamping also holds a start time in the future at 0.
        float scale = Math.max(Math.min(elapsed, 1.0f), 0.0f);
        view.scaleAt(startScale + ((endScale - startScale) * MultiTransformImageView.getInterpolator(view).getInterpolation(scale)), pivotX, pivotY);
        if (continueRunning) {
            view.post(this);
        }
    }
}
