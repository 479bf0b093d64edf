// Stand-in for the host's official-account web browser screen (shows the page URL).
package com.tencent.biz.pubaccount;

import com.tencent.mobileqq.activity.QQBrowserActivity;

public class PublicAccountBrowser extends QQBrowserActivity {}
