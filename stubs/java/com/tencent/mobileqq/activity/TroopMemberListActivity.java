// Stand-in for the host's group member list screen, its admin entry and its row holder.
package com.tencent.mobileqq.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mqq.app.BaseActivity;

public class TroopMemberListActivity extends BaseActivity {
  public static class TroopAdmin {
    public String uin;
    public String name;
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
    public ImageView avatarView;
    public ImageView badgeView;
  }
}
