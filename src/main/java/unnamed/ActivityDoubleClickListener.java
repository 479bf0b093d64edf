/*
 * Adapts the double-click view callback to the list activity: a single click goes to the
 * activity's retry handler and a double click to its own onDoubleClick, whose boolean result is
 * returned unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;

import com.tencent.mobileqq.troop.ablum.activity.CustomListViewActivity;
import com.tencent.mobileqq.troop.ablum.view.DoubleClickAbleView;

public class ActivityDoubleClickListener implements DoubleClickAbleView.OnDoubleClickListener {
    final CustomListViewActivity activity;

    public ActivityDoubleClickListener(CustomListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(8)
    public void onSingleClick(View view) {
        activity.onRetryClick(view);
    }

    @Override
    public boolean onDoubleClick(View view) {
        return activity.onDoubleClick(view);
    }
}
