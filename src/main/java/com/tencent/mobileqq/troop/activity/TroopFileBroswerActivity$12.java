/*
 * Reloads the activity's file list through its adapter, picking the sort mode from the network
 * type at the moment it runs.
 */
package com.tencent.mobileqq.troop.activity;

import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.qphone.base.util.BaseApplication;

class TroopFileBroswerActivity$12 implements Runnable {
  TroopFileBroswerActivity activity;

  TroopFileBroswerActivity$12(TroopFileBroswerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    // A network type of 1 overrides the by-time order with sortModeWifi; any other value keeps
    // sortModeByTime, both passed with 0.
    if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1) {
      this.activity.fileListAdapter.loadFiles(TroopFileBroswerActivity.sortModeWifi, 0);
    } else {
      this.activity.fileListAdapter.loadFiles(TroopFileBroswerActivity.sortModeByTime, 0);
    }
  }
}
