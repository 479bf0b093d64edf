// Stand-in for the host's group member list screen and its admin entry.
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TroopMemberListActivity extends Activity {
  public static class TroopAdmin {
    public String uin;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText(getIntent().getStringExtra("troop_uin"));
    setContentView(view);
  }
}
