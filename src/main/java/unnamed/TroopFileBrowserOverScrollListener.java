/*
 * Drives the pull-to-refresh header of the troop file browser list. As the list over-scrolls, the
 * callbacks move the header through pull, release and refreshing states. Each of these shows the
 * activity's last refresh time, or the current time when none is recorded. When the header is
 * released while fully shown, the listener reloads the current tab's files if a network is
 * available; otherwise it ends the refresh and reports that there is no network. The listener
 * keeps no state of its own and works only through fields of the activity and its file list
 * adapter.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.PullRefreshHeader;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.ListView;
import com.tencent.widget.OverScrollViewListener;

import cooperation.plugin.PluginIphoneTitleBarActivity;

public class TroopFileBrowserOverScrollListener implements OverScrollViewListener {
   final TroopFileBroswerActivity activity;

   public TroopFileBrowserOverScrollListener(TroopFileBroswerActivity activity) {
      this.activity = activity;
   }

   public void onViewCompleteVisable(int position, View view, ListView listView) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoF5SFrqQY2wRh0IK4gnKYef++WZFyrnDCxowS77EKUpMxmC9xVbwOUg6j+ULoxfpDQgkNQBgGEOmMNsi19DNC4=", 1);
      if(QLog.isColorLevel()) {
         QLog.d("TroopFileBroswerActivity", 2, "onViewCompleteVisable");
      }

      // The view passed to these callbacks must be the header, or the cast throws.
      PullRefreshHeader header = (PullRefreshHeader)view;
      long time;
      // A lastRefreshTime of 0 is treated as no recorded refresh, so the current time is shown
      // instead. The same fallback is repeated in each header callback.
      if(this.activity.lastRefreshTime == 0L) {
         time = System.currentTimeMillis();
      } else {
         time = this.activity.lastRefreshTime;
      }

      header.showReleaseToRefresh(time);
   }

   public boolean onViewCompleteVisableAndReleased(int position, View view, ListView listView) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoF5SFrqQY2wRh0IK4gnKYef++WZFyrnDCxowS77EKUpMxmC9xVbwOWoXCtFSPhXuSLl03YIY+YwXnzwTQQCrldlmdCeOt4vQC7CGq1gjpVH", 1);
      if(QLog.isColorLevel()) {
         QLog.d("TroopFileBroswerActivity", 2, "onViewCompleteVisableAndReleased");
      }

      PullRefreshHeader header = (PullRefreshHeader)view;
      long time;
      if(this.activity.lastRefreshTime == 0L) {
         time = System.currentTimeMillis();
      } else {
         time = this.activity.lastRefreshTime;
      }

      header.showRefreshing(time);
      // With no network, no load starts: the refresh is finished at once with code 1, and the
      // no-network notice is sent for this troop.
      if(NetworkUtil.isNetworkAvailable(((PluginIphoneTitleBarActivity)this.activity).getActivity())) {
         this.activity.setLoadingIndicator(true);
         // Each tab reloads its own list with a last argument of 0. Tabs 2 and 3 choose the second
         // argument by network type, and an unknown tab type falls back to tab 1's load.
         switch(this.activity.fileListAdapter.tabType) {
         case 1:
            this.activity.fileListAdapter.loadFiles(1, TroopFileBroswerActivity.SORT_MODE_DEFAULT, 0);
            break;
         case 2:
            if(NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1) {
               this.activity.fileListAdapter.loadFiles(2, TroopFileBroswerActivity.SORT_MODE_DEFAULT, 0);
            } else {
               this.activity.fileListAdapter.loadFiles(2, TroopFileBroswerActivity.FILTER_ALL, 0);
            }
            break;
         case 3:
            if(NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1) {
               this.activity.fileListAdapter.loadFiles(3, TroopFileBroswerActivity.SORT_MODE_DEFAULT, 0);
            } else {
               this.activity.fileListAdapter.loadFiles(3, TroopFileBroswerActivity.FILTER_NONE, 0);
            }
            break;
         default:
            this.activity.fileListAdapter.loadFiles(1, TroopFileBroswerActivity.SORT_MODE_DEFAULT, 0);
         }

         // Set after the load call in every tab branch, but only on the path where a network is
         // available.
         this.activity.fileListAdapter.refreshing = true;
      } else {
         this.activity.finishRefresh(1);
         TroopFileUtils.notifyNoNetwork(this.activity.appInterface, this.activity.troopUin);
      }

      ((TroopFileBroswerActivity.OverScrollViewTag)view.getTag()).expanded = true;
      // Reached on both paths after the tag's expanded flag is set, so the release is always
      // reported as handled.
      return true;
   }

   /**
    * Releasing before the header is fully shown only logs; no refresh starts.
    */
   public void onViewNotCompleteVisableAndReleased(int position, View view, ListView listView) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoF5SFrqQY2wRh0IK4gnKYef++WZFyrnDCxowS77EKUp52vhyxK4O1rpUlYIwdaEixhB6Kepecw22hkKBoIWNqzSkznB4lKYe9aBQeyxSR9/", 1);
      if(QLog.isColorLevel()) {
         QLog.d("TroopFileBroswerActivity", 2, "onViewNotCompleteVisableAndReleased");
      }

   }

   /**
    * Puts the header in its pull prompt, using the same time fallback as the other callbacks.
    */
   public void onViewVisable(int position, View view, ListView listView) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoF5SFrqQY2wRh0IK4gnKYef++WZFyrnDH50BKdudSJdMIi7Zgr/oVPOYe0nSKLz9wg3ROpIOE8crv6Sy75bO/Y=", 1);
      PullRefreshHeader header = (PullRefreshHeader)view;
      long time;
      if(this.activity.lastRefreshTime == 0L) {
         time = System.currentTimeMillis();
      } else {
         time = this.activity.lastRefreshTime;
      }

      header.showPullToRefresh(time);
   }
}
