// Stand-in for the host's photo picker: shows the extras it was started with.
package com.tencent.mobileqq.activity.photo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PhotoListActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    Bundle extras = getIntent().getExtras();
    view.setText(getClass().getSimpleName() + (extras == null ? "" : " " + extras.keySet()));
    setContentView(view);
  }
}
