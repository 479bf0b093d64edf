// Stand-in for the host's group search way settings screen.
package com.tencent.mobileqq.activity;

import mqq.app.BaseActivity;

public class TroopSearchWayActivity extends BaseActivity {}
