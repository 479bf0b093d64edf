// Stand-in message class for OIDB command 0x6f6: the reply body's info list, whose elements the code only names.
package tencent.im.oidb.cmd0x6f6;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBRepeatMessageField;

public final class oidb_cmd0x6f6 {
  private oidb_cmd0x6f6() {
  }

  public static final class RspBody extends MessageMicro<RspBody> {
    public final PBRepeatMessageField<RspInfo> rpt_msg_rsp_info = new PBRepeatMessageField<>(1, RspInfo::new);
  }

  public static final class RspInfo extends MessageMicro<RspInfo> {
  }
}
