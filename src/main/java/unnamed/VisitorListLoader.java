package unnamed;

import android.os.Message;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.model.FriendManager;

import java.util.ArrayList;
import java.util.List;

import tencent.im.oidb.cmd0x897.cmd0x897;

/**
 * Builds the members of the open group's member list reply off the UI thread and hands them to
 * the member list's handler (message 1).
 */
public class VisitorListLoader implements Runnable
{
  final MemberListObserver observer;
  final List reply;

  public VisitorListLoader(MemberListObserver paramMemberListObserver, List paramList)
  {
    this.observer = paramMemberListObserver;
    this.reply = paramList;
  }

  @Override
  public void run()
  {
    ArrayList localArrayList = new ArrayList();
    FriendManager localFriendManager = (FriendManager) this.observer.activity.appInterface.getManager(QQAppInterface.FRIEND_MANAGER);
    for (int i = 0; i < this.reply.size(); i++)
    {
      List localList = ((cmd0x897.GroupVisitorInfo) this.reply.get(i)).rpt_msg_visitor_info.get();
      for (int j = 0; j < localList.size(); j++)
      {
        cmd0x897.VisitorInfo localVisitorInfo = (cmd0x897.VisitorInfo) localList.get(j);
        MemberInfo localMemberInfo = MemberInfo.from(localVisitorInfo, localFriendManager.getFriendRemark(String.valueOf(localVisitorInfo.uint64_visitor_uin.get())));
        // The list shows and sorts by the nickname.
        localMemberInfo.sortName = localMemberInfo.nicknamePinyin;
        localMemberInfo.sortKey = localMemberInfo.nicknamePinyin;
        localArrayList.add(localMemberInfo);
      }
    }
    Message localMessage = this.observer.activity.handler3.obtainMessage(1, localArrayList);
    this.observer.activity.handler3.sendMessage(localMessage);
  }
}
