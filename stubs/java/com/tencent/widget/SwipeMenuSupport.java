// Stand-in for the host's interface of an adapter whose rows open a swipe menu.
package com.tencent.widget;

import android.view.View;

public interface SwipeMenuSupport {
  /** The row swiped open (its position under tag key -1), or null when the open row closes. */
  void markSwipedView(View view);
}
