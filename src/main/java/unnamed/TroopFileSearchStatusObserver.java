/*
 * Listens for troop file status updates. It copies status, transferred size, local file and
 * thumbnail path into the matching search result, then redraws the list. Results are looked up in
 * the activity's mDataMap by the file's remote path.
 */
package unnamed;

import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.troop.activity.TroopFileSearchByTypeActivity;
import com.tencent.mobileqq.troop.data.TroopFileSearchByTypeItemData;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;

/**
 * Carries transfer status changes of this troop's files into the listed search results, so a row
 * shows its thumbnail once it has arrived.
 */
public class TroopFileSearchStatusObserver
  extends BizTroopObserver
{
  final TroopFileSearchByTypeActivity activity;

  public TroopFileSearchStatusObserver(TroopFileSearchByTypeActivity paramTroopFileSearchByTypeActivity)
  {
    this.activity = paramTroopFileSearchByTypeActivity;
  }

  protected void onTroopFileStatusUpdate(Object paramObject)
  {
    TroopFileStatusInfo localTroopFileStatusInfo = (TroopFileStatusInfo)paramObject;
    // Null updates and updates for another troop are dropped.
    if ((localTroopFileStatusInfo == null) || (localTroopFileStatusInfo.troopUin != this.activity.mTroopUin)) {
      return;
    }
    Object localObject = this.activity.mDataMap.get(localTroopFileStatusInfo.remotePath);
    // A path that is missing from the map, or that maps to another kind of item, is ignored. The
    // instanceof check also covers a null lookup.
    if (!(localObject instanceof TroopFileSearchByTypeItemData)) {
      return;
    }
    TroopFileSearchByTypeItemData localTroopFileSearchByTypeItemData = (TroopFileSearchByTypeItemData)localObject;
    localTroopFileSearchByTypeItemData.fileInfo.status = localTroopFileStatusInfo.status;
    localTroopFileSearchByTypeItemData.fileInfo.transferredSize = localTroopFileStatusInfo.transferredSize;
    localTroopFileSearchByTypeItemData.fileInfo.localFile = localTroopFileStatusInfo.localFile;
    localTroopFileSearchByTypeItemData.fileInfo.thumbnailPath = localTroopFileStatusInfo.thumbnailFile;
    // The whole adapter is notified, so every visible row rebinds for the change of a single file.
    this.activity.mTroopFileSearchByTypeAdapter.notifyDataSetChanged();
  }
}
