// Stand-in for the host's member row that slides open to show its action button (the row's last child).
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class TroopMemberListSlideItem extends LinearLayout {
  private static final long SLIDE_DURATION = 200L;

  public TroopMemberListSlideItem(Context context) {
    super(context);
  }

  public TroopMemberListSlideItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Slides open: the action button shows, sliding in from the right when animated. */
  public void a(boolean animate) {
    View action = getChildAt(getChildCount() - 1);
    boolean wasOpen = action.getVisibility() == View.VISIBLE;
    action.setVisibility(View.VISIBLE);
    if (animate && !wasOpen) {
      Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
      slide.setDuration(SLIDE_DURATION);
      action.startAnimation(slide);
    }
  }

  public void select(boolean animate) {
    a(animate);
  }

  public void deselect(boolean animate) {
    b(animate);
  }

  /** Closes: the action button hides at once, animated or not. */
  public void b(boolean animate) {
    View action = getChildAt(getChildCount() - 1);
    action.clearAnimation();
    action.setVisibility(View.GONE);
  }
}
