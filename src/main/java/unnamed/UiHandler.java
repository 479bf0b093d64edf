/*
 * Handler for TroopFileBroswerActivity. On message 1 it walks the list view's attached children
 * and asks each TroopFileItem tag that has an entry to reload its uploader name from app and
 * troopUinLong.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.data.TroopFileItem;

/**
 * Message 1 comes from the member list refresher once the members are loaded: the visible rows show
 * their uploaders' names again.
 */
public class UiHandler
  extends Handler
{
  final TroopFileBroswerActivity activity;
  
  public UiHandler(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  public void handleMessage(Message paramMessage)
  {
    // Other message codes, or a null list view, are ignored.
    if ((paramMessage.what == 1) && (this.activity.fileListView != null))
    {
      // Only the child views currently attached are visited, not every adapter item.
      for (int i = 0; i < this.activity.fileListView.getChildCount(); i++)
      {
        View localView = this.activity.fileListView.getChildAt(i);
        Object localObject = localView.getTag();
        // Tags of another type, and items without an entry, are skipped.
        if ((localObject instanceof TroopFileItem) && (((TroopFileItem)localObject).entry != null)) {
          ((TroopFileItem)localObject).setUploaderName(this.activity.app, this.activity.troopUinLong);
        }
      }
    }
  }
}
