// Server replacement: OidbSvc.0x89a_0 and OidbSvc.0x89a_8, which set a group's options: member
// invites, join question and answer, flagext3 bits, the add option and privilege bits under a mask.
package standin.server;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import tencent.im.oidb.cmd0x89a.oidb_0x89a;

public class GroupOptionCommand extends OidbCommand {
  public static final long FLAGEXT_NO_MEMBER_INVITE = 0x80L;
  public static final long FLAGEXT3_INVITE_ONLY = 4L;

  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure, InvalidProtocolBufferMicroException {
    oidb_0x89a.ReqBody req = new oidb_0x89a.ReqBody();
    req.mergeFrom(body);
    oidb_0x89a.RspBody rsp = new oidb_0x89a.RspBody();
    rsp.uint64_group_code.set(req.uint64_group_code.get());
    rsp.str_errorinfo.set(ByteStringMicro.copyFromUtf8("群不存在"));
    Group g = group(server, req.uint64_group_code.get(), rsp.toByteArray());
    rsp.str_errorinfo.clear();
    oidb_0x89a.groupinfo info = req.st_group_info;
    if (info.uint32_allow_member_invite.has()) {
      g.flagExt = masked(g.flagExt, FLAGEXT_NO_MEMBER_INVITE, info.uint32_allow_member_invite.get() == 0 ? FLAGEXT_NO_MEMBER_INVITE : 0);
    }
    if (info.string_group_question.has()) {
      g.question = info.string_group_question.get().toStringUtf8();
    }
    if (info.string_group_answer.has()) {
      g.answer = info.string_group_answer.get().toStringUtf8();
    }
    if (info.uint32_group_flagext3_mask.has()) {
      g.flagExt3 = masked(g.flagExt3, info.uint32_group_flagext3_mask.get() & 0xffffffffL, info.uint32_group_flagext3.get() & 0xffffffffL);
      if ((info.uint32_group_flagext3_mask.get() & FLAGEXT3_INVITE_ONLY) != 0) {
        g.inviteOption = (short) ((g.flagExt3 & FLAGEXT3_INVITE_ONLY) != 0 ? 4 : 0);
      }
    }
    if (info.uint32_add_option.has()) {
      g.groupOption = (short) info.uint32_add_option.get();
    }
    if (info.uint32_app_privilege_mask.has()) {
      g.privilegeFlag = masked(g.privilegeFlag, info.uint32_app_privilege_mask.get() & 0xffffffffL, info.uint32_app_privilege_flag.get() & 0xffffffffL);
    }
    g.timestamp++;
    return rsp.toByteArray();
  }

  static long masked(long value, long mask, long bits) {
    return (value & ~mask) | (bits & mask);
  }
}
