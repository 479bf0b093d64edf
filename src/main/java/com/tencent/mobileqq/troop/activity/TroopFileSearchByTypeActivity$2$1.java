package com.tencent.mobileqq.troop.activity;

import java.util.List;

import unnamed.FileFilter;
import unnamed.ToastHelper;

/**
 * Runs on the UI thread after the transfer manager is fetched. searchManager is set first because
 * the offline branch reads its cache.
 */
class TroopFileSearchByTypeActivity$2$1
  implements Runnable
{
  final TroopFileSearchByTypeActivity$2 parent;

  TroopFileSearchByTypeActivity$2$1(TroopFileSearchByTypeActivity$2 parent)
  {
    this.parent = parent;
  }

  public void run()
  {
    this.parent.this$0.searchManager = FileFilter.getInstance(this.parent.this$0.app, TroopFileSearchByTypeActivity.getTroopUin(this.parent.this$0));
    if (this.parent.this$0.isNetworkAvailable())
    {
      // Passes the stored cookie, which is null on the first load, with request_from 0.
      this.parent.this$0.requestFileSearch(this.parent.this$0.app, TroopFileSearchByTypeActivity.getTroopUin(this.parent.this$0), TroopFileSearchByTypeActivity.getSyncCookie(this.parent.this$0), 0, TroopFileSearchByTypeActivity.getSearchObserver(this.parent.this$0));
      return;
    }
    // Offline: fall back to the locally cached files of this type
    ToastHelper.makeText(this.parent.this$0, 1, "当前网络不可用,请检查你的网络设置", 0).show(TroopFileSearchByTypeActivity.getScrollThreshold(this.parent.this$0));
    TroopFileSearchByTypeActivity.setFileList(this.parent.this$0, (List)TroopFileSearchByTypeActivity.getSearchManager(this.parent.this$0).fileListByType.get(Integer.valueOf(TroopFileSearchByTypeActivity.getTitleType(this.parent.this$0))));
    if ((TroopFileSearchByTypeActivity.getFileList(this.parent.this$0) == null) || (TroopFileSearchByTypeActivity.getFileList(this.parent.this$0).size() == 0))
    {
      // Called directly, not through uiHandler, since this already runs on the UI thread.
      this.parent.this$0.showState(1);
      return;
    }
    this.parent.this$0.uiHandler.sendEmptyMessage(1);
  }
}
