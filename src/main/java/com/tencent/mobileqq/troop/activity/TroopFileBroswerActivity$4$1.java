/*
 * Updates the transfer indicator from the activity's counts array. Slot 0 decides whether the
 * count layout shows and what it says, and slot 1 decides whether the loading animation runs.
 */
package com.tencent.mobileqq.troop.activity;

import android.view.View;

class TroopFileBroswerActivity$4$1
    implements Runnable
{

    final TroopFileBroswerActivity$4 task;

    TroopFileBroswerActivity$4$1(TroopFileBroswerActivity$4 outer)
    {
        task = outer;
    }

    @Override
    public void run()
    {
        // Example: counts {3, 1} shows "3" and starts the animation; {3, 0} shows "3" and stops
        // it; {0, x} stops the animation and hides the layout.
        if (task.this$0.transferCounts[0] != 0)
        {
            task.this$0.selectedCountLayout.setVisibility(View.VISIBLE);
            task.this$0.selectedCountText.setText("" + task.this$0.transferCounts[0]);
            if (task.this$0.transferCounts[1] != 0)
            {
                task.this$0.loadingAnimation.start();
            } else
            {
                task.this$0.loadingAnimation.stop();
            }
        } else
        {
            task.this$0.loadingAnimation.stop();
            task.this$0.selectedCountLayout.setVisibility(View.GONE);
        }
    }
}
