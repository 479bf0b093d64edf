// Stand-in for the host's member-card helper: points a browser intent at the group title page.
package com.tencent.mobileqq.profile;

import android.content.Intent;
import android.net.Uri;

public class TroopMemberCardUtils {
  public static final String TITLE_URL = "https://troop.host.example/title/index.html?_wv=1027";

  public static Intent buildTitleIntent(Intent intent, String from, String account, String troopUin, String memberUin,
      String extra) {
    Uri.Builder url = Uri.parse(TITLE_URL).buildUpon()
        .appendQueryParameter("from", from)
        .appendQueryParameter("gc", troopUin)
        .appendQueryParameter("uin", memberUin);
    if (extra != null && extra.length() > 0) {
      url.appendQueryParameter("ext", extra);
    }
    intent.putExtra("url", url.build().toString());
    intent.putExtra("uin", account);
    return intent;
  }
}
