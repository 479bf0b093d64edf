// Stand-in for the host framework's activity base. The host screens that stand in here are plain
// screens that only show how they were started (their name and extras).
package mqq.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class BaseActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText(describeStart());
    setContentView(view);
  }

  protected CharSequence describeStart() {
    Bundle extras = getIntent().getExtras();
    return getClass().getSimpleName() + (extras == null ? "" : " " + extras.keySet());
  }
}
