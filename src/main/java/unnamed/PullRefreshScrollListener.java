/*
 * Drives a pull-to-refresh header above the activity's file list through four over-scroll
 * callbacks. A partly exposed header shows the pull hint and a fully exposed one shows the release
 * hint. Releasing while fully exposed shows the refreshing state. It then starts a reload if the
 * network is up, or ends the refresh at once and reports no network. Each hint shows
 * mLastRefreshTime, or the current time while that is still 0L.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.PullRefreshHeader;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.ListView;
import com.tencent.widget.OverScrollViewListener;

public class PullRefreshScrollListener implements OverScrollViewListener {
  final TroopFileBroswerActivity activity;

  public PullRefreshScrollListener(TroopFileBroswerActivity paramTroopFileBroswerActivity) {
    this.activity = paramTroopFileBroswerActivity;
  }

  /**
   * Called when the header becomes fully exposed. The view is cast to PullRefreshHeader, so a
   * header of another type throws ClassCastException.
   */
  public void onViewCompleteVisable(int paramInt, View paramView, ListView paramListView) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoF5SFrqQY2wRh0IK4gnKYef++WZFyrnDCxowS77EKUpMxmC9xVbwOUg6j+ULoxfpDQgkNQBgGEOmMNsi19DNC4=");
    if (QLog.isColorLevel()) {
      QLog.d("TroopFileBroswerActivity", 2, "onViewCompleteVisable");
    }
    ((PullRefreshHeader)paramView).showReleaseHint(this.activity.mLastRefreshTime == 0L ? System.currentTimeMillis() : this.activity.mLastRefreshTime);
  }

  /**
   * Returns true so the list treats the release as handled. refreshTriggered is set on the
   * header's tag in both network branches, so that tag must be an OverScrollViewTag.
   */
  public boolean onViewCompleteVisableAndReleased(int paramInt, View paramView, ListView paramListView) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoF5SFrqQY2wRh0IK4gnKYef++WZFyrnDCxowS77EKUpMxmC9xVbwOWoXCtFSPhXuSLl03YIY+YwXnzwTQQCrldlmdCeOt4vQC7CGq1gjpVH");
    if (QLog.isColorLevel()) {
      QLog.d("TroopFileBroswerActivity", 2, "onViewCompleteVisableAndReleased");
    }
    ((PullRefreshHeader)paramView).showRefreshing(this.activity.mLastRefreshTime == 0L ? System.currentTimeMillis() : this.activity.mLastRefreshTime);
    if (NetworkUtil.isNetworkAvailable(this.activity.getActivity()))
    {
      // The loading state is switched on before the request is issued. The adapter's isRefreshing
      // flag is set only after loadFileList returns.
      this.activity.setLoadingState(true);
      this.activity.mFileAdapter.loadFileList(TroopFileBroswerActivity.sRequestCode, 0);
      this.activity.mFileAdapter.isRefreshing = true;
    }
    else
    {
      // No request is sent. finishPullRefresh(1) is called immediately, and TroopFileUtils is told
      // about the missing network for this troop.
      this.activity.finishPullRefresh(1);
      TroopFileUtils.onNetworkUnavailable(this.activity.appInterface, this.activity.mTroopUin);
    }
    ((TroopFileBroswerActivity.OverScrollViewTag)paramView.getTag()).refreshTriggered = true;
    return true;
  }

  public void onViewNotCompleteVisable(int paramInt, View paramView, ListView paramListView) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoF5SFrqQY2wRh0IK4gnKYef++WZFyrnDH50BKdudSJdMIi7Zgr/oVPOYe0nSKLz9wg3ROpIOE8crv6Sy75bO/Y=");
    ((PullRefreshHeader)paramView).showPullHint(this.activity.mLastRefreshTime == 0L ? System.currentTimeMillis() : this.activity.mLastRefreshTime);
  }

  /**
   * The header was released before it was fully exposed. This only logs at colour level and starts
   * no refresh.
   */
  public void onViewNotCompleteVisableAndReleased(int paramInt, View paramView, ListView paramListView) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoF5SFrqQY2wRh0IK4gnKYef++WZFyrnDCxowS77EKUp52vhyxK4O1rpUlYIwdaEixhB6Kepecw22hkKBoIWNqzSkznB4lKYe9aBQeyxSR9/");
    if (QLog.isColorLevel()) {
      QLog.d("TroopFileBroswerActivity", 2, "onViewNotCompleteVisableAndReleased");
    }
  }
}
