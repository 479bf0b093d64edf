/*
 * Watches for the result of a nickname change and writes the name into the member list header,
 * whose tag must be a MemberViewHolder.
 */
package unnamed;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;
import com.tencent.mobileqq.app.CardObserver;

/**
 * shows the user's new nickname in the own row
 */
public class CardListener extends CardObserver
{
  final HotChatMemberListActivity activity;

  public CardListener(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  @Override
  protected void onSetNick(boolean paramBoolean, String paramString)
  {
    // Failed changes, null and all-blank names are ignored; a name such as " Bob " is shown
    // untrimmed.
    if ((paramBoolean) && (paramString != null) && (paramString.trim().length() > 0))
      ((MemberViewHolder) this.activity.headerView.getTag()).nameView.setText(paramString);
  }
}
