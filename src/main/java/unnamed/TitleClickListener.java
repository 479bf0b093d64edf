package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * closes the hot chat member list from its title bar
 */
public class TitleClickListener implements View.OnClickListener
{
  final HotChatMemberListActivity activity;

  public TitleClickListener(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
