// Stand-in message class for OIDB command 0x6f6: the code only names RspInfo as a list element type.
package tencent.im.oidb.cmd0x6f6;

import com.tencent.mobileqq.pb.MessageMicro;

public final class oidb_cmd0x6f6 {
  private oidb_cmd0x6f6() {
  }

  public static final class RspInfo extends MessageMicro<RspInfo> {
  }
}
