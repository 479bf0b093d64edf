// Stand-in for the host's data proxy: keeps the observers of its write-backs.
package com.tencent.mobileqq.app.proxy;

import java.util.ArrayList;
import java.util.List;

public class ProxyManager {
  private final List<ProxyObserver> observers = new ArrayList<ProxyObserver>();

  public synchronized void addObserver(ProxyObserver observer) {
    if (!observers.contains(observer)) {
      observers.add(observer);
    }
  }

  public synchronized void removeObserver(ProxyObserver observer) {
    observers.remove(observer);
  }
}
