// Stand-in for the host's chat screen: shows the extras it was started with.
package com.tencent.mobileqq.activity;

import mqq.app.BaseActivity;

public class ChatActivity extends BaseActivity {}
