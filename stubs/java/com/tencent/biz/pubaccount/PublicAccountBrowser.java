// Stand-in for the host's official-account web browser screen (shows the page URL).
package com.tencent.biz.pubaccount;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PublicAccountBrowser extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText(getIntent().getStringExtra("url"));
    setContentView(view);
  }
}
