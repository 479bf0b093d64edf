/*
 * Drives the pull-to-refresh header of the file browser list through the over-scroll callbacks:
 * starting a pull shows the pull state, scrolling shows the release state, and releasing shows the
 * refreshing state, each with the activity's last refresh time or, if that is 0, the current time.
 * On release it starts a reload only if the network is available, picking the adapter's filter
 * policy and refresh frequency from its current policy type and the network type. Without network
 * it updates the header with code 1 and calls TroopFileUtils.showNetworkUnable instead. The view
 * passed in must be a PullRefreshHeader whose tag is an OverScrollViewTag.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.PullRefreshHeader;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.ListView;
import com.tencent.widget.OverScrollViewListener;

import cooperation.plugin.PluginIphoneTitleBarActivity;

public class TroopFileBroswerOverScrollListener
  implements OverScrollViewListener
{
  final TroopFileBroswerActivity activity;
  
  public TroopFileBroswerOverScrollListener(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  public void onScrollBegin(int paramInt, View paramView, ListView paramListView)
  {
    // The cast throws ClassCastException if the list hands over any other kind of header view.
    PullRefreshHeader localPullRefreshHeader = (PullRefreshHeader)paramView;
    // fall back to the current time when no refresh has happened yet
    localPullRefreshHeader.showPullState(this.activity.lastRefreshTime == 0L ? System.currentTimeMillis() : this.activity.lastRefreshTime);
  }
  
  public void onScrolling(int paramInt, View paramView, ListView paramListView)
  {
    if (QLog.isColorLevel()) {
      QLog.d("TroopFileBroswerActivity", 2, "onViewCompleteVisable");
    }
    PullRefreshHeader localPullRefreshHeader = (PullRefreshHeader)paramView;
    localPullRefreshHeader.showReleaseState(this.activity.lastRefreshTime == 0L ? System.currentTimeMillis() : this.activity.lastRefreshTime);
  }
  
  public boolean onOverScrollEnd(int paramInt, View paramView, ListView paramListView)
  {
    if (QLog.isColorLevel()) {
      QLog.d("TroopFileBroswerActivity", 2, "onViewCompleteVisableAndReleased");
    }
    PullRefreshHeader localPullRefreshHeader = (PullRefreshHeader)paramView;
    localPullRefreshHeader.showRefreshingState(this.activity.lastRefreshTime == 0L ? System.currentTimeMillis() : this.activity.lastRefreshTime);
    // The network check takes the plugin activity's host activity as its context, so the activity
    // must be a PluginIphoneTitleBarActivity at run time or the cast fails.
    if (NetworkUtil.isNetworkAvailable(((PluginIphoneTitleBarActivity)this.activity).getHostActivity()))
    {
      // The loading indicator is turned on before the policy is set, and needReset is raised after
      // whichever case runs.
      this.activity.setLoadingIndicator(true);
      // The time filter, and any policy type not listed, always refreshes at once; the type and
      // uploader filters refresh at once only when the network type is 1 and otherwise use their
      // own pull-refresh frequency constant. The third argument is 0 in every case.
      switch (this.activity.fileListAdapter.policyType)
      {
      case FILTER_TIME: 
        this.activity.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TIME, TroopFileBroswerActivity.REFRESH_NOW, 0);
        break;
      case FILTER_TYPE: 
        // network type 1 refreshes immediately, otherwise the pull-refresh frequency applies
        if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1) {
          this.activity.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TYPE, TroopFileBroswerActivity.REFRESH_NOW, 0);
        } else {
          this.activity.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TYPE, TroopFileBroswerActivity.PULL_REFRESH_FREQUENTCY_BY_TYPE, 0);
        }
        break;
      case FILTER_UPLOADUIN: 
        if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1) {
          this.activity.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN, TroopFileBroswerActivity.REFRESH_NOW, 0);
        } else {
          this.activity.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN, TroopFileBroswerActivity.PULL_REFRESH_FREQUENTCY_BY_UPLOADUIN, 0);
        }
        break;
      // An unexpected policy type falls back to time filtering instead of keeping that policy.
      default: 
        this.activity.fileListAdapter.setFilterPolicy(TroopFileBroswerActivity.PolicyType.FILTER_TIME, TroopFileBroswerActivity.REFRESH_NOW, 0);
      }
      this.activity.fileListAdapter.needReset = true;
    }
    else
    {
      // Without network no reload starts, and needReset is left as it was.
      this.activity.updateRefreshHeader(1);
      TroopFileUtils.showNetworkUnable(this.activity.app, this.activity.troopUinLong);
    }
    ((TroopFileBroswerActivity.OverScrollViewTag)paramView.getTag()).released = true;
    return true;
  }
  
  /**
   * Only logs, and only at color level; the header state is not changed when the pull is
   * abandoned.
   */
  public void onScrollCancel(int paramInt, View paramView, ListView paramListView)
  {
    if (QLog.isColorLevel()) {
      QLog.d("TroopFileBroswerActivity", 2, "onViewNotCompleteVisableAndReleased");
    }
  }
}
