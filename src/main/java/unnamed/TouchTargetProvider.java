package unnamed;

import android.graphics.Point;
import android.view.View;

/**
 * SlideTouchHelper casts getListView's result to ListView, so implementations must return one.
 */
public interface TouchTargetProvider {

    View findViewAt(Point p);

    Object getListView();

    BaseItemHolder getItemInfo(View view);
}
