/*
 * Main-thread handler that, on message 1, walks the visible rows of the activity's file list and
 * asks each row's TroopFileItem tag to refresh against the app interface and troop uin. Other
 * message codes are ignored, and so is a null list view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.data.TroopFileItem;

public class FileItemRefreshHandler
  extends Handler
{
  final TroopFileBroswerActivity activity;
  
  public FileItemRefreshHandler(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWnquA/MLT+BziM9Xqh/IvYHBUNRfMIUNVannNPrQze3U2V135zhU/cCGnUBMAAgFkDmxKsTt78pxLsIarWCOlUc=");
    // Refresh every visible file item view of the list
    if ((paramMessage.what == 1) && (this.activity.mFileListView != null))
    {
      // The range runs from the first to the last visible index inclusive, and the upper bound is
      // re-read on each pass. The same indexes are passed straight to getChildAt.
      int i = this.activity.mFileListView.getFirstVisibleIndex();
      while (i <= this.activity.mFileListView.getLastVisibleIndex())
      {
        View localView = this.activity.mFileListView.getChildAt(i);
        // Rows that are null, or tagged with something other than a TroopFileItem, are skipped
        // rather than failing.
        if (localView != null)
        {
          Object localObject = localView.getTag();
          if ((localObject != null) && ((localObject instanceof TroopFileItem))) {
            ((TroopFileItem)localObject).refresh(this.activity.appInterface, this.activity.mTroopUin);
          }
        }
        i += 1;
      }
    }
  }
}
