/*
 * Reloads the file list from offset 0, picking the sort mode from the current network type.
 */
package com.tencent.mobileqq.troop.activity;

import com.tencent.qphone.base.util.BaseApplication;

import unnamed.NetworkStateUtil;

class TroopFileBroswerActivity$13
    implements Runnable
{

    TroopFileBroswerActivity this$0;

    @Override
    public void run()
    {
        // Only network type 1 selects sortModeWifi; every other type falls to sortModeSize.
        if (NetworkStateUtil.getNetworkType(BaseApplication.getContext()) == 1)
        {
            this$0.fileAdapter.loadFileList(TroopFileBroswerActivity.sortModeWifi, 0);
        } else
        {
            this$0.fileAdapter.loadFileList(TroopFileBroswerActivity.sortModeSize, 0);
        }
    }
}
