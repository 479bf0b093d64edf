package com.tencent.mobileqq.troop.widget.draggridviewlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A grid that is as tall as all its rows, so that a page of the drag grid shows every item inside
 * the outer scroll view instead of scrolling on its own.
 */
public class MeasureGridView
  extends GridView
{
  public MeasureGridView(Context paramContext)
  {
    super(paramContext);
  }
  
  public MeasureGridView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
  }
}
