package com.tencent.mobileqq.troop.data;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row, kept in the row's tag by getView.
 */
public class TroopAppListAdapter$ItemViewHolder
{
  public CheckBox checkBox;
  public ImageView icon;
  public TextView name;
  public TextView versionTip;
}
