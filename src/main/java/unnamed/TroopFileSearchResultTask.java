package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileSearchByTypeActivity;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.widget.QQToast;

import java.util.List;

/**
 * UI-thread step after TroopFileSearchTask. When search is available it sends the first-page
 * request (offset 0). Otherwise it shows a toast and falls back to the list cached for the current
 * title type.
 */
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
    // Set before any branch, because the offline path reads its fileListMap.
    TroopFileSearchByTypeActivity.setTroopFileManager(this.searchTask.activity, TroopFileManager.getInstance(this.searchTask.activity.appInterface, TroopFileSearchByTypeActivity.getTroopUin(this.searchTask.activity)));
    if (this.searchTask.activity.isFileSearchAvailable())
    {
      this.searchTask.activity.sendSearchRequest(this.searchTask.activity.appInterface, TroopFileSearchByTypeActivity.getTroopUin(this.searchTask.activity), TroopFileSearchByTypeActivity.getSyncCookie(this.searchTask.activity), 0, TroopFileSearchByTypeActivity.getBusinessObserver(this.searchTask.activity));
      return;
    }
    QQToast.makeText(this.searchTask.activity, 1, "当前网络不可用,请检查你的网络设置", 0).show(TroopFileSearchByTypeActivity.getViewMoreOffset(this.searchTask.activity));
    TroopFileSearchByTypeActivity.setFileList(this.searchTask.activity, (List)TroopFileSearchByTypeActivity.getTroopFileManager(this.searchTask.activity).fileListMap.get(Integer.valueOf(TroopFileSearchByTypeActivity.getTitleType(this.searchTask.activity))));
    // A null or empty cache shows state view 1; otherwise message 1 goes to the handler.
    if ((TroopFileSearchByTypeActivity.getFileList(this.searchTask.activity) == null) || (TroopFileSearchByTypeActivity.getFileList(this.searchTask.activity).size() == 0))
    {
      this.searchTask.activity.updateStateView(1);
      return;
    }
    this.searchTask.activity.handler.sendEmptyMessage(1);
  }
}
