/*
 * Passes a tap on the list header to the activity's member click handler. The tapped view is
 * forwarded unchanged, and the position is always 0, which stands for the user's own row.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * opens the user's own profile from the own row
 */
public class HeaderClickListener implements View.OnClickListener
{
  final HotChatMemberListActivity activity;

  public HeaderClickListener(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onMemberClick(paramView, 0);
  }
}
