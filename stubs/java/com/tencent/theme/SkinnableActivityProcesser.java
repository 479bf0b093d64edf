// Stand-in for the host's skin (theme) processor: registers a screen for theme changes until destroyed.
package com.tencent.theme;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SkinnableActivityProcesser {
  private static final List<SkinnableActivityProcesser> registered = new ArrayList<SkinnableActivityProcesser>();

  public SkinnableActivityProcesser(Activity activity, Object callback) {
    synchronized (registered) {
      registered.add(this);
    }
  }

  public void destory() {
    synchronized (registered) {
      registered.remove(this);
    }
  }
}
