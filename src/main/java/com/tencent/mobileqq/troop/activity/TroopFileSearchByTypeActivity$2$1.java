package com.tencent.mobileqq.troop.activity;

import java.util.List;

import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.widget.QQToast;

/**
 * Runs on the UI thread after the transfer manager is fetched. mTroopFileManager is set first because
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
    this.parent.this$0.mTroopFileManager = TroopFileManager.getMgrByTroopUin(this.parent.this$0.app, this.parent.this$0.mTroopUin);
    if (this.parent.this$0.hasNet())
    {
      // Passes the stored cookie, which is null on the first load, with request_from 0.
      this.parent.this$0.doReqTroopFileSearch(this.parent.this$0.app, this.parent.this$0.mTroopUin, this.parent.this$0.mCookie, 0, this.parent.this$0.businessObserver);
      return;
    }
    // Offline: fall back to the locally cached files of this type
    QQToast.makeText(this.parent.this$0, 1, "当前网络不可用,请检查你的网络设置", 0).show(this.parent.this$0.myOffset);
    this.parent.this$0.mSearchResult = (List)this.parent.this$0.mTroopFileManager.fileListByType.get(Integer.valueOf(this.parent.this$0.mSearchType));
    if ((this.parent.this$0.mSearchResult == null) || (this.parent.this$0.mSearchResult.size() == 0))
    {
      // Called directly, not through mUiHandler, since this already runs on the UI thread.
      this.parent.this$0.updateBusinessView(1);
      return;
    }
    this.parent.this$0.mUiHandler.sendEmptyMessage(1);
  }
}
