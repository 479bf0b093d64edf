/*
 * Calls TroopManagerHandler methods through the logged-in runtime and records every callback of
 * one TroopManagerObserver as a string, so each test compares the answers in order. Recorder turns
 * each callback into its type code followed by its arguments. last() idles the main looper and
 * returns the newest entry. Tests also replace TroopServer commands to make requests fail or to
 * return chosen replies. The ProtoServlet tests send raw commands and collect the reply bytes in
 * replies.
 */
package com.tencent.mobileqq.base;

import android.os.Bundle;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.biz.ProtoServlet;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.pb.troop.bindgame.GCBindGroup;
import com.tencent.qphone.base.remote.ToServiceMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mqq.app.NewIntent;
import standin.server.Group;
import tencent.im.cs.cmd0x383.cmd0x383;
import standin.server.TroopServer;
import tencent.im.oidb.cmd0x6f6.oidb_cmd0x6f6;
import tencent.im.oidb.cmd0x79a.oidb_0x79a;
import tencent.im.oidb.cmd0x899.oidb_0x899;
import tencent.im.oidb.cmd0xb69.oidb_0xb69;
import tencent.im.oidb.oidb_sso;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Requests through the real handler, servlet and server replacement, replies through the observer's type codes. */
@RunWith(RobolectricTestRunner.class)
public class TroopNetworkTest {
  /**
   * The message the server returns for an unknown group, compared inside recorded strings.
   */
  private static final String ERR = new String("群不存在".getBytes(StandardCharsets.UTF_8));
  private final List<String> calls = new ArrayList<String>();
  private TroopManageAppInterface app;
  private TroopManagerHandler handler;
  private TroopServer server;

  @Before
  public void setUp() {
    TroopServer.reset();
    server = TroopServer.get();
    BaseApplicationImpl.getApplication().login("10001");
    app = (TroopManageAppInterface) BaseApplicationImpl.getApplication().getRuntime();
    handler = app.getTroopManagerHandler();
    app.addObserver(new Recorder());
  }

  private void rec(Object... values) {
    // deepToString prints lists and arrays by content; for example rec(2, true, 300001L, "") gives
    // "[2, true, 300001, ]".
    calls.add(Arrays.deepToString(values));
  }

  private String last() {
    shadowOf(getMainLooper()).idle();
    return calls.isEmpty() ? null : calls.get(calls.size() - 1);
  }

  /**
   * Each member is shown as uin/flagEx, and a null list stays null.
   */
  private static List<String> members(List<oidb_0x899.memberlist> list) {
    if (list == null) {
      return null;
    }
    List<String> out = new ArrayList<String>();
    for (oidb_0x899.memberlist m : list) {
      out.add(m.uint64_member_uin.get() + "/" + m.uint32_uin_flagex.get());
    }
    return out;
  }

  private class Recorder extends TroopManagerObserver {
    @Override public void onModifyTroopAllowInvite(boolean ok, long uin, String msg) { rec(2, ok, uin, msg); }
    @Override public void onModifyTroopQuestion(boolean ok, long uin, String msg) { rec(3, ok, uin, msg); }
    @Override public void onGetRcvJoinMsgMgrs(boolean ok, long uin, String msg, List<oidb_0x899.memberlist> list) { rec(4, ok, uin, msg, members(list)); }
    @Override protected void onSetPrivilege(boolean ok, Object payload) { rec(5, ok, payload); }
    @Override public void onSetRcvJoinMsgMgrs(boolean ok, List<Long> uins, boolean set) { rec(6, ok, uins, set); }
    @Override public void onSetTroopSearchType(boolean ok, byte type) { rec(7, ok, type); }
    @Override public void onGetTroopType(boolean ok, String uin, int type) { rec(8, ok, uin, type); }
    @Override public void onGet0x79a_0(boolean ok, oidb_0x79a.RspBody body) { rec(9, ok, body == null ? null : body.uint64_tribe_id.get() + body.str_tribe_name.get()); }
    @Override public void onGet0x6f6_0(boolean ok, List<oidb_cmd0x6f6.RspInfo> list) { rec(10, ok, list == null ? null : list.size()); }
    @Override public void onGetTransferTroopMembers(boolean ok, long uin, List<oidb_0x899.memberlist> list, long next, int result, String msg) { rec(11, ok, uin, members(list), next, result, msg); }
    @Override public void onSetGroupFlagExt3(boolean ok, long uin, String msg) { rec(12, ok, uin, msg); }
    @Override public void onGetRobotUin(boolean ok, long uin) { rec(13, ok, uin); }

    @Override
    public void onUpdate(int type, boolean ok, Object payload) {
      // Codes below 14 go through the superclass to the named callbacks above; 14 and higher are
      // recorded here.
      if (type < 14) {
        super.onUpdate(type, ok, payload);
        return;
      }
      StringBuilder apps = new StringBuilder();
      // A List payload is written per app as its appid followed by each permission name=switch,
      // then ';'; any other payload is recorded as given.
      for (Object o : payload instanceof List ? (List<?>) payload : new ArrayList<Object>()) {
        oidb_0xb69.AppInfo app = (oidb_0xb69.AppInfo) o;
        apps.append(app.appid.get());
        for (oidb_0xb69.AppPermission p : app.app_permission.get()) {
          apps.append(' ').append(p.permission_name.get()).append('=').append(p.switch_on.get());
        }
        apps.append(';');
      }
      rec(type, ok, payload instanceof List ? apps : payload);
    }
  }

  @Test
  public void setsChangeTheServerStateAndGetsReadIt() {
    handler.setAllowMemberInvite("300001", false);
    assertEquals("[2, true, 300001, ]", last());
    handler.setJoinQuestion("300001", "去过哪座山？", "泰山");
    assertEquals("[3, true, 300001, ]", last());
    handler.setGroupFlagExt3("300001", true);
    assertEquals("[12, true, 300001, ]", last());
    handler.setAppPrivilege("300001", 0x200, (short) 3);
    assertEquals("[5, true, [300001]]", last());
    handler.setTroopOption("300001", (byte) 1);
    assertEquals("[7, true, 1]", last());
    // After these calls the server group has flagExt bits 0x80 and 0x400, the new question and
    // answer, inviteOption 4, flagExt3 20, groupOption 3 and privilege bit 0x200.
    Group g = server.group(300001L);
    assertEquals(0x80 | 0x400, g.flagExt & 0x480);
    assertEquals("去过哪座山？泰山", g.question + g.answer);
    assertEquals("4 20 3 512", g.inviteOption + " " + g.flagExt3 + " " + g.groupOption + " " + (g.privilegeFlag & 0x280));

    handler.requestGroupInfo("300002");
    assertEquals("[8, true, 300002, 3]", last());
    handler.requestTroopExtInfo(300002L);
    assertEquals("[9, true, 7001读书部落]", last());
    handler.requestRobotUin(300001L);
    assertEquals("[13, true, 20001]", last());
  }

  @Test
  public void walletAdminLimitAndAppPermissionsComeFromTheServer() {
    // Wallet status reads false at first and true after setAppPrivilege(0x200, 2). The manage info
    // for 300002 answers 5.
    handler.requestWalletStatus(300001L);
    assertEquals("[14, true, false]", last());
    handler.setAppPrivilege("300001", 0x200, (short) 2);
    handler.requestWalletStatus(300001L);
    assertEquals("[14, true, true]", last());
    handler.requestManageInfo(300002L);
    assertEquals("[16, true, 5]", last());
    handler.requestTroopApps("300001");
    assertEquals("[15, true, 104 send_sys_objmsg_auth=1 read_member_list=0;107 send_msg=1;]", last());
    oidb_0xb69.AppInfo app = new oidb_0xb69.AppInfo();
    app.appid.set(104L);
    oidb_0xb69.AppPermission permission = new oidb_0xb69.AppPermission();
    permission.permission_name.set("read_member_list");
    permission.switch_on.set(1);
    // The reply to setAppPermission is the whole app list again, now with read_member_list=1.
    handler.setAppPermission("300001", app, permission);
    assertEquals("[15, true, 104 send_sys_objmsg_auth=1 read_member_list=1;107 send_msg=1;]", last());
    // For an unknown group, the app list fails with null and wallet status fails with false.
    handler.requestTroopApps("999");
    assertEquals("[15, false, null]", last());
    handler.requestWalletStatus(999L);
    assertEquals("[14, false, false]", last());
  }

  @Test
  public void memberListsFollowTheAuthoritySetAndPageByStartUin() {
    handler.requestDisbandMemberList(300001L, 0L);
    assertEquals("[4, true, 300001, , [10001/0, 10002/64, 10003/0]]", last());
    // false sets bit 0x40 on 10003 and true clears it on 10002. Only 10003 of the two uins
    // requested comes back in the first reply.
    handler.setAdminAuthority(300001L, Arrays.asList(10003L, 10004L), false);
    assertEquals("[6, true, [10003], false]", last());
    handler.setAdminAuthority(300001L, Arrays.asList(10002L), true);
    assertEquals("[6, true, [10002], true]", last());
    handler.requestDisbandMemberList(300001L, 0L);
    assertEquals("[4, true, 300001, , [10001/0, 10002/0, 10003/64]]", last());

    // Paging from 0 gives three members and next 10004. Starting at 10004 gives 10004 and 10005,
    // with next still 10004.
    handler.requestTroopMembers(300001L, 0L, 4, null, 0, 0);
    assertEquals("[11, true, 300001, [10001/0, 10002/0, 10003/64], 10004, 0, null]", last());
    handler.requestTroopMembers(300001L, 10004L, 4, null, 0, 0);
    assertEquals("[11, true, 300001, [10004/0, 10005/0], 10004, 0, null]", last());
  }

  @Test
  public void unknownGroupGetsTheServersErrorResult() {
    // For most of these calls the server's result 2 arrives in the uin argument.
    // requestTroopMembers keeps 999 and gives 2 as a separate result.
    handler.setAllowMemberInvite("999", true);
    assertEquals("[2, false, 2, " + ERR + "]", last());
    handler.setGroupFlagExt3("999", true);
    assertEquals("[12, false, 2, " + ERR + "]", last());
    handler.setAppPrivilege("999", 0, (short) 0);
    assertEquals("[5, false, [2]]", last());
    handler.requestDisbandMemberList(999L, 0L);
    assertEquals("[4, false, 2, " + ERR + ", null]", last());
    handler.requestTroopMembers(999L, 0L, 4, null, 0, 0);
    assertEquals("[11, false, 999, null, 0, 2, " + ERR + "]", last());
    handler.setAdminAuthority(999L, Arrays.asList(1L), true);
    assertEquals("[6, false, null, false]", last());
    handler.setTroopOption("999", (byte) 0);
    assertEquals("[7, false, 0]", last());
    handler.requestGroupInfo("999");
    assertEquals("[8, false, null, -1]", last());
    handler.requestTroopExtInfo(999L);
    assertEquals("[9, false, null]", last());
    handler.requestRobotUin(999L);
    assertEquals("[13, false, -1]", last());
  }

  @Test
  public void transportFailuresReachTheObserversAsFailures() {
    // Registering null for each command makes those requests fail with -1 or null.
    // requestGroupInfo then adds no callback, so calls stays at four.
    for (String cmd : new String[] {"OidbSvc.0x89a_0", "OidbSvc.0x89a_8", "OidbSvc.0x899_0", "OidbSvc.0x904_1", "OidbSvc.0x88d_0"}) {
      server.register(cmd, null);
    }
    handler.setJoinQuestion("300001", "q", null);
    assertEquals("[3, false, -1, ]", last());
    handler.setAppPrivilege("300001", 0, (short) 0);
    assertEquals("[5, false, null]", last());
    handler.requestDisbandMemberList(300001L, 0L);
    assertEquals("[4, false, -1, , null]", last());
    handler.setAdminAuthority(300001L, Arrays.asList(10002L), true);
    assertEquals("[6, false, null, false]", last());
    handler.requestGroupInfo("300001");
    assertEquals(4, calls.size());
  }

  @Test
  public void aShortOrTruncatedReplyGivesOneFailedCallback() {
    final oidb_sso.OIDBSSOPkg cut = new oidb_sso.OIDBSSOPkg();
    cut.uint32_result.set(0);
    cut.bytes_bodybuffer.set(ByteStringMicro.copyFrom(new byte[] {0x0a, 0x05}));
    // Two commands share a cut-short body, and the third answers a single byte. calls.toString
    // checks each request gave exactly one failure, in send order.
    TroopServer.Command truncatedBody = (s, account, body) -> cut.toByteArray();
    server.register("OidbSvc.0x904_1", truncatedBody);
    server.register("OidbSvc.0x899_0", truncatedBody);
    server.register("OidbSvc.0x89a_0", (s, account, body) -> new byte[] {0x22});
    handler.setAdminAuthority(300001L, Arrays.asList(10002L), true);
    handler.requestDisbandMemberList(300001L, 0L);
    handler.setAllowMemberInvite("300001", true);
    last();
    assertEquals("[[6, false, null, false], [4, false, -1, , null], [2, false, -1, ]]", calls.toString());
  }

  @Test
  public void a0x6f6ReplyReachesItsOwnCallback() {
    final oidb_cmd0x6f6.RspBody body = new oidb_cmd0x6f6.RspBody();
    body.rpt_msg_rsp_info.add(new oidb_cmd0x6f6.RspInfo());
    body.rpt_msg_rsp_info.add(new oidb_cmd0x6f6.RspInfo());
    final oidb_sso.OIDBSSOPkg pkg = new oidb_sso.OIDBSSOPkg();
    pkg.uint32_result.set(0);
    pkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(body.toByteArray()));
    server.register("OidbSvc.0x6f6_0", (s, account, req) -> pkg.toByteArray());
    // Built by hand: createRequest, then the buffer, then sendWithTimeout. The reply's two RspInfo
    // entries reach callback 10.
    ToServiceMsg msg = handler.createRequest("OidbSvc.0x6f6_0");
    msg.putWupBuffer(new byte[] {8, 1});
    handler.sendWithTimeout(msg, 5000L);
    assertEquals("[10, true, 2]", last());
    assertEquals(5000L, msg.getTimeout());
    // The buffer now begins with the int 6, matching the two bytes put in plus four for the int.
    assertEquals(6, ByteBuffer.wrap(msg.getWupBuffer()).getInt());
  }

  @Test
  public void protoServletCarriesTheScreensOwnRequestsBothWays() {
    final List<String> results = new ArrayList<String>();
    TroopManageActivity.TroopProtocolObserver observer = new TroopManageActivity.TroopProtocolObserver() {
      public void handleResult(int result, byte[] bytes, Bundle data) {
        results.add(result + " " + data.getInt("mask"));
      }
    };
    // Each reply echoes the request's mask in the bundle; 999 gets result 2. On the server,
    // privilegeFlag keeps 0x10000 out of 0x18000.
    TroopManageActivity.sendGroupInfoRequest(app, observer, "300001", 0x10000L, 0x10000);
    TroopManageActivity.sendGroupInfoRequest(app, observer, "999", 0L, 0x8000);
    last();
    assertEquals("[0 65536, 2 32768]", results.toString());
    assertEquals(0x10000L, server.group(300001L).privilegeFlag & 0x18000L);
  }

  /**
   * Shared by every proto() call in arrival order; cleared between the two parts of the test
   * below.
   */
  private final List<byte[]> replies = new ArrayList<byte[]>();

  private void proto(String cmd, byte[] data) {
    NewIntent intent = new NewIntent(app.getApplication(), ProtoServlet.class);
    // The servlet's observer stores the "data" bytes of each reply.
    intent.setObserver((type, ok, bundle) -> replies.add(bundle.getByteArray("data")));
    intent.putExtra("cmd", cmd);
    intent.putExtra("data", data);
    app.startServlet(intent);
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void gameBindingAndFileSearchAnswerFromTheGroupsState() throws Exception {
    // get_appid answers ret 0 with the app name, and so does unbind_group. After the unbind,
    // get_appid answers -3000005 with an empty name.
    for (String cmd : new String[] {"get_appid", "unbind_group", "get_appid"}) {
      GCBindGroup.GCBindGroupSsoServerReq req = new GCBindGroup.GCBindGroupSsoServerReq();
      req.cmd.set(cmd);
      req.bind_req.group_code.set(300001L);
      proto("gcbindgroupsso." + cmd, req.toByteArray());
    }
    StringBuilder game = new StringBuilder();
    for (byte[] reply : replies) {
      GCBindGroup.GCBindGroupSsoServerRsp rsp = new GCBindGroup.GCBindGroupSsoServerRsp();
      rsp.mergeFrom(reply);
      game.append(rsp.ret.get()).append(rsp.bind_info.app_name.get()).append(' ');
    }
    assertEquals("0登山大冒险 0登山大冒险 -3000005 ", game.toString());

    replies.clear();
    ByteStringMicro cookie = ByteStringMicro.EMPTY;
    StringBuilder files = new StringBuilder();
    // Each page asks for one item and passes on the sync cookie from the previous reply. Both
    // pages report is_end 0.
    for (int page = 0; page < 2; page++) {
      cmd0x383.ReqBody req = new cmd0x383.ReqBody();
      req.uint64_groupcode.set(300001L);
      req.msg_file_search_req_body.bytes_sync_cookie.set(cookie);
      req.msg_file_search_req_body.uint32_file_type.set(1);
      req.msg_file_search_req_body.uint32_count.set(1);
      proto("GroupFileAppSvr.GetFileSearch", req.toByteArray());
      cmd0x383.RspBody rsp = new cmd0x383.RspBody();
      rsp.mergeFrom(replies.get(page));
      cmd0x383.ApplyFileSearchRspBody body = rsp.msg_file_search_rsp_body;
      cookie = body.bytes_sync_cookie.get();
      files.append(body.item_list.get(0).str_file_name.get()).append(body.uint32_is_end.get()).append(' ');
    }
    assertEquals("登山路线.txt0 报名表.xls0 ", files.toString());
  }
}
