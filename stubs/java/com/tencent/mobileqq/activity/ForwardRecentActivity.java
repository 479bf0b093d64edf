// Stand-in for the host's forward-to-chat picker: shows the extras it was started with.
package com.tencent.mobileqq.activity;

import mqq.app.BaseActivity;

public class ForwardRecentActivity extends BaseActivity {}
