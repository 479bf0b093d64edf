// Stand-in for the host's group admins screen.
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.widget.TroopMemberListSlideItem;

public class SetTroopAdminsActivity extends Activity {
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText(getIntent().getStringExtra("troop_uin"));
    setContentView(view);
  }
}
