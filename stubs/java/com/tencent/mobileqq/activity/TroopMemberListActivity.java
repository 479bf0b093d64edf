// Stand-in for the host's group member list screen, its admin entry and its row holder.
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TroopMemberListActivity extends Activity {
  public static class TroopAdmin {
    public String uin;
  }

  /** A member row's views and the uin it shows. */
  public static class ViewHolder {
    public String uin;
    public ImageView faceImage;
    public TextView nameText;
    public RelativeLayout memberContainer;
    public TextView sectionHeader;
    public ImageView faceView;
    public TextView nameView;
    public TextView specialTitleView;
    public TextView tagView;
    public TextView infoView;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText(getIntent().getStringExtra("troop_uin"));
    setContentView(view);
  }
}
