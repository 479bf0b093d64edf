/*
 * Handles click, long-click and touch on a file row. A click reports the event and then downloads,
 * opens a viewer or previews the item, depending on its state. For states 6, 7 and 11, a
 * long-click by a user with manage permission or by the uploader shows a popup whose confirm
 * button deletes the item through PopupConfirmListener. onTouch records where the last press
 * started, and cancelTouch sends a synthetic cancel so the row stops tracking the gesture once the
 * popup takes over.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobileqq.troop.activity.BaseTroopPluginActivity;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;

public class FileItemListener extends FileListBase
  implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener
{
  /**
   * Raw screen coordinates of the most recent ACTION_DOWN, overwritten on every press.
   */
  private PointF touchPoint = new PointF();

  /**
   * The popup from the last long-click. PopupConfirmListener reads it to dismiss it, and
   * onLongClick checks it so a second popup is not opened while one is showing.
   */
  PopupMenu popup;

  public FileItemListener(long paramLong, AppRuntime paramAppRuntime, Activity paramActivity)
  {
    super(paramLong, paramAppRuntime, paramActivity);
  }

  public void openViewer(FileItem paramFileItem)
  {
    // Passes the group uin, item uuid, size, name, bisId, uploader and deadTime as extras; the url
    // is added only when it is non-null.
    Intent localIntent = new Intent(this.activity, TroopFileViewerActivity.class);
    localIntent.putExtra("troopUin", String.valueOf(this.uin));
    localIntent.putExtra("uuid_key", paramFileItem.uuid.toString());
    if (paramFileItem.url != null)
    	localIntent.putExtra("Url", paramFileItem.url);
    localIntent.putExtra("fileSize", paramFileItem.fileSize);
    localIntent.putExtra("fileName", paramFileItem.fileName);
    localIntent.putExtra("bisID", paramFileItem.bisId);
    localIntent.putExtra("uploadUin", String.valueOf(paramFileItem.uploadUin));
    localIntent.putExtra("deadTime", paramFileItem.deadTime);
    this.activity.startActivity(localIntent);
  }

  @Override
  public void onClick(View paramView)
  {
    // The item is looked up from a child view of the clicked row, not from the row itself.
    View localView = paramView.findViewById(2131429778);
    FileItem localFileItem = getItem(localView);
    if (localFileItem == null)
      return;
    ReportUtil.report(this.appRuntime, "P_CliOper", "", "", "files_list", "Clk_blank", 0, 0, "", "" + this.uin, "", "");
    switch (localFileItem.state)
    {
    case 0:
    case 1:
    case 2:
    case 3:
    case 6:
    case 11:
      download(localFileItem);
      break;
    case 7:
    case 8:
    case 9:
    case 10:
      // Inside a BaseTroopPluginActivity these states open TroopFileViewerActivity directly; any
      // other host falls back to previewFile.
      if (this.activity instanceof BaseTroopPluginActivity)
      {
        openViewer(localFileItem);
        break;
      }
      previewFile(localFileItem);
      break;
    case 13:
      onOtherAction(localFileItem);
      break;
    default:
      break;
    }
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    int i = paramMotionEvent.getAction();
    // The event is never consumed, so click and long-click still fire.
    if (i == MotionEvent.ACTION_DOWN)
    {
      this.touchPoint.x = paramMotionEvent.getRawX();
      this.touchPoint.y = paramMotionEvent.getRawY();
    }
    return false;
  }

  @Override
  public boolean onLongClick(View paramView)
  {
    // Every early return reports the long-click as consumed, so no plain click follows it.
    boolean handle = true;
    FileItemViewHolder localFileItemViewHolder = FileItemViewHolder.from(paramView);
    if (localFileItemViewHolder == null)
    	return handle;

    FileItem localFileItem = localFileItemViewHolder.fileProvider.getItem();
    if (localFileItem == null)
    	return handle;

    int i = localFileItem.state;
    // Items with bisId 102 never get the menu.
    if (localFileItem.bisId == 102)
    	return handle;
    // When the session manager has no entry for this uin, written as a decimal string, the item is
    // updated through FileRecordManager before the permission check.
    if (((SessionManager)this.appRuntime.getManager(8)).get(String.format("%d", new Object[] { Long.valueOf(this.uin) })) == null)
      FileRecordManager.getInstance(this.appRuntime, this.uin).update(localFileItem, 101);
    // only managers and the uploader get the menu
    if ((!TroopPermissionUtil.hasManagePermission(this.appRuntime, this.uin)) && (!this.appRuntime.getCurrentAccountUin().equals(localFileItem.getUploaderUin())))
    	return handle;
    switch (i)
    {
    case 6:
    case 7:
    case 11:
    {
      // A long-click while the popup is still showing only cancels the touch and returns false.
      if ((this.popup != null) && (this.popup.isShowing()))
      {
        cancelTouch(paramView);
        return false;
      }
      ActionSheet localActionSheet = new ActionSheet();
      ActionSheetItem localActionSheetItem = new ActionSheetItem();
      localActionSheetItem.setLabel(this.activity.getResources().getString(2131493469));
      if (localActionSheetItem != null)
        localActionSheet.addItem(localActionSheetItem);
      // The confirm listener deletes this item, and the dismiss listener gets this object as its
      // owner.
      this.popup = PopupMenu.create(paramView, this.activity.getResources().getString(2131495884), localActionSheet, new PopupConfirmListener(this, localFileItem), new PopupDismissListener(this));
      // Ends the press on the row once the popup has opened.
      cancelTouch(paramView);
      break;
    }
    default:
      break;
    }
    return handle;
  }

  private void cancelTouch(View paramView)
  {
    // The event comes from a pool, so it is recycled after dispatch.
    MotionEvent localMotionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
    paramView.dispatchTouchEvent(localMotionEvent);
    localMotionEvent.recycle();
  }
}
