package unnamed;

import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.utils.ChnToSpell;

import java.util.ArrayList;
import java.util.List;

import tencent.im.oidb.cmd0x897.cmd0x897;

/**
 * One member of an open group as the member lists show and search it. Every name comes with its
 * pinyin and initials (lower case); an unknown name is "".
 */
public class MemberInfo
{
  public String uin = "";
  public String remark = "";
  public String remarkPinyin = "";
  public String remarkInitials = "";
  public String troopCard = "";
  public String troopCardPinyin = "";
  public String troopCardInitials = "";
  public String nickname = "";
  public String nicknamePinyin = "";
  public String nicknameInitials = "";
  public String nickName = "";
  public String displayName = "";
  public String pinyinName = "";
  public String sortKey = "";
  public String sortName = "";
  /** 1: the group's owner or an admin. */
  public byte sortType;
  public String matchedText = "";
  public String matchedSortKey = "";
  /** Hot-chat rooms: the member's name there (the group card), and the nickname. */
  public String name = "";
  public String namePinyin = "";
  public String nameInitials = "";
  public String nick = "";
  public String nickPinyin = "";
  public String nickInitials = "";
  public String matchedSecondary = "";

  private static String spell(String text, int type)
  {
    return ChnToSpell.MakeSpellCode(text, type).toLowerCase();
  }

  /**
   * A member from the server's reply, with the remark the account gave them (or null). The lists
   * show the remark, else the group card, else the nickname.
   */
  public static MemberInfo from(cmd0x897.VisitorInfo paramVisitorInfo, String paramRemark)
  {
    MemberInfo localMemberInfo = new MemberInfo();
    localMemberInfo.uin = String.valueOf(paramVisitorInfo.uint64_visitor_uin.get());
    localMemberInfo.nickname = paramVisitorInfo.str_nick.has() ? paramVisitorInfo.str_nick.get() : "";
    localMemberInfo.nicknamePinyin = spell(localMemberInfo.nickname, ChnToSpell.TYPE_FULL);
    localMemberInfo.nicknameInitials = spell(localMemberInfo.nickname, ChnToSpell.TYPE_INITIALS);
    localMemberInfo.troopCard = paramVisitorInfo.str_card.has() ? paramVisitorInfo.str_card.get() : "";
    localMemberInfo.troopCardPinyin = spell(localMemberInfo.troopCard, ChnToSpell.TYPE_FULL);
    localMemberInfo.troopCardInitials = spell(localMemberInfo.troopCard, ChnToSpell.TYPE_INITIALS);
    localMemberInfo.remark = paramRemark != null ? paramRemark : "";
    localMemberInfo.remarkPinyin = spell(localMemberInfo.remark, ChnToSpell.TYPE_FULL);
    localMemberInfo.remarkInitials = spell(localMemberInfo.remark, ChnToSpell.TYPE_INITIALS);
    localMemberInfo.nickName = localMemberInfo.nickname;
    localMemberInfo.name = localMemberInfo.troopCard;
    localMemberInfo.namePinyin = localMemberInfo.troopCardPinyin;
    localMemberInfo.nameInitials = localMemberInfo.troopCardInitials;
    localMemberInfo.nick = localMemberInfo.nickname;
    localMemberInfo.nickPinyin = localMemberInfo.nicknamePinyin;
    localMemberInfo.nickInitials = localMemberInfo.nicknameInitials;
    if (localMemberInfo.remark.length() > 0)
      localMemberInfo.displayName = localMemberInfo.remark;
    else if (localMemberInfo.troopCard.length() > 0)
      localMemberInfo.displayName = localMemberInfo.troopCard;
    else
      localMemberInfo.displayName = localMemberInfo.nickname.length() > 0 ? localMemberInfo.nickname : localMemberInfo.uin;
    localMemberInfo.pinyinName = spell(localMemberInfo.displayName, ChnToSpell.TYPE_FULL);
    localMemberInfo.sortType = (byte) paramVisitorInfo.uint32_flag.get();
    return localMemberInfo;
  }

  /**
   * The members of the reply's pages (cmd0x897.GroupVisitorInfo), each with the remark the account
   * gave them, sorted by the shown name or else by the nickname.
   */
  public static ArrayList fromReply(List paramList, FriendManager paramFriendManager, boolean paramByShownName)
  {
    ArrayList localArrayList = new ArrayList();
    for (int i = 0; i < paramList.size(); i++)
    {
      List localList = ((cmd0x897.GroupVisitorInfo) paramList.get(i)).rpt_msg_visitor_info.get();
      for (int j = 0; j < localList.size(); j++)
      {
        cmd0x897.VisitorInfo localVisitorInfo = (cmd0x897.VisitorInfo) localList.get(j);
        MemberInfo localMemberInfo = from(localVisitorInfo, paramFriendManager.getFriendRemark(String.valueOf(localVisitorInfo.uint64_visitor_uin.get())));
        localMemberInfo.sortName = paramByShownName ? localMemberInfo.pinyinName : localMemberInfo.nicknamePinyin;
        localMemberInfo.sortKey = localMemberInfo.sortName;
        localArrayList.add(localMemberInfo);
      }
    }
    return localArrayList;
  }
}
