// Stand-in for the host's data-proxy observer (told when the host's cached data is written back).
package com.tencent.mobileqq.app.proxy;

public interface ProxyObserver {
  void onProxyUpdate(int type);
}
