package unnamed;

import android.view.animation.Interpolator;

/**
 * animation interpolator that has the form f(t) = ((t-1)^5 + 1)
 *
 */
public final class DecelerateQuintInterpolator implements Interpolator {

	public DecelerateQuintInterpolator() {}

	/**
	 * @return ((t-1)^5 + 1)
	 */
	@Override
	public float getInterpolation(float paramFloat) {
		// f(0)=0 and f(1)=1. For example, t=0.5 gives 1-0.03125=0.96875, so most movement happens
		// early.
		float f = 1.0F + (paramFloat - 1.0F)
				* ((paramFloat - 1.0F) * (paramFloat - 1.0F))
				* ((paramFloat - 1.0F) * (paramFloat - 1.0F));
		return f;
	}

}
