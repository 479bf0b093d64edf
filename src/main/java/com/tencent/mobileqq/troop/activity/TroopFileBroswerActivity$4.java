/*
 * Fetches transfer counts from the transfer manager into the activity, then posts the view update
 * to the UI thread.
 */
package com.tencent.mobileqq.troop.activity;

class TroopFileBroswerActivity$4
    implements Runnable
{

    final TroopFileBroswerActivity this$0;

    TroopFileBroswerActivity$4(TroopFileBroswerActivity troopfilebrosweractivity)
    {
        this$0 = troopfilebrosweractivity;
    }

    @Override
    public void run()
    {
        // Nothing is fetched or posted while transferManager is null.
        if (this$0.transferManager == null)
        {
            return;
        }
        TroopFileBroswerActivity activity = this$0;
        // Stored on the activity before posting, because the inner task reads the array from
        // there.
        activity.transferCounts = activity.transferManager.getTransferCounts();
        this$0.runOnUiThread(new TroopFileBroswerActivity$4$1(this));
    }
}
