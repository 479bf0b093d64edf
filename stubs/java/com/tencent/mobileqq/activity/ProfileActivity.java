// Stand-in for the host's profile card screen: opened with the AllInOne that says whose card it is
// and where the user came from; shows the uin and the nickname passed.
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.Serializable;

public class ProfileActivity extends Activity {
  public static final String EXTRA_ALL_IN_ONE = "AllInOne";

  public static class AllInOne implements Serializable {
    public final String uin;
    /** The relation of the card's owner to the viewer (0 self, 20 friend, 21 stranger, 42 nearby ...). */
    public final int pa;
    public int sourceType;
    public int subSourceType;
    public int subSourceId;
    public int sourceId;
    public int profileEntryType;
    public int entryType;
    public int displayType;
    public String troopUin;
    public String troopCode;
    public String nickname;
    public String nickName;

    public AllInOne(String uin, int pa) {
      this.uin = uin;
      this.pa = pa;
    }
  }

  public static void openProfileCard(Activity activity, AllInOne allInOne) {
    Intent intent = new Intent(activity, ProfileActivity.class);
    intent.putExtra(EXTRA_ALL_IN_ONE, allInOne);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AllInOne allInOne = (AllInOne) getIntent().getSerializableExtra(EXTRA_ALL_IN_ONE);
    TextView view = new TextView(this);
    if (allInOne != null) {
      String name = allInOne.nickname != null ? allInOne.nickname : allInOne.nickName;
      view.setText(name != null ? name + " (" + allInOne.uin + ")" : allInOne.uin);
    }
    setContentView(view);
  }
}
