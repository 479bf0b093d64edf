/*
 * Finds an item's animated button layout, reports whether it is showing, and tests touches against
 * its button in screen coordinates. Subclasses supply the layout field used by isLayoutVisible.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.tencent.mobileqq.widget.ShaderAnimLayout;

public abstract class ShaderAnimInterceptor implements SwipeInterceptor {

    protected ShaderAnimLayout layout;

    protected final ShaderAnimLayout findLayout(View item) {
        // Returns null when the item has no child with this id or the child is of another type.
        View char3 = item.findViewById(2131429782);
        return (char3 != null && char3 instanceof ShaderAnimLayout) ? (ShaderAnimLayout) char3
                : null;
    }


    protected final boolean isLayoutShown(ShaderAnimLayout layout) {
        return layout != null && layout.getVisibility() == View.VISIBLE;
    }

    protected final void resetLayout(ShaderAnimLayout layout) {
        if (layout != null) {
            layout.hide();
            // Hiding alone leaves the button's tag in place, so the tag is cleared as well.
            Button toggle = (Button) layout.findViewById(2131429783);
            if (toggle != null) {
                toggle.setTag(null);
            }
        }
    }

    protected final Rect getButtonRect(View item) {
        Rect rect = new Rect();
        View toggle = item.findViewById(2131429783);
        if (toggle != null) {
            // getLocationOnScreen fills this array with absolute coordinates, which keeps the
            // rectangle comparable with MotionEvent raw coordinates. If the button is missing, the
            // empty rectangle is returned and contains no point.
            int[] location = new int[] {0, 0};
            toggle.getLocationOnScreen(location);
            rect.left = location[0];
            rect.top = location[1];
            rect.right = rect.left + toggle.getWidth();
            rect.bottom = rect.top + toggle.getHeight();
        }
        return rect;
    }

    @Override
    public boolean isTouchOutside(View item, MotionEvent event) {
        ShaderAnimLayout layout = findLayout(item);
        if (layout != null && isLayoutShown(layout)) {
            // Raw coordinates are used because getButtonRect works in screen space, not in the
            // list-relative space of getX and getY.
            int x = (int)event.getRawX();
            int y = (int)event.getRawY();
            // The button is searched inside the layout itself. An empty rectangle makes every
            // touch count as outside.
            Rect rect = getButtonRect(layout);
            if (!rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLayoutVisible() {
        // A null layout counts as not shown.
        return isLayoutShown(layout);
    }
}
