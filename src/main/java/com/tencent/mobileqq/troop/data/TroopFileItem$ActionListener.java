package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.view.View;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;

/**
 * Handles the action button and icon. Active transfers are paused, suspended ones resumed and
 * interrupted ones restarted. Finished files are opened, not-downloaded files start downloading,
 * and OTHER_UPLOADING shows a notice. SCANNING is treated like UPLOADING, and any other status
 * does nothing.
 */
public class TroopFileItem$ActionListener extends TroopFileItemOperation implements View.OnClickListener {
    public TroopFileItem$ActionListener(long troopUin, QQAppInterface app, Activity activity) {
        super(troopUin, app, activity);
    }

    @Override
    public void onClick(View v) {
        TroopFileInfo info = getInfo(v);
        if (info != null) {
            TroopFileTransferManager manager = TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin);
            switch (info.status) {
                case SCANNING:
                case UPLOADING:
                    manager.pauseUpload(info.fileId);
                    return;
                case UPLOAD_SUSPEND:
                    resumeUpload(info.fileId);
                    return;
                case UPLOAD_INTERRUPT:
                    restartUpload(info);
                    return;
                case UPLOADED:
                case DOWNLOADED:
                    openFile(info);
                    return;
                case DOWNLOADING:
                    manager.pauseDownload(info.fileId);
                    return;
                case DOWNLOAD_SUSPEND:
                    resumeDownload(info.fileId);
                    return;
                case DOWNLOAD_INTERRUPT:
                    restartDownload(info);
                    return;
                case NOT_DOWNLOAD:
                    startDownload(info.fileKey, info.fileName, info.fileSize, info.type);
                    return;
                case OTHER_UPLOADING:
                    showOtherUploading(info);
                    return;
                default:
                    return;
            }
        }
    }
}
