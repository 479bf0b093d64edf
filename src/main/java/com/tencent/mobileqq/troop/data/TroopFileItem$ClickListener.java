package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.utils.BubbleContextMenu;
import com.tencent.mobileqq.utils.dialogutils.QQCustomMenu;
import com.tencent.mobileqq.utils.dialogutils.QQCustomMenuItem;
import com.tencent.widget.BubblePopupWindow;

import unnamed.TroopFileMenuClickListener;

/**
 * Handles taps, long presses and touch-down capture on the row container. The three roles share
 * the last touch point.
 */
public class TroopFileItem$ClickListener extends TroopFileItemOperation implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    private BubblePopupWindow popupWindow;
    private PointF touchPoint = new PointF();

    public TroopFileItem$ClickListener(long troopUin, QQAppInterface app, Activity activity) {
        super(troopUin, app, activity);
    }

    @Override
    public void onClick(View v) {
        // The container's tag holds the holder, not the entry. The entry is read from the action
        // button, which bindInfo tags with it.
        TroopFileInfo info = getInfo(v.findViewById(2131298208));
        if (info != null) {
            ReportController.reportClickEvent(this.app, "P_CliOper", "", "", "files_list", "Clk_blank", 0, 0, "", "" + this.troopUin, "", "");
            // Upload-side statuses and downloaded files are opened. Statuses where the download is
            // unfinished go through openOrDownload.
            switch (info.status) {
                case SCANNING:
                case UPLOADING:
                case UPLOAD_SUSPEND:
                case UPLOAD_INTERRUPT:
                case UPLOADED:
                case DOWNLOADED:
                    openFile(info);
                    return;
                case DOWNLOADING:
                case DOWNLOAD_SUSPEND:
                case DOWNLOAD_INTERRUPT:
                case NOT_DOWNLOAD:
                    openOrDownload(info);
                    return;
                case OTHER_UPLOADING:
                    showOtherUploading(info);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN. The raw screen position is stored so the long-press menu can appear
        // where the finger went down. Returning false lets normal click and long-click handling
        // continue.
        if (event.getAction() == 0) {
            this.touchPoint.x = event.getRawX();
            this.touchPoint.y = event.getRawY();
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        TroopFileItem fileItem = TroopFileItem.getTroopFileItemByTag(v);
        boolean consumed = true;
        if (fileItem != null) {
            TroopFileInfo info = fileItem.entry.getInfo();
            if (info != null) {
                TroopFileInfo.StatusEnum status = info.status;
                // The menu is only offered when the type is not 102 and the user is a troop admin
                // or the file's uploader. It is also limited to uploaded, downloaded or
                // not-downloaded files. In every other case the long click is consumed with no
                // menu.
                if (!(info.type == 102 || (!TroopFileUtils.IsTroopAdmin(this.app, this.troopUin) && !this.app.getCurrentAccountUin().equals(info.getUploaderUin())))) {
                    switch (status) {
                        case UPLOADED:
                        case DOWNLOADED:
                        case NOT_DOWNLOAD:
                            // If a popup is already showing, the gesture is cancelled and the long
                            // click is reported as not consumed.
                            if (this.popupWindow != null && this.popupWindow.isShowing()) {
                                dispatchCancelTouch(v);
                                consumed = false;
                            } else {
                                QQCustomMenu menu = new QQCustomMenu();
                                QQCustomMenuItem item = new QQCustomMenuItem();
                                item.setTitle(this.activity.getResources().getString(2131493909));
                                if (item != null) {
                                    menu.addItem(item);
                                }
                                this.popupWindow = BubbleContextMenu.showAtLocation(v, (int) this.touchPoint.x, (int) this.touchPoint.y, menu, new TroopFileMenuClickListener(this, info));
                                // Ends the current gesture on the row with a cancel event once the
                                // popup is shown.
                                dispatchCancelTouch(v);
                                break;
                            }
                    }
                }
            }
        }
        return consumed;
    }

    private void dispatchCancelTouch(View v) {
        // Action 3 is ACTION_CANCEL. The event is recycled after it has been dispatched.
        MotionEvent me = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0);
        v.dispatchTouchEvent(me);
        me.recycle();
    }
}
