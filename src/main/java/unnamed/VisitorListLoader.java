package unnamed;

import android.os.Message;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.model.FriendManager;

import java.util.List;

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
    FriendManager localFriendManager = (FriendManager) this.observer.activity.appInterface.getManager(QQAppInterface.FRIEND_MANAGER);
    // The list shows and sorts by the nickname.
    Message localMessage = this.observer.activity.memberListHandler.obtainMessage(1, MemberInfo.fromReply(this.reply, localFriendManager, false));
    this.observer.activity.memberListHandler.sendMessage(localMessage);
  }
}
