/*
 * Loads more of the photo list when the scroll state changes to 0 or 2 while the list is near its
 * end.
 */
package unnamed;

import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.widget.AbsListView;

public class ListScrollStateListener implements AbsListView.OnScrollListener {
    final OpenTroopViewPhotoActivity activity;

    public ListScrollStateListener(OpenTroopViewPhotoActivity activity) {
        this.activity = activity;
    }

    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    public void onScrollStateChanged(AbsListView absListView, int state) {
        switch (state) {
            case 0:
            case 2:
                // load the next page when close to the end of the list
                if (activity.listView.getLastVisiblePosition() >= activity.listView.getCount() - 2) {
                    activity.loadMore();
                }
            default:
                return;
        }
    }
}
