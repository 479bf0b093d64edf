package com.tencent.mobileqq.troop.activity;

import java.util.TimerTask;

class TroopFileBroswerActivity$5 extends TimerTask
{

    final TroopFileBroswerActivity this$0;

    TroopFileBroswerActivity$5(TroopFileBroswerActivity troopfilebrosweractivity)
    {
        super();
        this$0 = troopfilebrosweractivity;
    }

    @Override
    public void run()
    {
        // Runs on the Timer thread. It is skipped before loading has set transferManager and once
        // the activity is finishing.
        // Read once: destroy clears the field on the main thread while this runs on the timer's.
        com.tencent.mobileqq.troop.utils.TroopFileTransferManager transferManager = this$0.transferManager;
        if (transferManager != null && !this$0.isFinishing())
        {
            transferManager.checkTransfers();
        }
    }
}
