// Stand-in for the host's web browser screen (shows the page URL).
package com.tencent.mobileqq.activity;

import mqq.app.BaseActivity;

public class QQBrowserActivity extends BaseActivity {
  @Override
  protected CharSequence describeStart() {
    return getIntent().getStringExtra("url");
  }
}
