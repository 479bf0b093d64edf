package com.tencent.mobileqq.troop.ablum.util;

import android.view.animation.Interpolator;

/**
 * A fast start that settles slowly, like a body moving through a viscous fluid.
 */
public class ViscousFluidInterpolator implements Interpolator
{
	private static final float SCALE = 8.0F;
	private static final float NORMALIZE = 1.0F / viscousFluid(1.0F);

	private static float viscousFluid(float paramFloat)
	{
		float f = paramFloat * SCALE;
		if (f < 1.0F) {
			return f - (1.0F - (float)Math.exp(-f));
		}
		float start = 0.36787944F;
		return start + (1.0F - (float)Math.exp(1.0F - f)) * (1.0F - start);
	}

	@Override
	public float getInterpolation(float paramFloat)
	{
		return viscousFluid(paramFloat) * NORMALIZE;
	}
}
