// Stand-in for the host's group search way settings screen.
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TroopSearchWayActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText(getIntent().getStringExtra("troop_uin"));
    setContentView(view);
  }
}
