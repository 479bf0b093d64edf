/*
 * Eases an animation fraction along the quintic curve (t-1)^5 + 1, which starts fast and slows to
 * rest at 1.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

public final class EaseOutQuintInterpolator implements Interpolator {
   @Override
   public float getInterpolation(float input) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZhqyv283+MMLXgqqQkU8y9G+4kZuuCociUsDBwtrv+wcDraRZVoq+WNuFWUjcToW6vX4YDee7Cwj", 0);
      float shifted = input - 1.0F;
      // Example: input 0.5 gives shifted -0.5 and (-0.5)^5 = -0.03125, so the result is 0.96875;
      // inputs 0 and 1 map to 0 and 1.
      return shifted * (shifted * shifted * shifted * shifted) + 1.0F;
   }
}
