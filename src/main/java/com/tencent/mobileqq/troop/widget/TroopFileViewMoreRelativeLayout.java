/*
 * Inflates a row layout into itself and exposes its text, text color, visibility and an animated
 * icon drawn left of the text. Click listeners go to the inner container, not to this layout.
 * setTextLeftDrawable loads and starts the icon, clearLeftDrawable stops and removes it, and reset
 * also makes the row visible again.
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TroopFileViewMoreRelativeLayout
  extends RelativeLayout
{
  Context context;
  RelativeLayout container = null;
  Drawable icon;
  TextView textView;
  
  public TroopFileViewMoreRelativeLayout(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public TroopFileViewMoreRelativeLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public TroopFileViewMoreRelativeLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext);
    ((LayoutInflater)paramContext.getSystemService("layout_inflater")).inflate(2130903570, this);
    this.container = ((RelativeLayout)findViewById(2131298515));
    this.textView = ((TextView)findViewById(2131298516));
    this.context = paramContext;
  }
  
  public void clearLeftDrawable()
  {
    // Calling this with no icon set does nothing.
    if (this.icon != null)
    {
      ((Animatable)this.icon).stop();
      this.icon = null;
      this.textView.setCompoundDrawables(null, null, null, null);
    }
  }
  
  public void setGone()
  {
    this.container.setVisibility(View.GONE);
    this.textView.setVisibility(View.GONE);
  }
  
  public void setText(int paramInt)
  {
    this.textView.setText(paramInt);
  }
  
  public void setTextColor(int paramInt)
  {
    this.textView.setTextColor(paramInt);
  }
  
  public void setTextLeftDrawable(int paramInt)
  {
    this.icon = this.context.getResources().getDrawable(paramInt);
    // setCompoundDrawables uses the bounds already on the drawable, so they are set to its minimum
    // size first.
    this.icon.setBounds(0, 0, this.icon.getMinimumWidth(), this.icon.getMinimumHeight());
    // The cast after this requires the resource to be an Animatable drawable. Otherwise a
    // ClassCastException is thrown after the drawable is already shown.
    this.textView.setCompoundDrawables(this.icon, null, null, null);
    ((Animatable)this.icon).start();
  }
  
  public void reset()
  {
    clearLeftDrawable();
    setVisible();
  }
  
  public void setVisible()
  {
    this.container.setVisibility(View.VISIBLE);
    this.textView.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void setOnClickListener(View.OnClickListener paramOnClickListener)
  {
    // Only the container gets the click listener, so taps on this layout outside the container do
    // nothing.
    this.container.setOnClickListener(paramOnClickListener);
  }
}
