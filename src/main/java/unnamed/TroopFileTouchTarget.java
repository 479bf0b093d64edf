/*
 * Maps touch points on a file list to its child row views and wraps a row's tagged position as
 * item data. Only rows whose tag is an ItemTag count as targets; header rows and empty space
 * return null.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.tencent.mobileqq.troop.widget.TroopFileListView;
import com.tencent.widget.ListView;

public class TroopFileTouchTarget implements TouchTargetProvider {

    final TroopFileListView listView;

    public TroopFileTouchTarget(TroopFileListView listView) {
        this.listView = listView;
    }

    @Override
    public View findViewAt(Point p) {
        final ListView listView = getListView();
        int headerCount = listView.getHeaderViewsCount();

        int position = listView.pointToPosition(p.x, p.y);

        // pointToPosition gives an adapter position, and subtracting the first visible position
        // turns it into a child index. For example, position 12 with 10 first visible gives child
        // 2.
        View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (view != null) {
            Object tag = view.getTag();
            // Views without an ItemTag tag are rejected, so findViewAt and getItemInfo agree on
            // what counts as an item.
            if (tag != null && tag instanceof ItemTag) {
                return view;
            }
        }

        return null;
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public BaseItemHolder getItemInfo(View view) {
        if (null == view) {
            return null;
        }

        Object tag = view.getTag();
        if (null == tag || !(tag instanceof ItemTag)) {
            return null;
        }

        ItemTag itemTag = (ItemTag) tag;

        // A new ItemPosition is built on each call from the tag's stored position.
        return new ItemPosition(itemTag.position);
    }
}
