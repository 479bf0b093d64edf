// Stand-in for the host's title-bar screen helpers.
package com.tencent.mobileqq.app;

import android.view.View;

public class IphoneTitleBarActivity {
  /** Title bar views draw in software, as the host's title animations need. */
  public static void setLayerType(View view) {
    if (view != null) {
      view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }
}
