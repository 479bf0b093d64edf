package unnamed;

import android.os.Message;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.utils.ChnToSpell;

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
        MemberInfo localMemberInfo = new MemberInfo();
        localMemberInfo.uin = String.valueOf(localVisitorInfo.uint64_visitor_uin.get());
        localMemberInfo.nickname = localVisitorInfo.str_nick.has() ? localVisitorInfo.str_nick.get() : "";
        localMemberInfo.nicknamePinyin = ChnToSpell.MakeSpellCode(localMemberInfo.nickname, ChnToSpell.TYPE_FULL).toLowerCase();
        localMemberInfo.nicknameInitials = ChnToSpell.MakeSpellCode(localMemberInfo.nickname, ChnToSpell.TYPE_INITIALS).toLowerCase();
        localMemberInfo.troopCard = localVisitorInfo.str_card.has() ? localVisitorInfo.str_card.get() : "";
        localMemberInfo.troopCardPinyin = ChnToSpell.MakeSpellCode(localMemberInfo.troopCard, ChnToSpell.TYPE_FULL).toLowerCase();
        localMemberInfo.troopCardInitials = ChnToSpell.MakeSpellCode(localMemberInfo.troopCard, ChnToSpell.TYPE_INITIALS).toLowerCase();
        String str = localFriendManager.getFriendRemark(localMemberInfo.uin);
        localMemberInfo.remark = str != null ? str : "";
        localMemberInfo.remarkPinyin = ChnToSpell.MakeSpellCode(localMemberInfo.remark, ChnToSpell.TYPE_FULL).toLowerCase();
        localMemberInfo.remarkInitials = ChnToSpell.MakeSpellCode(localMemberInfo.remark, ChnToSpell.TYPE_INITIALS).toLowerCase();
        localMemberInfo.nickName = localMemberInfo.nickname;
        // Search results show the remark, else the group card, else the nickname; the list shows
        // and sorts by the nickname.
        if (localMemberInfo.remark.length() > 0)
          localMemberInfo.displayName = localMemberInfo.remark;
        else if (localMemberInfo.troopCard.length() > 0)
          localMemberInfo.displayName = localMemberInfo.troopCard;
        else
          localMemberInfo.displayName = localMemberInfo.nickname.length() > 0 ? localMemberInfo.nickname : localMemberInfo.uin;
        localMemberInfo.pinyinName = ChnToSpell.MakeSpellCode(localMemberInfo.displayName, ChnToSpell.TYPE_FULL).toLowerCase();
        localMemberInfo.sortName = localMemberInfo.nicknamePinyin;
        localMemberInfo.sortKey = localMemberInfo.nicknamePinyin;
        localMemberInfo.sortType = (byte) localVisitorInfo.uint32_flag.get();
        localArrayList.add(localMemberInfo);
      }
    }
    Message localMessage = this.observer.activity.handler3.obtainMessage(1, localArrayList);
    this.observer.activity.handler3.sendMessage(localMessage);
  }
}
