/*
 * Debounces network changes for the activity. Each change replaces any pending message 86 with a
 * new one that carries the availability as a Boolean and is delivered after 3000 ms.
 */
package unnamed;

import android.os.Message;

import com.tencent.mobileqq.troop.ablum.activity.CustomListViewActivity;
import com.tencent.mobileqq.troop.ablum.util.NetworkState;

public class NetworkChangeListener implements NetworkState.NetworkStateListener {
    final CustomListViewActivity activity;

    public NetworkChangeListener(CustomListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean available) {
        // Because the pending message is removed first, a quick switch off and back on delivers
        // only the final state.
        activity.handler.removeMessages(86);
        Message message = Message.obtain();
        message.what = 86;
        message.obj = Boolean.valueOf(available);
        activity.handler.sendMessageDelayed(message, 3000);
    }
}
