/*
 * Once the file list callback fires, shows the multi-select limit view in the list header. It also
 * sets the activity as click listener on two other header views and sends a report event.
 */
package com.tencent.mobileqq.troop.activity;

import android.view.View;
import unnamed.FileListLoadCallback;
import unnamed.ReportUtil;

public class TroopFileBroswerActivity$25$2
    implements Runnable
{

    final FileListLoadCallback callback;

    public TroopFileBroswerActivity$25$2(FileListLoadCallback filelistloadcallback)
    {
        callback = filelistloadcallback;
    }

    @Override
    public void run()
    {
        // All four checks must pass: the activity exists, it is not finishing, and both the list
        // view and the header view are non-null. Otherwise no view changes and nothing is
        // reported.
        if (callback.activity.getActivity() != null && !callback.activity.getActivity().isFinishing() && callback.activity.fileListView != null && callback.activity.headerView != null)
        {
            // Stored on the activity before it is made visible.
            callback.activity.multiSelectLimitView = callback.activity.headerView.findViewById(2131377701);
            callback.activity.headerView.findViewById(2131377700).setOnClickListener(callback.activity);
            callback.activity.headerView.findViewById(2131377702).setOnClickListener(callback.activity);
            callback.activity.multiSelectLimitView.setVisibility(View.VISIBLE);
            // Reported only when the limit view has actually been shown.
            ReportUtil.report(callback.activity.app, "dc00899", "Grp_files", "", "multi", "show_limit", 0, 0, callback.activity.troopUinStr, "2", "", "");
        }
    }
}
