/*
 * Click handler for the search box's clear button. setText goes through the box's usual text
 * change path, so text watchers on it see the emptied text.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * empties the hot chat member search box
 */
public class ClearClickListener implements View.OnClickListener
{
  final HotChatMemberListActivity activity;

  public ClearClickListener(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.searchEditText.setText("");
  }
}
