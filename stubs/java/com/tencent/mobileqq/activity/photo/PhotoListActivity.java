// Stand-in for the host's photo picker: shows the extras it was started with.
package com.tencent.mobileqq.activity.photo;

import mqq.app.BaseActivity;

public class PhotoListActivity extends BaseActivity {}
