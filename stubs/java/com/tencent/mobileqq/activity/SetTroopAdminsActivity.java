// Stand-in for the host's group admins screen.
package com.tencent.mobileqq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.widget.TroopMemberListSlideItem;

import mqq.app.BaseActivity;

public class SetTroopAdminsActivity extends BaseActivity {
  /** One admin row: avatar, name, delete icon, the sliding row with its remove button, and a tip. */
  public static class ViewHolder {
    public ImageView ivHeadImage;
    public TextView name;
    public View delIcon;
    public TroopMemberListSlideItem slideItem;
    public View kickOutBtn;
    public View tips;
    public int position;
    public String uin;
  }
}
