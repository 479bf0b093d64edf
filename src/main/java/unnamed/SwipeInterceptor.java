package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * isLayoutVisible gates the helper's swallowing; isTouchOutside is asked only on a down.
 */
public interface SwipeInterceptor {

    boolean isLayoutVisible();

    boolean isTouchOutside(View v, MotionEvent ev);
}
