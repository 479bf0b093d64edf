// Stand-in for the host's group mute settings screen.
package com.tencent.mobileqq.activity;

import mqq.app.BaseActivity;

public class TroopGagActivity extends BaseActivity {}
