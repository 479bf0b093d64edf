// Stand-in for the host's local file picker (its picks go to TroopProxyActivity.SelectedFiles): shows the extras it was started with.
package com.tencent.mobileqq.filemanager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FMLocalFileActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    Bundle extras = getIntent().getExtras();
    view.setText(getClass().getSimpleName() + (extras == null ? "" : " " + extras.keySet()));
    setContentView(view);
  }
}
