/*
 * A Handler that passes every message it receives to the activity's handleMessage. It is built
 * with the no-argument Handler constructor, so it delivers on the Looper of the thread that
 * created it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.troop.ablum.activity.CustomListViewActivity;

public class ActivityMessageHandler extends Handler {
    final CustomListViewActivity activity;

    public ActivityMessageHandler(CustomListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
