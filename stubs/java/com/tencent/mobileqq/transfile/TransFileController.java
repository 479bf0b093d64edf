// Stand-in for the host's file-transfer controller: keeps the handlers told of transfer progress.
package com.tencent.mobileqq.transfile;

import java.util.ArrayList;
import java.util.List;

public class TransFileController {
  private final List<TransProcessorHandler> handlers = new ArrayList<TransProcessorHandler>();

  public synchronized void addHandler(TransProcessorHandler handler) {
    if (!handlers.contains(handler)) {
      handlers.add(handler);
    }
  }

  public synchronized void removeHandler(TransProcessorHandler handler) {
    handlers.remove(handler);
  }
}
