// Stand-in for the host framework's activity base (the type of the host's current-activity fields).
package mqq.app;

import android.app.Activity;

public class BaseActivity extends Activity {
}
