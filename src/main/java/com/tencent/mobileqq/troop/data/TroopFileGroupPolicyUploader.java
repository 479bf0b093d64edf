/*
 * Groups troop files by their uploader: each file's group id is its uploaderUin, and the group's
 * label is the uploader name that the file resolves through the app for the troop this policy was
 * built with.
 */
package com.tencent.mobileqq.troop.data;

import com.tencent.mobileqq.app.QQAppInterface;

public class TroopFileGroupPolicyUploader extends TroopFileGroupPolicy {
    public long troopUin = 0;
    public QQAppInterface app;

    public TroopFileGroupPolicyUploader(QQAppInterface app, long troopUin) {
        this.app = app;
        this.troopUin = troopUin;
    }

    @Override
    public TroopFileGroupInfo groupOf(TroopFileInfo file) {
        return new TroopFileGroupInfo(file.getUploaderName(this.app, this.troopUin), file.uploaderUin);
    }
}
