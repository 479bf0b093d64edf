// Stand-in for the host's one-time guide: views placed next to anchor views over a dimmed screen; a
// tap anywhere closes it.
package com.tencent.mobileqq.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuideViewBuilder {
  /** gravity 48 (top): the view's top-left is the anchor's top-left moved by offsetX, offsetY. */
  public static class GuideLayoutParams extends FrameLayout.LayoutParams {
    public int offsetX;
    public int offsetY;

    public GuideLayoutParams(int width, int height, int gravity) {
      super(width, height, gravity);
    }
  }

  private final Activity activity;
  private final SparseArray<View> anchors = new SparseArray<View>();
  private final List<Object[]> guides = new ArrayList<Object[]>();

  public GuideViewBuilder(Activity activity) {
    this.activity = activity;
  }

  public void setAnchorView(View anchor, int index) {
    anchors.put(index, anchor);
  }

  public void addGuideView(int anchorIndex, View view, GuideLayoutParams params) {
    guides.add(new Object[] {anchorIndex, view, params});
  }

  /** Shows the guide over the screen; onDismiss (may be null) hears when a tap closed it. */
  public void show(final DialogInterface.OnDismissListener onDismiss) {
    final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    final FrameLayout overlay = new FrameLayout(activity);
    overlay.setBackgroundColor(0x99000000);
    int[] origin = new int[2];
    decor.getLocationInWindow(origin);
    for (Object[] guide : guides) {
      View anchor = anchors.get((Integer) guide[0]);
      View view = (View) guide[1];
      GuideLayoutParams params = (GuideLayoutParams) guide[2];
      int[] at = new int[2];
      if (anchor != null) {
        anchor.getLocationInWindow(at);
      }
      FrameLayout.LayoutParams placed = new FrameLayout.LayoutParams(params.width, params.height, android.view.Gravity.TOP | android.view.Gravity.LEFT);
      placed.leftMargin = at[0] - origin[0] + params.offsetX;
      placed.topMargin = at[1] - origin[1] + params.offsetY;
      overlay.addView(view, placed);
    }
    overlay.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        decor.removeView(overlay);
        if (onDismiss != null) {
          onDismiss.onDismiss(null);
        }
      }
    });
    decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }
}
