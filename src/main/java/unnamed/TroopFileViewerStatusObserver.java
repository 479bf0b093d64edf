/*
 * Listens for troop file status updates and passes to the viewer's showStatus only those that
 * belong to the viewer's troop and its file. If the viewer's fileUuid is empty, it first fills it
 * from the viewer's own status info. It then matches an update by uuid string, and failing that by
 * a non-empty, equal url.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;

public class TroopFileViewerStatusObserver
  extends BizTroopObserver
{
  final TroopFileViewerActivity activity;
  
  public TroopFileViewerStatusObserver(TroopFileViewerActivity paramTroopFileViewerActivity)
  {
    this.activity = paramTroopFileViewerActivity;
  }
  
  protected void onTroopFileStatusUpdate(Object paramObject)
  {
    TroopFileStatusInfo localStatusInfo = (TroopFileStatusInfo)paramObject;
    // Updates for any other troop are dropped before any matching is tried.
    if (this.activity.troopUin != localStatusInfo.troopUin) {
      return;
    }
    if (TextUtils.isEmpty(this.activity.fileUuid))
    {
      TroopFileStatusInfo localTroopFileStatusInfo = this.activity.getStatusInfo();
      // A null uuid leaves fileUuid empty, so only the url match can succeed.
      if (localTroopFileStatusInfo.uuid != null) {
        this.activity.fileUuid = localTroopFileStatusInfo.uuid.toString();
      }
    }
    // match the update by file uuid first, then by url
    if ((localStatusInfo.uuid != null) && (this.activity.fileUuid != null) && (this.activity.fileUuid.equals(localStatusInfo.uuid.toString())))
    {
      this.activity.showStatus(localStatusInfo);
      return;
    }
    // Both urls must be non-empty, so two empty urls never count as a match, and an update that
    // matches neither way shows nothing.
    if ((!TextUtils.isEmpty(this.activity.fileUrl)) && (!TextUtils.isEmpty(localStatusInfo.url)) && (this.activity.fileUrl.equals(localStatusInfo.url))) {
      this.activity.showStatus(localStatusInfo);
    }
  }
}
