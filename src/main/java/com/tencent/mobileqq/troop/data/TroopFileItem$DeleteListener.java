package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.widget.ShaderAnimLayout;

/**
 * Handles the delete button. The swipe layout is collapsed and the button hidden before anything
 * else, so this happens even when there is no info.
 */
public class TroopFileItem$DeleteListener extends TroopFileItemOperation implements View.OnClickListener {
    public TroopFileItem$DeleteListener(long troopUin, QQAppInterface app, Activity activity) {
        super(troopUin, app, activity);
    }

    @Override
    public void onClick(View v) {
        ViewParent vp = v.getParent();
        if (vp != null && (vp instanceof ShaderAnimLayout)) {
            ((ShaderAnimLayout) vp).collapse();
        }
        v.setVisibility(8);
        TroopFileInfo info = getInfo(v);
        if (info != null) {
            // Upload-side statuses cancel the upload. Finished, not-downloaded and OTHER_UPLOADING
            // files go through deleteUploaded. Unfinished downloads go through deleteDownloaded.
            switch (info.status) {
                case SCANNING:
                case UPLOADING:
                case UPLOAD_SUSPEND:
                case UPLOAD_INTERRUPT:
                    cancelUpload(info);
                    return;
                case UPLOADED:
                case DOWNLOADED:
                case NOT_DOWNLOAD:
                case OTHER_UPLOADING:
                    deleteUploaded(info);
                    return;
                case DOWNLOADING:
                case DOWNLOAD_SUSPEND:
                case DOWNLOAD_INTERRUPT:
                    deleteDownloaded(info);
                    return;
                default:
                    return;
            }
        }
    }
}
