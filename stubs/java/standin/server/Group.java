// Server replacement: one group's state (options, flags, members, apps, album, files) as the server keeps it.
package standin.server;

import java.util.ArrayList;
import java.util.List;

public class Group {
  public long code;
  public String name;
  public long owner;
  public short groupOption;
  public short inviteOption;
  public long privilegeFlag;
  public long appPrivilegeFlag;
  public long flagExt;
  public long flagExt3;
  public int typeExt;
  public int tribeStatus;
  public String question = "";
  public String answer = "";
  public byte searchOption;
  public int memberMax;
  public int maxAdminNum;
  public float payNumber;
  public long timestamp;
  public boolean newTroop;
  public boolean hasHead;
  public boolean hasName;
  public long robotUin;
  public long tribeId;
  public String tribeName = "";
  public int modifyCountdown;
  public String gameName = "";
  public final List<App> apps = new ArrayList<App>();
  public final List<GroupFile> files = new ArrayList<GroupFile>();
  public final List<Long> visitors = new ArrayList<Long>();
  public final List<Member> members = new ArrayList<Member>();
  /** Open groups: the group's uin (apart from its code), its public card, applicants and album. */
  public long uin;
  public boolean open;
  /** A hot-chat room: members show their nearby profiles. */
  public boolean hotChat;
  public String intro = "";
  public String location = "";
  public String coverUrl = "";
  public int faceId;
  public int distance;
  public String actTitle = "";
  public String actUrl = "";
  public String actSummary = "";
  public String actImageUrl = "";
  public final List<Long> applicants = new ArrayList<Long>();
  public final List<Photo> photos = new ArrayList<Photo>();

  public Member member(long uin) {
    for (Member m : members) {
      if (m.uin == uin) {
        return m;
      }
    }
    return null;
  }

  public App app(long appId) {
    for (App a : apps) {
      if (a.appid == appId) {
        return a;
      }
    }
    return null;
  }

  public String adminList() {
    StringBuilder sb = new StringBuilder();
    for (Member m : members) {
      if (m.admin) {
        if (sb.length() > 0) {
          sb.append('|');
        }
        sb.append(m.uin);
      }
    }
    return sb.toString();
  }
}
