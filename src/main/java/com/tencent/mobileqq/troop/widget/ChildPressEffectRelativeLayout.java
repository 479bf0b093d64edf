/*
 * Passes this layout's pressed state to chosen descendant views so they show their pressed look
 * along with it. Views are registered by id through addPressEffectView. Pressing is passed on
 * through drawableStateChanged and releasing through setPressed(false).
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChildPressEffectRelativeLayout
  extends RelativeLayout
{
  /**
   * Views added by addPressEffectView, in the order they were added. A view added twice is simply
   * set twice.
   */
  List pressEffectViews = new ArrayList();
  
  public ChildPressEffectRelativeLayout(Context paramContext)
  {
    super(paramContext);
  }
  
  public ChildPressEffectRelativeLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public ChildPressEffectRelativeLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  @Override
  protected void drawableStateChanged()
  {
    // Only pressing is passed on here, because drawable state also changes for other reasons;
    // releasing is passed on in setPressed.
    if (isPressed())
    {
      Iterator localIterator = this.pressEffectViews.iterator();
      while (localIterator.hasNext()) {
        ((View)localIterator.next()).setPressed(true);
      }
    }
    super.drawableStateChanged();
  }
  
  @Override
  public void setPressed(boolean paramBoolean)
  {
    if (!paramBoolean)
    {
      Iterator localIterator = this.pressEffectViews.iterator();
      while (localIterator.hasNext()) {
        ((View)localIterator.next()).setPressed(false);
      }
    }
    super.setPressed(paramBoolean);
  }
  
  public void addPressEffectView(int paramInt)
  {
    // The search covers only the descendants present now, so call this after the children are
    // inflated. An unknown id adds nothing.
    View localView = findViewById(paramInt);
    if (localView != null) {
      this.pressEffectViews.add(localView);
    }
  }
}
