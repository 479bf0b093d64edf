/*
 * Copies the used and total space from a space update onto the activity, then refreshes the
 * transfer status, unless the activity is gone or finishing.
 */
package com.tencent.mobileqq.troop.activity;

import unnamed.FileSpaceUpdateListener;

public class TroopFileBroswerActivity$26$1
    implements Runnable
{

    final FileSpaceUpdateListener callback;
    final long used;
    final long total;

    public TroopFileBroswerActivity$26$1(FileSpaceUpdateListener filespaceupdatelistener, long l, long l1)
    {
        callback = filespaceupdatelistener;
        used = l;
        total = l1;
    }

    @Override
    public void run()
    {
        if (callback.activity.getActivity() != null && !callback.activity.getActivity().isFinishing())
        {
            // Both values are written before updateTransferStatus, so the refresh sees a matching
            // pair. The constructor takes used first, then total.
            callback.activity.spaceUsed = used;
            callback.activity.spaceTotal = total;
            callback.activity.updateTransferStatus();
        }
    }
}
