// Stand-in for the host's data-proxy observer type, which screens register with the ProxyManager.
package com.tencent.mobileqq.app.proxy;

public interface ProxyObserver {
}
