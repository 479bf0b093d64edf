// Stand-in for the host's local file picker (its picks go to TroopProxyActivity.SelectedFiles): shows the extras it was started with.
package com.tencent.mobileqq.filemanager.activity;

import mqq.app.BaseActivity;

public class FMLocalFileActivity extends BaseActivity {}
