// Stand-in for the host framework's Handler subclass.
package mqq.os;

import android.os.Handler;
import android.os.Looper;

public class MqqHandler extends Handler {
  public MqqHandler() {
    super(Looper.myLooper());
  }

  public MqqHandler(Looper looper) {
    super(looper);
  }

  public MqqHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
