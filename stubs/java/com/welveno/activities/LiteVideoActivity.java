// Stand-in for the host's video recorder and picker: shows the extras it was started with.
package com.welveno.activities;

import mqq.app.BaseActivity;

public class LiteVideoActivity extends BaseActivity {}
