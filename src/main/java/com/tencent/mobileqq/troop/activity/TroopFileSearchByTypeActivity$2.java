/*
 * Stores the activity's transfer manager for mTroopUin, then passes control to a UI-thread step
 * that loads the file manager and searches or shows cached files.
 */
package com.tencent.mobileqq.troop.activity;

import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;

class TroopFileSearchByTypeActivity$2
  implements Runnable
{
  final TroopFileSearchByTypeActivity this$0;

  TroopFileSearchByTypeActivity$2(TroopFileSearchByTypeActivity activity)
  {
    this.this$0 = activity;
  }

  public void run()
  {
    this.this$0.mTroopFileTransferMgr = TroopFileTransferManager.getMgrByTroopUin(this.this$0.app, this.this$0.mTroopUin);
    // runOnUiThread runs the step at once if already on the UI thread, otherwise queues it.
    this.this$0.runOnUiThread(new TroopFileSearchByTypeActivity$2$1(this));
  }
}
