package com.tencent.mobileqq.troop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a group activity's page (extra "URL") for the account in extra "UIN".
 */
public class TroopActivityView extends Activity {
  public static final String EXTRA_URL = "URL";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    setContentView(webView);
    String url = getIntent().getStringExtra(EXTRA_URL);
    if (url != null) {
      webView.loadUrl(url);
    }
  }
}
