// Stand-in for the host's nearby-people profile screen: opened with an AllInOne and a param_mode
// (2 the user's own, 3 someone else's); shows whose profile it is.
package com.tencent.mobileqq.nearby.profilecard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mobileqq.activity.ProfileActivity;

public class NearbyPeopleProfileActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ProfileActivity.AllInOne allInOne =
        (ProfileActivity.AllInOne) getIntent().getSerializableExtra(ProfileActivity.EXTRA_ALL_IN_ONE);
    TextView view = new TextView(this);
    if (allInOne != null) {
      view.setText(allInOne.uin);
    }
    setContentView(view);
  }
}
