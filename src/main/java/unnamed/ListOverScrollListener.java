/*
 * Links pull-to-refresh gestures on the photo list to the activity's refresh header. Moving,
 * cancelling and releasing are each passed to the header together with the activity's handler.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.widget.ListView;
import com.tencent.widget.OverScrollViewListener;

public class ListOverScrollListener implements OverScrollViewListener {
    final OpenTroopViewPhotoActivity activity;

    public ListOverScrollListener(OpenTroopViewPhotoActivity activity) {
        this.activity = activity;
    }

    public void onScrollBegin(int i, View view, ListView listView) {
    }

    /**
     * On release, a refresh is requested only when none is running, so repeated pulls do not
     * stack. Returning true reports the over-scroll as handled.
     */
    public boolean onOverScrollEnd(int i, View view, ListView listView) {
        activity.refreshHeader.onRelease(activity.getHandler());
        if (!activity.isRefreshing()) {
            activity.requestRefresh();
        }
        return true;
    }

    public void onScrolling(int i, View view, ListView listView) {
        activity.refreshHeader.onMove(activity.getHandler());
    }

    public void onScrollCancel(int i, View view, ListView listView) {
        activity.refreshHeader.onCancel(activity.getHandler());
    }
}
