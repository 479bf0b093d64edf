/*
 * Handler that, on a message with what == 1, updates the status text of the file rows the list
 * currently shows, using the activity's app interface and group uin.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.data.TroopFileItem;

public class TroopFileRefreshHandler extends Handler {
    final TroopFileBroswerActivity activity;

    public TroopFileRefreshHandler(final TroopFileBroswerActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(final Message message) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWnquA/MLT+BziM9Xqh/IvYHBUNRfMIUNVannNPrQze3U2V135zhU/cCGnUBMAAgFkDmxKsTt78pxLsIarWCOlUc=", 1);
        // Other message codes, or a list view that is still null, leave the rows untouched.
        if (message.what == 1 && this.activity.fileListView != null) {
            // Only indices from the first to the last visible one are visited. A null child, or
            // one whose tag is not a TroopFileItem, is skipped.
            for (int i = this.activity.fileListView.getFirstVisibleIndex(); i <= this.activity.fileListView.getLastVisibleIndex(); ++i) {
                final View childAt = this.activity.fileListView.getChildAt(i);
                if (childAt != null) {
                    final Object tag = childAt.getTag();
                    if (tag != null && tag instanceof TroopFileItem) {
                        ((TroopFileItem)tag).updateStatusText(this.activity.appInterface, this.activity.troopUin);
                    }
                }
            }
        }
    }
}
