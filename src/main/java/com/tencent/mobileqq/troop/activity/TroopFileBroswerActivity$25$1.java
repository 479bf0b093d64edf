/*
 * Copies a transfer count from the file list callback onto the activity and refreshes the transfer
 * status, but only while the activity is alive.
 */
package com.tencent.mobileqq.troop.activity;

import unnamed.FileListLoadCallback;

public class TroopFileBroswerActivity$25$1
    implements Runnable
{

    final FileListLoadCallback callback;
    final int count;

    public TroopFileBroswerActivity$25$1(FileListLoadCallback filelistloadcallback, int i)
    {
        callback = filelistloadcallback;
        count = i;
    }

    @Override
    public void run()
    {
        // Skipped when the activity is gone or finishing. Otherwise the count is stored before the
        // status refresh.
        if (callback.activity.getActivity() != null && !callback.activity.getActivity().isFinishing())
        {
            callback.activity.transferCount = count;
            callback.activity.updateTransferStatus();
        }
    }
}
