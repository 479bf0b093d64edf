/*
 * Starts a first-page troop file search on the UI thread, or shows cached results when there is no
 * network. It first binds the activity's file manager to the current troop. It then either sends a
 * type-0 request whose reply goes to the activity's observer, or shows a toast and reads the list
 * cached for the current search type.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.widget.QQToast;

import java.util.List;

class TroopFileSearchResultTask
  implements Runnable
{
  final TroopFileSearchTask searchTask;
  
  TroopFileSearchResultTask(TroopFileSearchTask searchTask)
  {
    this.searchTask = searchTask;
  }
  
  @Override
  public void run()
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0PtM9TX8wI++JshQKu0wVD0DwNOtP4x2XoP0eiqwhGOwkjCLWYK42c59oN3kyD49pwj");
    // Set before any branch, because the offline path reads its fileListByType.
    this.searchTask.activity.mTroopFileManager = TroopFileManager.getMgrByTroopUin(this.searchTask.activity.appInterface, this.searchTask.activity.mTroopUin);
    if (this.searchTask.activity.hasNet())
    {
      this.searchTask.activity.doReqTroopFileSearch(this.searchTask.activity.appInterface, this.searchTask.activity.mTroopUin, this.searchTask.activity.mCookie, 0, this.searchTask.activity.businessObserver);
      return;
    }
    QQToast.makeText(this.searchTask.activity, 1, "当前网络不可用,请检查你的网络设置", 0).show(this.searchTask.activity.myOffset);
    // When offline, a null or empty cache shows view 1; otherwise message 1 asks the UI handler to
    // show the cached list.
    this.searchTask.activity.mSearchResult = (List)this.searchTask.activity.mTroopFileManager.fileListByType.get(Integer.valueOf(this.searchTask.activity.mSearchType));
    if ((this.searchTask.activity.mSearchResult == null) || (this.searchTask.activity.mSearchResult.size() == 0))
    {
      this.searchTask.activity.updateBusinessView(1);
      return;
    }
    this.searchTask.activity.mUiHandler.sendEmptyMessage(1);
  }
}
