/*
 * Sends two info requests for the activity's troop, one answered to the file list callback and one
 * to the space listener.
 */
package com.tencent.mobileqq.troop.activity;

import unnamed.TroopFileHelper;

class TroopFileBroswerActivity$31
    implements Runnable
{

    final TroopFileBroswerActivity this$0;

    TroopFileBroswerActivity$31(TroopFileBroswerActivity troopfilebrosweractivity)
    {
        this$0 = troopfilebrosweractivity;
    }

    @Override
    public void run()
    {
        // Both requests use the same app and troop uin and differ only in which listener receives
        // the result.
        TroopFileHelper.requestInfo(this$0.app, this$0.troopUin, this$0.fileListCallback);
        TroopFileHelper.requestInfo(this$0.app, this$0.troopUin, this$0.fileSpaceListener);
    }
}
