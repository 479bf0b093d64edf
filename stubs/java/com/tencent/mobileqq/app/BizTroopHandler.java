// Stand-in for the host's group business handler: open-group card, extra info, visitors, joining
// and the open member list, answered from the server replacement and posted to BizTroopObserver.
package com.tencent.mobileqq.app;

import com.tencent.mobileqq.data.OpenTroopInfo;
import com.tencent.mobileqq.model.FriendManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.server.Group;
import standin.server.Member;
import standin.server.TroopServer;
import tencent.im.oidb.cmd0x897.cmd0x897;

/**
 * Each request is answered on the calling thread by reading or changing the in-memory groups of
 * TroopServer, and notifyObservers is called before the method returns. A missing or closed group
 * gives a false result with its error code.
 */
public class BizTroopHandler extends BusinessHandler {
  /** Detail error: no such group (or it is not open). */
  public static final int RESULT_NO_GROUP = 72;
  /** Visitor error: no such group. */
  public static final int RESULT_VISITOR_FAIL = 3;
  /** Member list errors: the group's member list is not public; no such group. */
  public static final int ERR_NOT_OPEN = 1;
  public static final int ERR_NO_GROUP = 2;
  private final QQAppInterface app;

  public BizTroopHandler(QQAppInterface app) {
    this.app = app;
  }

  private static Group openGroup(String troopUin) {
    try {
      Group g = TroopServer.get().groupByUin(Long.parseLong(troopUin));
      return g != null && g.open ? g : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private OpenTroopInfo cache(Group g) {
    FriendManager fm = (FriendManager) app.getManager(QQAppInterface.FRIEND_MANAGER);
    String uin = String.valueOf(g.uin);
    OpenTroopInfo info = fm.findOpenTroopInfo(uin);
    if (info == null) {
      info = new OpenTroopInfo();
      info.troopUin = uin;
      fm.saveOpenTroopInfo(info);
    }
    return info;
  }

  public void requestOpenTroopInfo(String troopUin) {
    Group g = openGroup(troopUin);
    if (g == null) {
      app.notifyObservers(BizTroopObserver.class, BizTroopObserver.TYPE_OPEN_TROOP_DETAIL, false, RESULT_NO_GROUP);
      return;
    }
    OpenTroopInfo info = cache(g);
    info.troopCode = String.valueOf(g.code);
    info.troopName = g.name;
    info.troopIntro = g.intro;
    info.troopLocation = g.location;
    info.troopMemberNum = g.members.size();
    info.troopCoverSkinUrl = g.coverUrl;
    info.troopFace = g.faceId;
    info.troopDistance = g.distance;
    app.notifyObservers(BizTroopObserver.class, BizTroopObserver.TYPE_OPEN_TROOP_DETAIL, true, 0);
  }

  public void requestTroopExtraInfo(String troopUin, boolean needRefresh) {
    Group g = openGroup(troopUin);
    List<String> managers = new ArrayList<String>();
    if (g == null) {
      app.notifyObservers(BizTroopObserver.class, BizTroopObserver.TYPE_TROOP_EXTRA_INFO, false,
          new Object[] {troopUin, needRefresh, managers});
      return;
    }
    OpenTroopInfo info = cache(g);
    info.troopActInfoTitle = g.actTitle;
    info.troopActInfoUrl = g.actUrl;
    info.troopActInfoSummary = g.actSummary;
    info.troopActImageUrl = g.actImageUrl;
    for (Member m : g.members) {
      if (m.admin || m.uin == g.owner) {
        managers.add(String.valueOf(m.uin));
      }
    }
    app.notifyObservers(BizTroopObserver.class, BizTroopObserver.TYPE_TROOP_EXTRA_INFO, true,
        new Object[] {troopUin, needRefresh, managers});
  }

  /**
   * The int array is ignored; at most count visitors are sent, in stored order.
   */
  public void requestTroopVisitors(String troopUin, int count, int[] unused) {
    Group g = openGroup(troopUin);
    if (g == null) {
      app.notifyObservers(BizTroopObserver.class, BizTroopObserver.TYPE_VISITOR_LIST, false,
          new Object[] {RESULT_VISITOR_FAIL, Collections.emptyList()});
      return;
    }
    cmd0x897.GroupVisitorInfo reply = new cmd0x897.GroupVisitorInfo();
    for (int i = 0; i < g.visitors.size() && i < count; i++) {
      reply.rpt_msg_visitor_info.add(visitor(g, g.visitors.get(i)));
    }
    List<Object> data = new ArrayList<Object>();
    data.add(reply);
    app.notifyObservers(BizTroopObserver.class, BizTroopObserver.TYPE_VISITOR_LIST, true, new Object[] {0, data});
  }

  private static cmd0x897.VisitorInfo visitor(Group g, long uin) {
    cmd0x897.VisitorInfo v = new cmd0x897.VisitorInfo();
    v.uint64_visitor_uin.set(uin);
    v.str_nick.set(TroopServer.get().nick(uin));
    Member m = g.member(uin);
    v.str_card.set(m == null ? "" : m.card);
    v.uint32_flag.set(m != null && (m.admin || m.uin == g.owner) ? 1 : 0);
    return v;
  }

  /** Joins the account to an open group that anyone may join, or files its application otherwise. */
  public void joinTroop(String troopUin) {
    Group g = openGroup(troopUin);
    // A non-numeric account throws NumberFormatException here, before any result is posted.
    long account = Long.parseLong(app.getAccount());
    boolean ok;
    String message;
    if (g == null) {
      ok = false;
      message = "该群不存在";
    } else if (g.member(account) != null) {
      ok = false;
      message = "你已经是该群成员";
    } else if (g.members.size() >= g.memberMax) {
      ok = false;
      message = "该群人数已满";
    } else if (g.groupOption == 1) {
      Member m = new Member();
      m.uin = account;
      m.joinTime = System.currentTimeMillis() / 1000;
      g.members.add(m);
      ok = true;
      message = "已加入该群";
    } else {
      if (!g.applicants.contains(account)) {
        g.applicants.add(account);
      }
      ok = true;
      message = "已发送加群申请";
    }
    app.notifyObservers(BizTroopObserver.class, BizTroopObserver.TYPE_OPERATION, ok, new Object[] {troopUin, message});
  }

  /** The members of a hot-chat room (by code); type: which members (0 all). */
  public void requestMemberList(String troopCode, int type, int[] unused) {
    // type is ignored; all members are sent, starting from position 0.
    sendMembers(BizTroopObserver.TYPE_GET_MEMBER_LIST, TroopServer.get().group(troopCode), true, 0);
  }

  /** The members of an open group (by code) from position start on. */
  public void requestTroopMemberList(String troopCode, int start) {
    sendMembers(BizTroopObserver.TYPE_GET_VISITORS, TroopServer.get().group(troopCode), false, start);
  }

  /** The members of a hot-chat room (hotChat) or an open group from position start on. */
  private void sendMembers(int type, Group g, boolean hotChat, int start) {
    if (g == null || !(hotChat ? g.hotChat : g.open)) {
      app.notifyObservers(BizTroopObserver.class, type, false,
          new Object[] {g == null ? ERR_NO_GROUP : ERR_NOT_OPEN, Collections.emptyList()});
      return;
    }
    cmd0x897.GroupVisitorInfo reply = new cmd0x897.GroupVisitorInfo();
    for (int i = Math.max(0, start); i < g.members.size(); i++) {
      reply.rpt_msg_visitor_info.add(visitor(g, g.members.get(i).uin));
    }
    List<Object> data = new ArrayList<Object>();
    data.add(reply);
    app.notifyObservers(BizTroopObserver.class, type, true, new Object[] {0, data});
  }
}
