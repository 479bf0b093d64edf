// Stand-in for the host's video recorder and picker: shows the extras it was started with.
package com.welveno.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LiteVideoActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    Bundle extras = getIntent().getExtras();
    view.setText(getClass().getSimpleName() + (extras == null ? "" : " " + extras.keySet()));
    setContentView(view);
  }
}
