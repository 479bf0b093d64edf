// Stand-in for the host's business observer interface (typed updates posted by handlers).
package com.tencent.mobileqq.app;

public interface BusinessObserver {
  void onUpdate(int type, boolean isSuccess, Object data);
}
