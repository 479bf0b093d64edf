/*
 * Builds group-management requests, wraps each body in an oidb_sso.OIDBSSOPkg with a command
 * number and service type, sends it under a service command name, and turns the matching reply
 * into a notifyObservers call with a fixed numeric code. Request methods put values such as
 * troop_uin, nFlag, key_subcmd, isSet or opt into the request's extraData. onResponse picks a
 * handler by the reply's service command and, where one command serves several purposes, by those
 * stored extras. Most handlers follow one order: check result code 1000, parse the outer package,
 * check its uint32_result, parse the inner body, then report. getOidbBody and findGroupInfo hold
 * that order once for the 0x88d_7, 0x88d_8, 0x6f6 and 0xb69 replies.
 */
package com.tencent.mobileqq.base;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.pb.Oidb_0x8c2$ReqBody;
import com.tencent.mobileqq.pb.Oidb_0x8c2$RspBody;
import com.tencent.mobileqq.pb.oidb_0x904$ReqBody;
import com.tencent.mobileqq.pb.oidb_0x904$RspBody;
import com.tencent.mobileqq.pb.oidb_0x904$SubCmd0x01ManageAuthority;
import com.tencent.mobileqq.pb.oidb_0x904$SubCmd0x01Result;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

import java.nio.ByteBuffer;
import java.util.List;

import tencent.im.oidb.cmd0x6f6.oidb_cmd0x6f6;
import tencent.im.oidb.cmd0x79a.oidb_0x79a;
import tencent.im.oidb.cmd0x88d.oidb_0x88d;
import tencent.im.oidb.cmd0x899.oidb_0x899;
import tencent.im.oidb.cmd0x89a.oidb_0x89a;
import tencent.im.oidb.cmd0xb69.oidb_0xb69;
import tencent.im.oidb.oidb_sso;

/**
 * Sends troop-management OIDB requests and reports each reply to observers under a fixed code: 1
 * to 3 for 0x89a subcommands, 4 member list, 5 app privilege, 6 admin authority, 7 troop option, 8
 * group info, 9 extended info, 10 0x6f6 info, 11 transfer members, 12 flag ext3, 13 robot uin, 14
 * wallet status, 15 apps, 16 most admins. In every request
 * the package command is the decimal form of the hex in the service name, and the service type is
 * the suffix after the underscore. For example, "OidbSvc.0x89a_8" uses command 2202 (0x89a) and
 * service type 8.
 */
public class TroopManagerHandler
        extends BaseTroopHandler {

    protected TroopManagerHandler(TroopManageAppInterface paramTroopManageAppInterface) {
        super(paramTroopManageAppInterface);
    }

    /**
     * Routes a reply by its service command; a null reply is dropped without any notification.
     * Commands shared by several requests (0x89a_0, 0x89a_8, 0x899_0) are told apart by the
     * key_subcmd or nFlag value that the sending method stored in the request's extraData, so a
     * new request on one of these commands needs its own extra value and a matching branch here. A
     * service command with no branch is ignored.
     */
    public void onResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        if (paramFromServiceMsg != null) {
            String cmd = paramFromServiceMsg.getServiceCmd();
            if ("OidbSvc.0x89a_0".equals(cmd)) {
                // Values 1 to 3 go to codes 1 to 3; setAllowMemberInvite stores 2 and
                // setJoinQuestion stores 3. Any other value matches no case, so nothing is
                // reported.
                switch (paramToServiceMsg.extraData.getInt("key_subcmd")) {
                    case 1:
                        handleSubCmd1Response(paramToServiceMsg, paramFromServiceMsg, paramObject);
                        break;
                    case 2:
                        handleSubCmd2Response(paramToServiceMsg, paramFromServiceMsg, paramObject);
                        break;
                    case 3:
                        handleSubCmd3Response(paramToServiceMsg, paramFromServiceMsg, paramObject);
                }
            } else if ("OidbSvc.0x899_0".equals(cmd)) {
                handleTroopMembersResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
            } else if ("OidbSvc.0x89a_8".equals(cmd)) {
                // Both setGroupFlagExt3 and setQzonePostSwitch go through sendGroupFlagExt3, which
                // stores key_subcmd 4, so their replies land on code 12. setAppPrivilege stores 3
                // on the same command and falls to the else branch, code 5.
                if (paramToServiceMsg.extraData.getInt("key_subcmd") == 4) {
                    handleGroupFlagExt3Response(paramToServiceMsg, paramFromServiceMsg, paramObject);
                } else {
                    handleAppPrivilegeResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
                }
            } else if ("OidbSvc.0x904_1".equals(cmd)) {
                handleAdminAuthorityResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
            } else if ("OidbSvc.0x568_9".equals(cmd)) {
                handleTroopOptionResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
            } else if ("OidbSvc.0x88d_0".equals(cmd)) {
                handleGroupInfoResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
            } else if ("OidbSvc.0x79a_1".equals(paramFromServiceMsg.getServiceCmd())) {
                handleTroopExtInfoResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
            } else if ("OidbSvc.0x6f6_0".equals(paramFromServiceMsg.getServiceCmd())) {
                handle0x6f6Response(paramToServiceMsg, paramFromServiceMsg, paramObject);
            } else if ("OidbSvc.0x8c2_2".equals(paramFromServiceMsg.getServiceCmd())) {
                handleRobotUinResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
            } else if ("OidbSvc.0x88d_8".equals(cmd)) {
                oidb_0x88d.GroupInfo localGroupInfo = findGroupInfo(paramToServiceMsg, paramFromServiceMsg, paramObject);
                // Success means a GroupInfo for the requested troop was found. The Boolean is true
                // only when bit 0x200 of the app privilege flag is set, for example 0x201 gives
                // true and 0x001 gives false; it is false whenever no GroupInfo was found.
                notifyObservers(14, localGroupInfo != null, Boolean.valueOf((localGroupInfo != null) && ((localGroupInfo.uint32_app_privilege_flag.get() & 0x200) != 0)));
            } else if ("OidbSvc.0x88d_7".equals(cmd)) {
                oidb_0x88d.GroupInfo localGroupInfo = findGroupInfo(paramToServiceMsg, paramFromServiceMsg, paramObject);
                // A missing GroupInfo reports false with the count 0, so an observer must check
                // the success flag before trusting a zero.
                notifyObservers(16, localGroupInfo != null, Integer.valueOf(localGroupInfo == null ? 0 : localGroupInfo.uint32_group_admin_max_num.get()));
            } else if (("OidbSvc.0xb69_1".equals(cmd)) || ("OidbSvc.0xb69_2".equals(cmd))) {
                // The list reply and the permission-change reply share one handler because both
                // carry the group's app list in the same RspBody shape.
                handleTroopAppsResponse(paramFromServiceMsg, paramObject);
            }
        }
    }

    @Override
    protected Class getObserverClass() {
        return TroopManagerObserver.class;
    }

    /**
     * Code 1 uses the same parsing as codes 2 and 3; only the reported code differs.
     */
    private void handleSubCmd1Response(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        handleSubCmdResponse(paramToServiceMsg, paramFromServiceMsg, paramObject, 1);
    }

    /**
     * Sends a 0x89a request (command 2202, service type 0) whose groupinfo carries only
     * uint32_allow_member_invite, 1 for true and 0 for false. The string must parse as a long, or
     * Long.parseLong throws NumberFormatException before anything is sent. key_subcmd 2 routes the
     * reply to code 2.
     */
    public final void setAllowMemberInvite(String paramString, boolean paramBoolean) {
        oidb_0x89a.ReqBody localReqBody = new oidb_0x89a.ReqBody();
        localReqBody.uint64_group_code.set(Long.parseLong(paramString));
        oidb_0x89a.groupinfo localgroupinfo = new oidb_0x89a.groupinfo();
        localgroupinfo.uint32_allow_member_invite.set(paramBoolean ? 1 : 0);
        localReqBody.st_group_info.set(localgroupinfo);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2202);
        localOIDBSSOPkg.uint32_result.set(0);
        localOIDBSSOPkg.uint32_service_type.set(0);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x89a_0");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putInt("key_subcmd", 2);
        send(localToServiceMsg);
    }

    /**
     * Same 0x89a_0 request shape as setAllowMemberInvite, but the groupinfo carries the question
     * and, if given, the answer, both encoded as UTF-8. key_subcmd 3 routes the reply to code 3.
     */
    public final void setJoinQuestion(String paramString1, String paramString2, String paramString3) {
        oidb_0x89a.ReqBody localReqBody = new oidb_0x89a.ReqBody();
        localReqBody.uint64_group_code.set(Long.parseLong(paramString1));
        oidb_0x89a.groupinfo localgroupinfo = new oidb_0x89a.groupinfo();
        localgroupinfo.string_group_question.set(ByteStringMicro.copyFromUtf8(paramString2));
        // A null answer leaves the answer field unset so only the question is sent; copyFromUtf8
        // is not called on null.
        if (paramString3 != null) {
            localgroupinfo.string_group_answer.set(ByteStringMicro.copyFromUtf8(paramString3));
        }
        localReqBody.st_group_info.set(localgroupinfo);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2202);
        localOIDBSSOPkg.uint32_result.set(0);
        localOIDBSSOPkg.uint32_service_type.set(0);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x89a_0");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putInt("key_subcmd", 3);
        send(localToServiceMsg);
    }

    public final void handleSubCmd2Response(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        handleSubCmdResponse(paramToServiceMsg, paramFromServiceMsg, paramObject, 2);
    }

    public final void handleSubCmd3Response(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        handleSubCmdResponse(paramToServiceMsg, paramFromServiceMsg, paramObject, 3);
    }

    /**
     * Shared parser for every 0x89a reply, reporting under the code passed in (1, 2, 3 or 12). A
     * missing message, a result code other than 1000, or an unparsable package or body reports
     * false with null. A nonzero server result reports false with {result as Long, error text}; a
     * zero result reports true with {group code from the body, ""}.
     */
    public void handleSubCmdResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject, int paramInt) {
        if ((paramToServiceMsg != null) && (paramFromServiceMsg != null)) {
            if (paramFromServiceMsg.getResultCode() == 1000) {
                oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
                try {
                    // mergeFrom fills the package in place; the cast only restores the concrete
                    // type returned by the library method.
                    localOIDBSSOPkg = (oidb_sso.OIDBSSOPkg) localOIDBSSOPkg.mergeFrom((byte[]) paramObject);
                } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException1) {
                    notifyObservers(paramInt, false, null);
                    return;
                }
                if (localOIDBSSOPkg == null) {
                    notifyObservers(paramInt, false, null);
                } else {
                    oidb_0x89a.RspBody localRspBody = new oidb_0x89a.RspBody();
                    try {
                        localRspBody.mergeFrom(localOIDBSSOPkg.bytes_bodybuffer.get().toByteArray());
                    } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException2) {
                        notifyObservers(paramInt, false, null);
                        return;
                    }
                    // The body is parsed before the result is checked because the error text lives
                    // in the body's str_errorinfo.
                    int i = localOIDBSSOPkg.uint32_result.get();
                    if (i != 0) {
                        byte[] arrayOfByte = localRspBody.str_errorinfo.get().toByteArray();
                        // new String(byte[]) decodes with the platform's default charset, not an
                        // explicit UTF-8.
                        String str = new String(arrayOfByte);
                        notifyObservers(paramInt, false, new Object[]{Long.valueOf(i), str});
                    } else {
                        notifyObservers(paramInt, true, new Object[]{Long.valueOf(localRspBody.uint64_group_code.get()), ""});
                    }
                }
            } else {
                notifyObservers(paramInt, false, null);
            }
        } else {
            notifyObservers(paramInt, false, null);
        }
    }

    /**
     * Asks for one page of members (0x899, command 2201, service type 0) starting at nStartUin.
     * Storing nFlag 2 makes handleTroopMembersResponse send the reply to handleMemberListResponse,
     * code 4. The 30000 ms timeout gives the server 30 seconds before the request fails.
     */
    public void requestDisbandMemberList(long paramLong1, long paramLong2) {
        if (QLog.isColorLevel()) {
            StringBuilder localStringBuilder = new StringBuilder(150);
            localStringBuilder.append("send_oidb_0x899_0").append("|troopuin = ").append(paramLong1).append("|nStartUin = ").append(paramLong2);
            QLog.i("Q.troopdisband.", 2, localStringBuilder.toString());
        }
        oidb_0x899.memberlist localmemberlist = new oidb_0x899.memberlist();
        // The memberlist option names the per-member fields wanted in the reply; here member uin
        // and uin_flagex.
        localmemberlist.uint64_member_uin.set(0L);
        localmemberlist.uint32_uin_flagex.set(1);
        oidb_0x899.ReqBody localReqBody = new oidb_0x899.ReqBody();
        localReqBody.uint64_group_code.set(paramLong1);
        localReqBody.uint64_start_uin.set(paramLong2);
        // identify_flag 2 here matches the nFlag 2 stored below, which is the case in
        // requestTroopMembers that sets privilege instead of uin_flagex.
        localReqBody.uint32_identify_flag.set(2);
        localReqBody.memberlist_opt.set(localmemberlist);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2201);
        localOIDBSSOPkg.uint32_service_type.set(0);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x899_0");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putLong("troop_uin", paramLong1);
        localToServiceMsg.extraData.putLong("nStartUin", paramLong2);
        localToServiceMsg.extraData.putInt("nFlag", 2);
        localToServiceMsg.setTimeout(30000L);
        send(localToServiceMsg);
    }

    /**
     * Reports code 4. The failure payload for a nonzero server result has three slots, {result,
     * error text, null}, so an observer can read index 2 as the member list on both success and
     * error. Transport failures, missing messages and parse failures report false with null.
     */
    public void handleMemberListResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        if ((paramToServiceMsg != null) && (paramFromServiceMsg != null)) {
            if (paramFromServiceMsg.getResultCode() == 1000) {
                oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
                try {
                    localOIDBSSOPkg = (oidb_sso.OIDBSSOPkg) localOIDBSSOPkg.mergeFrom((byte[]) paramObject);
                } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException) {
                    notifyObservers(4, false, null);
                    return;
                }
                if (localOIDBSSOPkg == null) {
                    notifyObservers(4, false, null);
                } else {
                    oidb_0x899.RspBody localRspBody = new oidb_0x899.RspBody();
                    try {
                        localRspBody.mergeFrom(localOIDBSSOPkg.bytes_bodybuffer.get().toByteArray());
                    } catch (Exception localException1) {
                        notifyObservers(4, false, null);
                        return;
                    }
                    int i = localOIDBSSOPkg.uint32_result.get();
                    if (i != 0) {
                        byte[] arrayOfByte = localRspBody.str_errorinfo.get().toByteArray();
                        String str = new String(arrayOfByte);
                        notifyObservers(4, false, new Object[]{Long.valueOf(i), str, null});
                    } else {
                        long l1 = localRspBody.uint64_group_code.get();
                        // The reply's start uin is read but not passed on; only group code, an
                        // empty string and the member list reach the observer.
                        localRspBody.uint64_start_uin.get();
                        List localList = localRspBody.rpt_memberlist.get();
                        notifyObservers(4, true, new Object[]{Long.valueOf(l1), "", localList});
                    }
                }
            } else {
                notifyObservers(4, false, null);
            }
        } else {
            notifyObservers(4, false, null);
        }
    }

    /**
     * Reuses the 0x89a parser with code 12, so observers get {group code, ""} or {result, error
     * text}.
     */
    protected void handleGroupFlagExt3Response(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        handleSubCmdResponse(paramToServiceMsg, paramFromServiceMsg, paramObject, 12);
    }

    /**
     * Writes bit 0x4 of group_flagext3: 4 when enabling, 0 when disabling, with mask 4 naming that
     * bit as the one being written, so other bits in the field are sent as 0 but flagged as
     * untouched. Enabling also sets add_option to 2; disabling leaves add_option unset.
     */
    public void setGroupFlagExt3(String paramString, boolean paramBoolean) {
        oidb_0x89a.groupinfo localgroupinfo = new oidb_0x89a.groupinfo();
        localgroupinfo.uint32_group_flagext3.set(paramBoolean ? 4 : 0);
        localgroupinfo.uint32_group_flagext3_mask.set(4);
        if (paramBoolean) {
            localgroupinfo.uint32_add_option.set(2);
        }
        sendGroupFlagExt3(paramString, localgroupinfo);
    }

    /**
     * Common sender for group_flagext3 changes: 0x89a with service type 8. The stored key_subcmd 4
     * is what sends the reply to code 12 instead of code 5 in onResponse. Long.valueOf throws on a
     * non-numeric string before anything is sent.
     */
    private void sendGroupFlagExt3(String paramString, oidb_0x89a.groupinfo paramgroupinfo) {
        oidb_0x89a.ReqBody localReqBody = new oidb_0x89a.ReqBody();
        localReqBody.uint64_group_code.set(Long.valueOf(paramString).longValue());
        localReqBody.st_group_info.set(paramgroupinfo);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2202);
        localOIDBSSOPkg.uint32_result.set(0);
        localOIDBSSOPkg.uint32_service_type.set(8);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x89a_8");
        localToServiceMsg.extraData.putInt("key_subcmd", 4);
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        send(localToServiceMsg);
    }

    /**
     * Sends a 0x89a_8 request changing only bit 0x200 of the app privilege flag, with add_option
     * taken from the short. The key_subcmd 3 differs from 4, so onResponse passes the reply to
     * handleAppPrivilegeResponse, code 5.
     */
    public void setAppPrivilege(String paramString, int paramInt, short paramShort) {
        oidb_0x89a.ReqBody localReqBody = new oidb_0x89a.ReqBody();
        localReqBody.uint64_group_code.set(Long.valueOf(paramString).longValue());
        oidb_0x89a.groupinfo localgroupinfo = new oidb_0x89a.groupinfo();
        localgroupinfo.uint32_app_privilege_mask.set(512);
        // The mask 512 (0x200) and the & 0x200 keep every other bit out; for example paramInt
        // 0x201 sends 0x200 and paramInt 0x001 sends 0.
        localgroupinfo.uint32_app_privilege_flag.set(paramInt & 0x200);
        localgroupinfo.uint32_add_option.set(paramShort);
        localReqBody.st_group_info.set(localgroupinfo);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2202);
        localOIDBSSOPkg.uint32_result.set(0);
        localOIDBSSOPkg.uint32_service_type.set(8);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x89a_8");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putInt("key_subcmd", 3);
        // cGroupOption and modify_troopinfo_flag ride along in extraData; the code-5 handler here
        // does not read them.
        localToServiceMsg.extraData.putLong("cGroupOption", paramShort);
        localToServiceMsg.extraData.putInt("modify_troopinfo_flag", 64);
        send(localToServiceMsg);
    }

    /**
     * Reports code 5. Unlike the 0x89a parser, a nonzero server result is reported before the body
     * is parsed, as a one-element array {result}. Success carries {group code}; other failures
     * carry null.
     */
    public void handleAppPrivilegeResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        if ((paramToServiceMsg != null) && (paramFromServiceMsg != null)) {
            if (paramFromServiceMsg.getResultCode() == 1000) {
                oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
                try {
                    localOIDBSSOPkg = (oidb_sso.OIDBSSOPkg) localOIDBSSOPkg.mergeFrom((byte[]) paramObject);
                } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException1) {
                    notifyObservers(5, false, null);
                    return;
                }
                if (localOIDBSSOPkg == null) {
                    notifyObservers(5, false, null);
                } else {
                    int i = localOIDBSSOPkg.uint32_result.get();
                    if (i != 0) {
                        notifyObservers(5, false, new Object[]{Long.valueOf(i)});
                    } else {
                        oidb_0x89a.RspBody localRspBody = new oidb_0x89a.RspBody();
                        try {
                            localRspBody.mergeFrom(localOIDBSSOPkg.bytes_bodybuffer.get().toByteArray());
                        } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException2) {
                            notifyObservers(5, false, null);
                            return;
                        }
                        if (localRspBody == null) {
                            notifyObservers(5, false, null);
                        } else {
                            notifyObservers(5, true, new Object[]{Long.valueOf(localRspBody.uint64_group_code.get())});
                        }
                    }
                }
            } else {
                notifyObservers(5, false, null);
            }
        } else {
            notifyObservers(5, false, null);
        }
    }

    /**
     * Sends an admin change (0x904, command 2308, service type 1) for the listed uins: operate 1
     * when paramBoolean is true, 0 when false, with authority fixed at 1. isSet is stored so the
     * reply can say which way the change went, and troop_uin is stored with it.
     */
    public void setAdminAuthority(long paramLong, List paramList, boolean paramBoolean) {
        oidb_0x904$ReqBody localReqBody = new oidb_0x904$ReqBody();
        localReqBody.opt_uint64_groupcode.set(paramLong);
        oidb_0x904$SubCmd0x01ManageAuthority localSubCmd0x01ManageAuthority = new oidb_0x904$SubCmd0x01ManageAuthority();
        localSubCmd0x01ManageAuthority.opt_uint32_authority.set(1);
        localSubCmd0x01ManageAuthority.opt_uint32_operate.set(paramBoolean ? 1 : 0);
        // The list is handed to the repeated field as is; its elements must be Long uins for the
        // message to serialize.
        localSubCmd0x01ManageAuthority.rpt_uint64_admin_uin.set(paramList);
        localReqBody.opt_msg_0x01mngauth.set(localSubCmd0x01ManageAuthority);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2308);
        localOIDBSSOPkg.uint32_result.set(0);
        localOIDBSSOPkg.uint32_service_type.set(1);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x904_1");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putLong("troop_uin", paramLong);
        localToServiceMsg.extraData.putBoolean("isSet", paramBoolean);
        localToServiceMsg.setTimeout(30000L);
        send(localToServiceMsg);
    }

    /**
     * Reports code 6. Failure of any kind, including a nonzero server result, carries null with no
     * error text. On success the payload is {list of uins the server accepted, isSet from the
     * request}, so a caller can compare it with the list it sent to see partial results.
     */
    private void handleAdminAuthorityResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        if ((paramToServiceMsg != null) && (paramFromServiceMsg != null)) {
            if (paramFromServiceMsg.getResultCode() == 1000) {
                oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
                try {
                    localOIDBSSOPkg = (oidb_sso.OIDBSSOPkg) localOIDBSSOPkg.mergeFrom((byte[]) paramObject);
                } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException) {
                    notifyObservers(6, false, null);
                    return;
                }
                if (localOIDBSSOPkg == null) {
                    notifyObservers(6, false, null);
                } else if (localOIDBSSOPkg.uint32_result.get() != 0) {
                    notifyObservers(6, false, null);
                } else {
                    oidb_0x904$RspBody localRspBody = new oidb_0x904$RspBody();
                    try {
                        localRspBody.mergeFrom(localOIDBSSOPkg.bytes_bodybuffer.get().toByteArray());
                    } catch (Exception localException1) {
                        notifyObservers(6, false, null);
                        return;
                    }
                    // This assumes the body holds opt_msg_cmd0x01_result; the array is built from
                    // it directly without a has() check.
                    oidb_0x904$SubCmd0x01Result localSubCmd0x01Result = (oidb_0x904$SubCmd0x01Result) localRspBody.opt_msg_cmd0x01_result.get();
                    boolean bool = paramToServiceMsg.extraData.getBoolean("isSet");
                    notifyObservers(6, true, new Object[]{localSubCmd0x01Result.rpt_uint64_ok_uin.get(), Boolean.valueOf(bool)});
                }
            } else {
                notifyObservers(6, false, null);
            }
        } else {
            notifyObservers(6, false, null);
        }
    }

    /**
     * Sends a 0x899 member-list request (command 2201, no service type set) whose options depend
     * on the flag. Flag 4 asks for uin_flag, flag 5 limits the count with member_num and
     * filter_method, flag 2 asks for privilege, and other flags send only identify_flag. The flag
     * is stored as nFlag so handleTroopMembersResponse can route the reply; only flags 2 and 4
     * have a handler there.
     */
    public void requestTroopMembers(long paramLong1, long paramLong2, int paramInt1, List paramList, int paramInt2, int paramInt3) {
        if (QLog.isColorLevel()) {
            StringBuilder localStringBuilder = new StringBuilder(150);
            localStringBuilder.append("send_oidb_0x899_0").append("|troopuin = ").append(paramLong1).append("|flag = ").append(paramInt1).append("|nStartUin = ").append(paramLong2).append("|memberNum = ").append(paramInt2).append("|filterMethod = ").append(paramInt3);
            QLog.i(".troop.troopManager", 2, localStringBuilder.toString());
        }
        oidb_0x899.memberlist localmemberlist = new oidb_0x899.memberlist();
        // The memberlist option is always attached, naming member uin even when no other field is
        // requested.
        localmemberlist.uint64_member_uin.set(0L);
        oidb_0x899.ReqBody localReqBody = new oidb_0x899.ReqBody();
        localReqBody.uint64_group_code.set(paramLong1);
        localReqBody.uint64_start_uin.set(paramLong2);
        if (paramInt1 == 4) {
            localmemberlist.uint32_uin_flag.set(0);
        } else if (paramInt1 == 5) {
            localReqBody.uint32_member_num.set(paramInt2);
            localReqBody.uint32_filter_method.set(paramInt3);
        } else if (paramInt1 == 2) {
            localmemberlist.uint32_privilege.set(1);
        }
        localReqBody.uint32_identify_flag.set(paramInt1);
        localReqBody.memberlist_opt.set(localmemberlist);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2201);
        localOIDBSSOPkg.uint32_result.set(0);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x899_0");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putLong("troop_uin", paramLong1);
        localToServiceMsg.extraData.putInt("nFlag", paramInt1);
        localToServiceMsg.extraData.putLong("nStartUin", paramLong2);
        localToServiceMsg.setTimeout(30000L);
        send(localToServiceMsg);
    }

    /**
     * Picks the handler from the nFlag stored when sending: 4 goes to code 11, 2 goes to code 4.
     * Any other flag, such as 5, matches no case and no observer is notified.
     */
    protected void handleTroopMembersResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        if ((paramToServiceMsg != null) && (paramFromServiceMsg != null)) {
            switch (paramToServiceMsg.extraData.getInt("nFlag")) {
                case 4:
                    handleTransferMembersResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
                    break;
                case 2:
                    handleMemberListResponse(paramToServiceMsg, paramFromServiceMsg, paramObject);
            }
        } else if (QLog.isColorLevel()) {
            QLog.d(this.logTag, 2, "handle_oidb_0x899_0\treq or res is null...");
        }
    }

    /**
     * Reports code 11 with {troop uin, member list or null, next start uin, server result, error
     * text or null}. The result is -1 when the transport code is not 1000 or the package fails to
     * parse. The start uin begins as the one requested and is replaced by the reply's start_uin
     * when present, so a caller can pass it to requestTroopMembers for the next page.
     */
    protected void handleTransferMembersResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        Object localObject1 = null;
        String str1 = null;
        // Both values come from the request's extraData, so they are known even when the reply is
        // unusable.
        long l1 = paramToServiceMsg.extraData.getLong("troop_uin");
        long l2 = paramToServiceMsg.extraData.getLong("nStartUin");
        int i;
        boolean bool = false;
        // The outer package is parsed separately from the body so that a parse failure still
        // yields i = -1 and a false report rather than an early return.
        if (paramFromServiceMsg.getResultCode() == 1000) {
            Object localObject2 = null;
            try {
                localObject2 = new oidb_sso.OIDBSSOPkg();
                localObject2 = (oidb_sso.OIDBSSOPkg) ((oidb_sso.OIDBSSOPkg) localObject2).mergeFrom((byte[]) paramObject);
            } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException1) {
                localObject2 = null;
                if (QLog.isColorLevel()) {
                    QLog.i(this.logTag, 2, "handleGetTransferTroopMembers| oidb_sso parseFrom byte " + localInvalidProtocolBufferMicroException1.toString());
                }
            }
            if (localObject2 != null) {
                i = ((oidb_sso.OIDBSSOPkg) localObject2).uint32_result.get();
                if (QLog.isColorLevel()) {
                    QLog.i(this.logTag, 2, "handleGetTransferTroopMembers|oidb_sso.OIDBSSOPkg.result = " + i);
                }
            } else {
                i = -1;
            }
            if ((localObject2 != null) && (((oidb_sso.OIDBSSOPkg) localObject2).bytes_bodybuffer.has()) && (((oidb_sso.OIDBSSOPkg) localObject2).bytes_bodybuffer.get() != null)) {
                byte[] arrayOfByte = ((oidb_sso.OIDBSSOPkg) localObject2).bytes_bodybuffer.get().toByteArray();
                try {
                    oidb_0x899.RspBody localRspBody = new oidb_0x899.RspBody();
                    localRspBody.mergeFrom(arrayOfByte);
                    // Error text is captured only for a nonzero result that has str_errorinfo; on
                    // success it stays null.
                    if ((i != 0) && (localRspBody.str_errorinfo.has())) {
                        str1 = new String(localRspBody.str_errorinfo.get().toByteArray());
                        if (QLog.isColorLevel()) {
                            QLog.i(this.logTag, 2, "handleGetTransferTroopMembers|strErrorMsg = " + str1);
                        }
                    }
                    // The reply counts only when the server result is 0 and its group code equals
                    // the requested troop; a reply for another group reports false with a null
                    // list.
                    if ((i == 0) && (localRspBody.uint64_group_code.get() == l1)) {
                        bool = true;
                        localObject1 = localRspBody.rpt_memberlist.get();
                        // Without start_uin in the reply, l2 keeps the requested value, so the
                        // observer gets the same start uin back.
                        if (localRspBody.uint64_start_uin.has()) {
                            l2 = localRspBody.uint64_start_uin.get();
                            if (QLog.isColorLevel()) {
                                QLog.i("Q.troopdisband.", 2, "handleGetTransferTroopMembers|lGetStartUin = " + l2);
                            }
                            bool = true;
                        }
                    } else {
                        localObject1 = null;
                        bool = false;
                    }
                } catch (Exception localException) {
                    if (QLog.isColorLevel()) {
                        QLog.d(this.logTag, 2, "handleGetTransferTroopMembers got error , msg = " + localException.getLocalizedMessage());
                    }
                }
            } else {
                bool = false;
            }
        } else {
            bool = false;
            i = -1;
        }
        // All paths reach this single notification, so code 11 is reported once per reply.
        notifyObservers(11, bool, new Object[]{Long.valueOf(l1), localObject1, Long.valueOf(l2), Integer.valueOf(i), str1});
    }

    /**
     * Sends option byte paramByte for the group as a raw 5-byte body (0x568, command 1384, service
     * type 9), not a protobuf message. A null group string returns without sending and without
     * notifying. troop_uin and opt are stored so the reply handler can echo the option.
     */
    public void setTroopOption(String paramString, byte paramByte) {
        if (paramString == null) {
            return;
        }
        // ByteBuffer writes big-endian: the group code as 4 bytes, then the option byte. For
        // example "12345" with option 2 gives 00 00 30 39 02.
        ByteBuffer localByteBuffer = ByteBuffer.allocate(5);
        // The cast to int keeps only the low 32 bits of the parsed long.
        localByteBuffer.putInt((int) Long.valueOf(paramString).longValue());
        localByteBuffer.put(paramByte);
        byte[] arrayOfByte = localByteBuffer.array();
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(1384);
        localOIDBSSOPkg.uint32_result.set(0);
        localOIDBSSOPkg.uint32_service_type.set(9);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(arrayOfByte));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x568_9");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putLong("troop_uin", Long.parseLong(paramString));
        localToServiceMsg.extraData.putByte("opt", paramByte);
        localToServiceMsg.setTimeout(30000L);
        send(localToServiceMsg);
    }

    /**
     * Reports code 7 with the option byte from the request on every path, so observers can tell
     * which option the result refers to. Success needs a non-null reply object, isSuccess(), a
     * parsed package with a result and a body, and result 0; the body itself is not parsed.
     */
    private void handleTroopOptionResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        Object localObject1 = null;
        byte by = paramToServiceMsg.extraData.getByte("opt");
        if ((paramObject == null) || (!paramFromServiceMsg.isSuccess())) {
            notifyObservers(7, false, Byte.valueOf(by));
        } else {
            oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
            try {
                localObject1 = (oidb_sso.OIDBSSOPkg) localOIDBSSOPkg.mergeFrom((byte[]) paramObject);
            } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException) {
                notifyObservers(7, false, Byte.valueOf(by));
                return;
            }
            if ((localObject1 == null) || (!((oidb_sso.OIDBSSOPkg) localObject1).uint32_result.has()) || (!((oidb_sso.OIDBSSOPkg) localObject1).bytes_bodybuffer.has()) || (((oidb_sso.OIDBSSOPkg) localObject1).bytes_bodybuffer.get() == null)) {
                notifyObservers(7, false, Byte.valueOf(by));
            } else if (((oidb_sso.OIDBSSOPkg) localObject1).uint32_result.get() != 0) {
                notifyObservers(7, false, Byte.valueOf(by));
            } else {
                notifyObservers(7, true, Byte.valueOf(by));
            }
        }
    }

    /**
     * Asks for the group's extended info (0x79a, command 1946, service type 1) with source 1. No
     * extras are stored; the handler does not need the troop uin.
     */
    public void requestTroopExtInfo(long paramLong) {
        if (QLog.isColorLevel()) {
            QLog.i(".troop.troopManager", 2, "send_oidb_0x79a_1, troopUin = " + paramLong);
        }
        oidb_0x79a.ReqBody localReqBody = new oidb_0x79a.ReqBody();
        localReqBody.uint64_group_code.set(paramLong);
        localReqBody.uint32_source.set(1);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(1946);
        localOIDBSSOPkg.uint32_service_type.set(1);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x79a_1");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        send(localToServiceMsg);
    }

    /**
     * Replies to "OidbSvc.0x79a_1" are handled here. On success the
     * observer gets the whole parsed RspBody. Every failure path sends a one-element array holding
     * null.
     */
    public void handleTroopExtInfoResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        // Declared as Object and cast at each use; it stays null if the transport code is not
        // 1000.
        Object localObject2 = null;
        boolean bool;
        // A transport code other than 1000 goes straight to the final false report.
        if (paramFromServiceMsg.getResultCode() == 1000) {
            try {
                localObject2 = (oidb_sso.OIDBSSOPkg) new oidb_sso.OIDBSSOPkg().mergeFrom((byte[]) paramObject);
            } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException) {
                if (QLog.isDevelopLevel()) {
                    QLog.d(".troop.troopManager", 4, "handle_oidb_0x79a_1 | oidb_sso parseFrom byte " + localInvalidProtocolBufferMicroException.toString());
                }
                notifyObservers(9, false, new Object[]{null});
                return;
            }
            if (localObject2 != null) {
                int i = ((oidb_sso.OIDBSSOPkg) localObject2).uint32_result.get();
                if (QLog.isDevelopLevel()) {
                    QLog.i(".troop.troopManager", 4, "handle_oidb_0x79a_1 |oidb_sso.OIDBSSOPkg.result = " + i);
                }
            }
            // The body is parsed only when the result is 0 and the package has a non-null body;
            // otherwise bool stays false.
            if ((localObject2 != null) && (((oidb_sso.OIDBSSOPkg) localObject2).uint32_result != null) && (((oidb_sso.OIDBSSOPkg) localObject2).uint32_result.get() == 0) && (((oidb_sso.OIDBSSOPkg) localObject2).bytes_bodybuffer.has()) && (((oidb_sso.OIDBSSOPkg) localObject2).bytes_bodybuffer.get() != null)) {
                byte[] arrayOfByte = ((oidb_sso.OIDBSSOPkg) localObject2).bytes_bodybuffer.get().toByteArray();
                bool = false;
                try {
                    oidb_0x79a.RspBody localRspBody = new oidb_0x79a.RspBody();
                    localRspBody.mergeFrom(arrayOfByte);
                    bool = true;
                    // Returns right after the success report so the final failure report below is
                    // skipped.
                    notifyObservers(9, true, new Object[]{localRspBody});
                    return;
                } catch (Exception localException) {
                    if (QLog.isDevelopLevel()) {
                        QLog.i(".troop.troopManager", 4, "handle_oidb_0x79a_1|exception = " + localException.toString());
                    }
                }
            } else {
                bool = false;
            }
        } else {
            bool = false;
        }
        // Reached on every failure path that did not return earlier, including a body parse
        // exception, with payload {null}.
        notifyObservers(9, bool, new Object[]{null});
    }

    /**
     * A 0x6f6 reply's info list goes to code 10; any failure sends a one-element array holding null.
     */
    public void handle0x6f6Response(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        // getOidbBody returns null for a bad transport code, a parse failure, a nonzero result or
        // a missing body; all of these fall through to the failure report.
        byte[] arrayOfByte = getOidbBody(paramFromServiceMsg, paramObject);
        if (arrayOfByte != null) {
            oidb_cmd0x6f6.RspBody localRspBody = new oidb_cmd0x6f6.RspBody();
            try {
                localRspBody.mergeFrom(arrayOfByte);
                notifyObservers(10, true, new Object[]{localRspBody.rpt_msg_rsp_info.get()});
                return;
            } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException) {
            }
        }
        notifyObservers(10, false, new Object[]{null});
    }

    /**
     * Asks for the group's type flag (0x88d, command 2189, service type 0). Setting
     * uint32_group_type_flag to 0 makes the field present in the requested GroupInfo, which is how
     * the request names it; requestWalletStatus and requestManageInfo do the same for their
     * fields. Long.parseLong throws on a non-numeric string before sending.
     */
    public void requestGroupInfo(String paramString) {
        oidb_0x88d.GroupInfo localGroupInfo = new oidb_0x88d.GroupInfo();
        localGroupInfo.uint32_group_type_flag.set(0);
        oidb_0x88d.ReqGroupInfo localReqGroupInfo = new oidb_0x88d.ReqGroupInfo();
        localReqGroupInfo.uint64_group_code.set(Long.parseLong(paramString));
        localReqGroupInfo.stgroupinfo.set(localGroupInfo);
        oidb_0x88d.ReqBody localReqBody = new oidb_0x88d.ReqBody();
        localReqBody.uint32_appid.set(200000020);
        // The request holds one ReqGroupInfo, while the reply's list is still searched for the
        // entry matching the stored troop_uin.
        localReqBody.stzreqgroupinfo.add(localReqGroupInfo);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2189);
        localOIDBSSOPkg.uint32_service_type.set(0);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x88d_0");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putLong("troop_uin", Long.parseLong(paramString));
        // Both puts write the same key with the same value, so the second leaves troop_uin
        // unchanged.
        localToServiceMsg.extraData.putLong("troop_uin", Long.valueOf(paramString).longValue());
        localToServiceMsg.setTimeout(30000L);
        send(localToServiceMsg);
    }

    /**
     * Reports code 8 with {troop uin as String, group type flag}, the flag being -1 on failure.
     * When the transport code is not 1000, nothing is reported at all.
     */
    protected void handleGroupInfoResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        int i = -1;
        boolean bool1 = false;
        long l = paramToServiceMsg.extraData.getLong("troop_uin");
        if (paramFromServiceMsg.getResultCode() == 1000) {
            oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
            try {
                // If mergeFrom throws, the assignment does not happen, so localOIDBSSOPkg still
                // holds the freshly built package rather than null.
                localOIDBSSOPkg = (oidb_sso.OIDBSSOPkg) localOIDBSSOPkg.mergeFrom((byte[]) paramObject);
            } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException1) {
                if (QLog.isColorLevel()) {
                    QLog.d("Q.troopdisband.", 2, "handle_oidb_0x88d_0|oidb_sso parseFrom byte " + localInvalidProtocolBufferMicroException1.toString());
                }
                localInvalidProtocolBufferMicroException1.printStackTrace();
            }
            int j;
            if (localOIDBSSOPkg != null) {
                j = localOIDBSSOPkg.uint32_result.get();
                if (QLog.isColorLevel()) {
                    QLog.d("Q.troopdisband.", 2, "handle_oidb_0x88d_0|oidb_sso.OIDBSSOPkg.result " + j);
                }
            } else {
                j = -1;
            }
            // Only a zero result with a non-null body leads to parsing; otherwise bool1 stays
            // false and i stays -1.
            if ((j == 0) && (localOIDBSSOPkg != null) && (localOIDBSSOPkg.bytes_bodybuffer.has()) && (localOIDBSSOPkg.bytes_bodybuffer.get() != null)) {
                byte[] arrayOfByte = localOIDBSSOPkg.bytes_bodybuffer.get().toByteArray();
                try {
                    oidb_0x88d.RspBody localRspBody = new oidb_0x88d.RspBody();
                    localRspBody.mergeFrom(arrayOfByte);
                    oidb_0x88d.GroupInfo localGroupInfo1 = null;
                    List localList = localRspBody.stzrspgroupinfo.get();
                    int m;
                    if (localList == null) {
                        m = 0;
                    } else {
                        m = localList.size();
                    }
                    // Stops at the first entry that matches; a null list gives m = 0, so the loop
                    // does not run and the report is false with -1.
                    for (int k = 0; (localGroupInfo1 == null) && (k < m); k++) {
                        oidb_0x88d.RspGroupInfo localRspGroupInfo = (oidb_0x88d.RspGroupInfo) localList.get(k);
                        // An entry must be for the requested troop, have result 0 and carry group
                        // info; entries failing any check are skipped.
                        if ((localRspGroupInfo != null) && (localRspGroupInfo.uint64_group_code.get() == l) && (localRspGroupInfo.uint32_result.get() == 0) && (localRspGroupInfo.stgroupinfo.has())) {
                            localGroupInfo1 = (oidb_0x88d.GroupInfo) localRspGroupInfo.stgroupinfo.get();
                        }
                    }
                    if (localGroupInfo1 != null) {
                        bool1 = true;
                        i = localGroupInfo1.uint32_group_type_flag.get();
                    } else {
                        i = -1;
                        bool1 = false;
                    }
                } catch (Exception localException) {
                    if (QLog.isColorLevel()) {
                        QLog.i("Q.troopdisband.", 2, localException.toString());
                    }
                }
            }
            // On a body parse exception, bool1 and i keep false and -1, so the failure is still
            // reported here.
            notifyObservers(8, bool1, new Object[]{String.valueOf(l), Integer.valueOf(i)});
        }
    }

    /**
     * Asks which robot uin belongs to the group (0x8c2, command 2242, service type 2). No extras
     * are stored.
     */
    public void requestRobotUin(long paramLong) {
        Oidb_0x8c2$ReqBody localReqBody = new Oidb_0x8c2$ReqBody();
        localReqBody.group_id.set(paramLong);
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(2242);
        localOIDBSSOPkg.uint32_result.set(0);
        localOIDBSSOPkg.uint32_service_type.set(2);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(localReqBody.toByteArray()));
        ToServiceMsg localToServiceMsg = createRequest("OidbSvc.0x8c2_2");
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        send(localToServiceMsg);
    }

    /**
     * Reports code 13 with {robot uin}, -1 when the body is missing or fails to parse. Like
     * handleGroupInfoResponse, a transport code other than 1000 produces no report.
     */
    protected void handleRobotUinResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        long l = -1L;
        boolean bool = false;
        if (paramFromServiceMsg.getResultCode() == 1000) {
            oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
            try {
                // A parse exception leaves localOIDBSSOPkg as the new empty package, not null.
                localOIDBSSOPkg = (oidb_sso.OIDBSSOPkg) localOIDBSSOPkg.mergeFrom((byte[]) paramObject);
            } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException1) {
                if (QLog.isColorLevel()) {
                    QLog.d("Q.troopdisband.", 2, "handle_oidb_0x8c2|oidb_sso parseFrom byte " + localInvalidProtocolBufferMicroException1.toString());
                }
                localInvalidProtocolBufferMicroException1.printStackTrace();
            }
            int i;
            if (localOIDBSSOPkg != null) {
                i = localOIDBSSOPkg.uint32_result.get();
                if (QLog.isColorLevel()) {
                    QLog.d("Q.troopdisband.", 2, "handle_oidb_0x8c2|oidb_sso.OIDBSSOPkg.result " + i);
                }
            } else {
                i = -1;
            }
            long l2;
            // The robot uin is read only when the result is 0 and a body is present; otherwise l
            // keeps -1 and bool stays false.
            if ((i == 0) && (localOIDBSSOPkg != null) && (localOIDBSSOPkg.bytes_bodybuffer.has()) && (localOIDBSSOPkg.bytes_bodybuffer.get() != null)) {
                byte[] arrayOfByte = localOIDBSSOPkg.bytes_bodybuffer.get().toByteArray();
                try {
                    Oidb_0x8c2$RspBody localRspBody = new Oidb_0x8c2$RspBody();
                    localRspBody.mergeFrom(arrayOfByte);
                    l2 = localRspBody.robot_uin.get();
                    bool = true;
                    l = l2;
                } catch (Exception localException2) {
                    l2 = -1L;
                    if (QLog.isColorLevel()) {
                        QLog.i("Q.troopdisband.", 2, localException2.toString());
                    }
                    l = l2;
                }
            }
            Object localObject = new Object[]{Long.valueOf(l)};
            notifyObservers(13, bool, localObject);
        }
    }

    /**
     * Asks for the group's app privilege flag (OidbSvc.0x88d_8, 2189/8); its bit 0x200 tells whether
     * the group wallet is open. The reply is reported under code 14 with a Boolean.
     */
    public void requestWalletStatus(long paramLong) {
        // The flag is set to 0 so the field is present in the request; the value itself is what
        // the reply supplies.
        oidb_0x88d.GroupInfo localGroupInfo = new oidb_0x88d.GroupInfo();
        localGroupInfo.uint32_app_privilege_flag.set(0);
        sendGroupInfoRequest(paramLong, localGroupInfo, 8);
    }

    /**
     * Asks for the group's management limits (OidbSvc.0x88d_7, 2189/7): the most admins the group may
     * have, reported under code 16 as an Integer.
     */
    public void requestManageInfo(long paramLong) {
        oidb_0x88d.GroupInfo localGroupInfo = new oidb_0x88d.GroupInfo();
        localGroupInfo.uint32_group_admin_max_num.set(0);
        sendGroupInfoRequest(paramLong, localGroupInfo, 7);
    }

    /**
     * Wraps one GroupInfo field selection in a 0x88d request for a single group. The service type
     * doubles as the suffix of the command name, so 8 becomes "OidbSvc.0x88d_8" with service type
     * 8, matching the branches in onResponse.
     */
    private void sendGroupInfoRequest(long paramLong, oidb_0x88d.GroupInfo paramGroupInfo, int paramInt) {
        oidb_0x88d.ReqGroupInfo localReqGroupInfo = new oidb_0x88d.ReqGroupInfo();
        localReqGroupInfo.uint64_group_code.set(paramLong);
        localReqGroupInfo.stgroupinfo.set(paramGroupInfo);
        oidb_0x88d.ReqBody localReqBody = new oidb_0x88d.ReqBody();
        localReqBody.uint32_appid.set(200000020);
        localReqBody.stzreqgroupinfo.add(localReqGroupInfo);
        // Passing the group code along lets sendOidbRequest store troop_uin, which findGroupInfo
        // needs to match the reply entry.
        sendOidbRequest("OidbSvc.0x88d_" + paramInt, 2189, paramInt, localReqBody.toByteArray(), paramLong);
    }

    /**
     * Shared sender for the 0x88d and 0xb69 requests: it wraps the body, leaves uint32_result
     * unset, and stores troop_uin in extraData. The name's hex and suffix must agree with the
     * command and service type passed in, as in "OidbSvc.0xb69_1" with 2921 and 1.
     */
    private void sendOidbRequest(String paramString, int paramInt1, int paramInt2, byte[] paramArrayOfByte, long paramLong) {
        oidb_sso.OIDBSSOPkg localOIDBSSOPkg = new oidb_sso.OIDBSSOPkg();
        localOIDBSSOPkg.uint32_command.set(paramInt1);
        localOIDBSSOPkg.uint32_service_type.set(paramInt2);
        localOIDBSSOPkg.bytes_bodybuffer.set(ByteStringMicro.copyFrom(paramArrayOfByte));
        ToServiceMsg localToServiceMsg = createRequest(paramString);
        localToServiceMsg.putWupBuffer(localOIDBSSOPkg.toByteArray());
        localToServiceMsg.extraData.putLong("troop_uin", paramLong);
        send(localToServiceMsg);
    }

    /**
     * Asks for the group's apps and their permission switches (OidbSvc.0xb69_1, 2921/1). The reply's
     * app list is reported under code 15.
     */
    public void requestTroopApps(String paramString) {
        // Only the group code is sent; the reply lists every app of the group. The string is
        // parsed twice, and a non-numeric value throws before sending.
        oidb_0xb69.ReqBody localReqBody = new oidb_0xb69.ReqBody();
        localReqBody.uint64_group_code.set(Long.parseLong(paramString));
        sendOidbRequest("OidbSvc.0xb69_1", 2921, 1, localReqBody.toByteArray(), Long.parseLong(paramString));
    }

    /**
     * Sets one permission switch of one app (OidbSvc.0xb69_2, 2921/2): the request carries the app id
     * and only that permission, with its new switch_on.
     */
    public void setAppPermission(String paramString, oidb_0xb69.AppInfo paramAppInfo, oidb_0xb69.AppPermission paramAppPermission) {
        // A new AppInfo is built with just the app id, so other data in the caller's AppInfo (such
        // as its other permissions) is not sent. Only the one permission passed in is added.
        oidb_0xb69.AppInfo localAppInfo = new oidb_0xb69.AppInfo();
        localAppInfo.appid.set(paramAppInfo.appid.get());
        localAppInfo.app_permission.add(paramAppPermission);
        oidb_0xb69.ReqBody localReqBody = new oidb_0xb69.ReqBody();
        localReqBody.uint64_group_code.set(Long.parseLong(paramString));
        localReqBody.rpt_app_info.add(localAppInfo);
        sendOidbRequest("OidbSvc.0xb69_2", 2921, 2, localReqBody.toByteArray(), Long.parseLong(paramString));
    }

    /**
     * Returns the inner body bytes, or null when the transport code is not 1000, the package fails
     * to parse, uint32_result is nonzero, or no body is present. Callers treat null as the single
     * failure case.
     */
    private byte[] getOidbBody(FromServiceMsg paramFromServiceMsg, Object paramObject) {
        if (paramFromServiceMsg.getResultCode() != 1000) {
            return null;
        }
        try {
            oidb_sso.OIDBSSOPkg localOIDBSSOPkg = (oidb_sso.OIDBSSOPkg) new oidb_sso.OIDBSSOPkg().mergeFrom((byte[]) paramObject);
            // The result is checked before the body, so a failed reply returns null even when it
            // carries a body with error text.
            return (localOIDBSSOPkg.uint32_result.get() == 0) && (localOIDBSSOPkg.bytes_bodybuffer.has()) ? localOIDBSSOPkg.bytes_bodybuffer.get().toByteArray() : null;
        } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException) {
            return null;
        }
    }

    /**
     * Returns the GroupInfo from the first reply entry whose group code equals the troop_uin
     * stored in the request and whose own result is 0. Returns null if the body is missing, fails
     * to parse, or no entry matches, so callers get one null for every failure.
     */
    private oidb_0x88d.GroupInfo findGroupInfo(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject) {
        byte[] arrayOfByte = getOidbBody(paramFromServiceMsg, paramObject);
        if (arrayOfByte == null) {
            return null;
        }
        oidb_0x88d.RspBody localRspBody = new oidb_0x88d.RspBody();
        try {
            localRspBody.mergeFrom(arrayOfByte);
        } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException) {
            return null;
        }
        for (oidb_0x88d.RspGroupInfo localRspGroupInfo : localRspBody.stzrspgroupinfo.get()) {
            // Unlike handleGroupInfoResponse, this does not check stgroupinfo.has(); a matching
            // entry without group info returns whatever get() yields for the unset field.
            if ((localRspGroupInfo.uint64_group_code.get() == paramToServiceMsg.extraData.getLong("troop_uin")) && (localRspGroupInfo.uint32_result.get() == 0)) {
                return localRspGroupInfo.stgroupinfo.get();
            }
        }
        return null;
    }

    /**
     * Both the app list and a permission change answer with the group's apps, reported under code
     * 15.
     */
    protected void handleTroopAppsResponse(FromServiceMsg paramFromServiceMsg, Object paramObject) {
        // On success the observer gets the app list itself, not an array; every failure reports
        // false with null.
        byte[] arrayOfByte = getOidbBody(paramFromServiceMsg, paramObject);
        if (arrayOfByte != null) {
            oidb_0xb69.RspBody localRspBody = new oidb_0xb69.RspBody();
            try {
                localRspBody.mergeFrom(arrayOfByte);
                notifyObservers(15, true, localRspBody.rpt_app_info.get());
                return;
            } catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException) {
            }
        }
        notifyObservers(15, false, null);
    }

    /**
     * Bit 0x100 of group_flagext3 set means members may not post to the group space. Sent like
     * setGroupFlagExt3 (OidbSvc.0x89a_8, key_subcmd 4), so the reply comes under code 12.
     */
    public void setQzonePostSwitch(String paramString, boolean paramBoolean) {
        // Enabling the switch clears bit 0x100 and disabling sets it, the reverse of the boolean,
        // because the bit means posting is blocked. The mask 0x100 limits the change to that bit,
        // and add_option is never set here, unlike setGroupFlagExt3.
        oidb_0x89a.groupinfo localgroupinfo = new oidb_0x89a.groupinfo();
        localgroupinfo.uint32_group_flagext3.set(paramBoolean ? 0 : 0x100);
        localgroupinfo.uint32_group_flagext3_mask.set(0x100);
        sendGroupFlagExt3(paramString, localgroupinfo);
    }

}
