package unnamed;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.model.FriendManager;

import java.util.ArrayList;
import java.util.List;

import tencent.im.oidb.cmd0x897.cmd0x897;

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
    ArrayList localArrayList = new ArrayList();
    for (int i = 0; i < paramList.size(); i++)
    {
      List localList = ((cmd0x897.GroupVisitorInfo) paramList.get(i)).rpt_msg_visitor_info.get();
      for (int j = 0; j < localList.size(); j++)
      {
        cmd0x897.VisitorInfo localVisitorInfo = (cmd0x897.VisitorInfo) localList.get(j);
        MemberInfo localMemberInfo = MemberInfo.from(localVisitorInfo, localFriendManager.getFriendRemark(String.valueOf(localVisitorInfo.uint64_visitor_uin.get())));
        // The room's list shows and sorts by the shown name.
        localMemberInfo.sortName = localMemberInfo.pinyinName;
        localMemberInfo.sortKey = localMemberInfo.pinyinName;
        localArrayList.add(localMemberInfo);
      }
    }
    this.activity.handler.obtainMessage(1, localArrayList).sendToTarget();
  }
}
