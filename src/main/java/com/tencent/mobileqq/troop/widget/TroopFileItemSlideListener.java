/*
 * Base for slide listeners built on a row's ShaderAnimLayout. isEnabled follows the visibility of
 * the layout held in the layout field, which is never assigned here, so it stays false until a
 * subclass sets it. A touch on a visible layout counts as ignorable when it misses the button's
 * on-screen rectangle. closeLayout hides a layout and clears its button's tag.
 */
package com.tencent.mobileqq.troop.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.tencent.mobileqq.widget.ShaderAnimLayout;

public abstract class TroopFileItemSlideListener
  implements SlideGestureSupporter.OnListViewBaseSlideListener
{
  protected ShaderAnimLayout layout;
  
  protected final ShaderAnimLayout findLayout(View paramView)
  {
    paramView = paramView.findViewById(2131298213);
    if ((paramView != null) && ((paramView instanceof ShaderAnimLayout))) {
      return (ShaderAnimLayout)paramView;
    }
    return null;
  }
  
  protected final Rect getButtonRect(View paramView)
  {
    // Built in screen coordinates so it can be compared with a MotionEvent's raw position. If the
    // button id is not found, the rectangle stays empty and contains no point.
    Rect localRect = new Rect();
    paramView = paramView.findViewById(2131298209);
    if (paramView != null)
    {
      int[] arrayOfInt = new int[2];
      arrayOfInt[0] = 0;
      arrayOfInt[1] = 0;
      paramView.getLocationOnScreen(arrayOfInt);
      localRect.left = arrayOfInt[0];
      localRect.top = arrayOfInt[1];
      // For example, a 120 by 80 button whose top-left is at (600, 300) on screen gives the
      // rectangle (600, 300, 720, 380).
      localRect.right = (localRect.left + paramView.getWidth());
      localRect.bottom = (localRect.top + paramView.getHeight());
    }
    return localRect;
  }
  
  @Override
  public boolean isEnabled()
  {
    return isLayoutVisible(this.layout);
  }
  
  protected final boolean isLayoutVisible(ShaderAnimLayout paramShaderAnimLayout)
  {
    return (paramShaderAnimLayout != null) && (paramShaderAnimLayout.getVisibility() == View.VISIBLE);
  }
  
  protected final void closeLayout(ShaderAnimLayout paramShaderAnimLayout)
  {
    if (paramShaderAnimLayout != null)
    {
      paramShaderAnimLayout.hide();
      // The tag is cleared on the button of the layout being hidden.
      Button localButton = (Button)paramShaderAnimLayout.findViewById(2131298209);
      if (localButton != null) {
        localButton.setTag(null);
      }
    }
  }
  
  @Override
  public boolean shouldIgnoreTouch(View paramView, MotionEvent paramMotionEvent)
  {
    ShaderAnimLayout localLayout = findLayout(paramView);
    if ((localLayout != null) && (isLayoutVisible(localLayout)))
    {
      // Raw coordinates are screen positions, matching getButtonRect. A touch exactly on the right
      // or bottom edge counts as outside, because Rect.contains excludes those edges.
      int i = (int)paramMotionEvent.getRawX();
      int j = (int)paramMotionEvent.getRawY();
      if (!getButtonRect(localLayout).contains(i, j)) {
        return true;
      }
    }
    return false;
  }
}
