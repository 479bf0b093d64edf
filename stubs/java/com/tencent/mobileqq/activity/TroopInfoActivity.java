// Stand-in for the host's group profile screen and its launch bundles.
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows only the group uin; the from, location and city extras that createBundle puts are never
 * read back here.
 */
public class TroopInfoActivity extends Activity {
  public static final String KEY_TROOP_UIN = "troop_uin";
  public static final String KEY_FROM = "troop_info_from";
  public static final String KEY_LAT = "troop_lat";
  public static final String KEY_LON = "troop_lon";
  public static final String KEY_CITY_ID = "troop_city_id";
  public static final String KEY_LOCATION = "troop_location";

  public static Bundle createBaseBundle(String troopUin, int from) {
    Bundle bundle = new Bundle();
    bundle.putString(KEY_TROOP_UIN, troopUin);
    bundle.putInt(KEY_FROM, from);
    return bundle;
  }

  public static Bundle createBundle(String troopUin, int from, int lat, int lon, int cityId, String location) {
    Bundle bundle = createBaseBundle(troopUin, from);
    bundle.putInt(KEY_LAT, lat);
    bundle.putInt(KEY_LON, lon);
    bundle.putInt(KEY_CITY_ID, cityId);
    bundle.putString(KEY_LOCATION, location);
    return bundle;
  }

  public static void openTroopInfoForResult(Activity activity, Bundle bundle, int requestCode) {
    Intent intent = new Intent(activity, TroopInfoActivity.class);
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText(getIntent().getStringExtra(KEY_TROOP_UIN));
    setContentView(view);
  }
}
