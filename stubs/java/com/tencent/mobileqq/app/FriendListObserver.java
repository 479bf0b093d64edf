// Stand-in for the host's friend-list observer: the group member list reply (OIDB 0x899).
package com.tencent.mobileqq.app;

import java.util.List;

public class FriendListObserver implements BusinessObserver {
  public static final int TYPE_OIDB_0X899_0 = 1;

  @Override
  public void onUpdate(int type, boolean isSuccess, Object data) {
    if (type == TYPE_OIDB_0X899_0) {
      Object[] args = (Object[]) data;
      onOIDB0X899_0_Ret(isSuccess, (Long) args[0], (Integer) args[1], (List) args[2], (Long) args[3],
          (Integer) args[4], (String) args[5]);
    }
  }

  /** list: oidb_0x899.memberlist entries; nextUin: where the next page starts (0 when done). */
  protected void onOIDB0X899_0_Ret(boolean isSuccess, long troopUin, int identifyFlag, List list, long nextUin,
      int memberNum, String errorMessage) {
  }
}
