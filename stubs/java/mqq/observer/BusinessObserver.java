// Stand-in for the host framework's servlet observer: receives a servlet reply as a Bundle.
package mqq.observer;

import android.os.Bundle;

public interface BusinessObserver {
  void onReceive(int type, boolean isSuccess, Bundle bundle);
}
