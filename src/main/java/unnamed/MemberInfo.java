package unnamed;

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
}
