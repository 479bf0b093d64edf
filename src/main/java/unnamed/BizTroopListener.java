package unnamed;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.model.FriendManager;

import java.util.List;

/**
 * turns the hot chat room's member reply into members for the screen's handler
 */
public class BizTroopListener extends BizTroopObserver
{
  final HotChatMemberListActivity activity;

  public BizTroopListener(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  @Override
  protected void onGetMemberList(boolean paramBoolean, int paramInt, List paramList)
  {
    if (!paramBoolean)
    {
      this.activity.handler.sendEmptyMessage(2);
      return;
    }
    FriendManager localFriendManager = (FriendManager) this.activity.app.getManager(QQAppInterface.FRIEND_MANAGER);
    // The room's list shows and sorts by the shown name.
    this.activity.handler.obtainMessage(1, MemberInfo.fromReply(paramList, localFriendManager, true)).sendToTarget();
  }
}
