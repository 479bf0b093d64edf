/*
 * Gathers one troop's file actions in an object built from the troop number, the app and the
 * activity. Each transfer or delete method looks up that troop's transfer or file manager on every
 * call and hands it the file's id, uuid or key. Both ways of opening a file go through one private
 * helper. It packs the file's details into an intent for the viewer screen and starts it for a
 * result, whether the details come from a list row's info or a search result's status info.
 */
package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileError;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;

import java.util.UUID;

/**
 * The file actions shared by a row's listeners and the viewer: open a file in the viewer screen,
 * start, pause, resume or restart its transfer, and cancel or delete it.
 */
public class TroopFileItemOperation {
    public long troopUin;
    public QQAppInterface app;
    public Activity activity;

    public TroopFileItemOperation(long troopUin, QQAppInterface app, Activity activity) {
        this.troopUin = troopUin;
        this.app = app;
        this.activity = activity;
    }

    /**
     * Reads the file info from the TroopFileEntry kept as the view's tag. A null view or any other
     * tag gives null, so callers must check before use.
     */
    public TroopFileInfo getInfo(View v) {
        if (v == null || !(v.getTag() instanceof TroopFileEntry)) {
            return null;
        }
        return ((TroopFileEntry) v.getTag()).getInfo();
    }

    public void openFile(TroopFileInfo info) {
        openViewer(this.activity, this.troopUin, info.uuid, info.fileKey, info.fileSize, info.fileName, info.type, info.getUploaderUin(), info.expireTime);
    }

    public void openOrDownload(TroopFileInfo info) {
        // A file not yet downloaded has its download started first, and the viewer opens in every
        // case.
        if (info.status == TroopFileInfo.StatusEnum.NOT_DOWNLOAD) {
            startDownload(info.fileKey, info.fileName, info.fileSize, info.type);
        }
        openFile(info);
    }

    /**
     * Opens a file found by the search screen; from is the opening screen (2: search).
     */
    public static void openFile(Activity activity, QQAppInterface app, long troopUin, TroopFileStatusInfo statusInfo, long uploaderUin, int modifyTime, int from) {
        // The remote path goes in as the Url extra, the business id as the type, the uploader
        // number as text and the expiry as 0.
        openViewer(activity, troopUin, statusInfo.uuid, statusInfo.remotePath, statusInfo.fileSize, statusInfo.fileName, statusInfo.busId, String.valueOf(uploaderUin), 0);
    }

    private static void openViewer(Activity activity, long troopUin, UUID uuid, String url, long fileSize, String fileName, int busId, String uploadUin, int deadTime) {
        Intent intent = new Intent(activity, TroopFileViewerActivity.class);
        intent.putExtra("troopUin", String.valueOf(troopUin));
        // The uuid extra is left out when the file has no uuid.
        if (uuid != null) {
            intent.putExtra("uuid_key", uuid.toString());
        }
        intent.putExtra("Url", url);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("fileName", fileName);
        intent.putExtra("bisID", busId);
        intent.putExtra("uploadUin", uploadUin);
        intent.putExtra("deadTime", deadTime);
        // Request code 110 lets the host activity pick out this screen's result.
        activity.startActivityForResult(intent, 110);
    }

    public void resumeUpload(UUID uuid) {
        TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin).resumeUpload(uuid);
    }

    public void resumeDownload(UUID uuid) {
        TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin).resumeDownload(uuid);
    }

    /**
     * Restarts go by file id, while resumes take the task's uuid.
     */
    public void restartUpload(TroopFileInfo info) {
        TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin).restartUpload(info.fileId);
    }

    public void restartDownload(TroopFileInfo info) {
        TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin).restartDownload(info.fileId);
    }

    public void startDownload(String fileKey, String fileName, long fileSize, int busId) {
        TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin).startDownload(fileKey, fileName, fileSize, busId);
    }

    public void showOtherUploading(TroopFileInfo info) {
        TroopFileError.showTipsToast(this.activity, info.fileName + " 正在由其他成员上传，请稍后再试");
    }

    public void cancelUpload(TroopFileInfo info) {
        TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin).stopUpload(info.fileId);
    }

    public void deleteUploaded(TroopFileInfo info) {
        TroopFileManager.getMgrByTroopUin(this.app, this.troopUin).deleteFile(info);
    }

    /**
     * Stops the file's download first, then removes the file through the file manager just as
     * deleteUploaded does.
     */
    public void deleteDownloaded(TroopFileInfo info) {
        TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin).stopDownload(info.fileId);
        deleteUploaded(info);
    }
}
