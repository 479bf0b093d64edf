// Stand-in for the host's send-result listener interface.
package com.tencent.mobileqq.compatible;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;

public interface ActionListener {
  void onActionResult(ToServiceMsg req, FromServiceMsg resp);
}
