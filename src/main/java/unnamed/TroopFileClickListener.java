/*
 * Click handler that asks for more entries of the group file list. It first checks the group's
 * status through TroopFileUtils. On a nonzero result it switches the view-more row's text and
 * icon, records the adapter's current group count and the last group's child count, and then calls
 * the file manager's loadMore().
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;

public class TroopFileClickListener implements View.OnClickListener {
    final TroopFileBroswerActivity activity;

    public TroopFileClickListener(final TroopFileBroswerActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWhSw9yrrJwmsBXWATdGnpg88lVeI1fcNIHTJnQ+SsRh9JFGtYCOe/M98JxDidgrsYl8LBmZljjmPzQHWKX55niA=", 1);
        // A result of 0 makes the click do nothing beyond logging.
        if (TroopFileUtils.checkStatus(this.activity.appInterface, this.activity.context, this.activity.troopUin) != 0) {
            this.activity.viewMoreLayout.setText(2131560452);
            this.activity.viewMoreLayout.setTextLeftDrawable(2130837854);
            if (this.activity.fileListAdapter != null) {
                this.activity.fileListAdapter.groupCount = this.activity.fileListAdapter.getGroupCount();
                // With zero groups there is no last group, so lastGroupChildCount keeps its
                // earlier value.
                if (this.activity.fileListAdapter.groupCount - 1 >= 0) {
                    this.activity.fileListAdapter.lastGroupChildCount = this.activity.fileListAdapter.getChildrenCount(this.activity.fileListAdapter.groupCount - 1);
                }
            }
            this.activity.fileManager.loadMore();
        }
    }
}
