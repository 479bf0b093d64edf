/*
 * When run, scrolls the activity's list view back to its origin at 0, 0.
 */
package unnamed;

import com.tencent.mobileqq.troop.ablum.activity.CustomListViewActivity;

public class ScrollToTopRunnable implements Runnable {
    final CustomListViewActivity activity;

    public ScrollToTopRunnable(CustomListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.scrollTo(0, 0);
    }
}
