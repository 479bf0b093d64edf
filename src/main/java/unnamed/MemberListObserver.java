/*
 * Handles the visitor list result for the member list activity: on success the raw list goes to
 * VisitorListLoader on a new thread, and on failure it calls canViewMemberInfo and, for error
 * codes 1 and 2, shows a toast just below the search header.
 */
package unnamed;

import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;
import com.tencent.mobileqq.widget.QQToast;

import java.util.List;

public class MemberListObserver extends BizTroopObserver {
    final OpenTroopMemberListActivity activity;

    public MemberListObserver(OpenTroopMemberListActivity activity) {
        this.activity = activity;
    }

    protected void onGetVisitors(boolean isSuccess, int errorCode, List retArray) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9II5BUX+sK7GJesiWCngRZNyNuorUgdDyzKIe8fZj6PxzD7NebiGZJS9u6ARzVfD4/bc/tsdddO7CptkJDY8bUIUuwhqtYI6VRw==", 1);
        if (isSuccess) {
            // The loading runs off the calling thread, and the return keeps the failure handling
            // below from running.
            new Thread(new VisitorListLoader(this, retArray)).start();
            return;
        }

        OpenTroopMemberListActivity.canViewMemberInfo(this.activity);
        // Any other error code shows no toast.
        switch (errorCode) {
            case 1:
                QQToast.makeText(this.activity, this.activity.getString(2131560437), 0).showWithOffset(this.activity.searchHeaderView.getHeight());
                break;
            case 2:
                QQToast.makeText(this.activity, this.activity.getString(2131560438), 0).showWithOffset(this.activity.searchHeaderView.getHeight());
                break;
        }
    }
}
