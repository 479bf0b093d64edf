// Stand-in for the host's group ownership transfer screen.
package com.tencent.mobileqq.activity;

import mqq.app.BaseActivity;

public class TroopTransferActivity extends BaseActivity {}
