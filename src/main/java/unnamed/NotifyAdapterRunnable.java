/*
 * When run, calls notifyDataSetChanged on the given adapter. With a null adapter, the run does
 * nothing.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;

public class NotifyAdapterRunnable implements Runnable {
    final OpenTroopViewPhotoActivity activity;
    final BaseAdapter adapter;

    public NotifyAdapterRunnable(OpenTroopViewPhotoActivity activity, BaseAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
