package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.view.View;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class TroopFileItem$UploaderNameClickListener extends TroopFileItemOperation implements View.OnClickListener {
    public TroopFileItem$UploaderNameClickListener(long troopUin, QQAppInterface app, Activity activity) {
        super(troopUin, app, activity);
    }

    @Override
    public void onClick(View v) {
        // findViewById on the clicked view returns the view itself when its ID matches. Outside
        // TroopFileBroswerActivity, a tap on the uploader name does nothing.
        TroopFileInfo ti = getInfo(v.findViewById(2131298205));
        if (ti != null) {
            int uploaderUin = ti.uploaderUin;
            if (this.activity instanceof TroopFileBroswerActivity) {
                ((TroopFileBroswerActivity) this.activity).refreshByUploadUin(uploaderUin);
            }
        }
    }
}
