/*
 * Draws a horizontal row of dot images, one per item, with one dot marked as selected. setDotImage
 * builds or updates the row. When the dot count is unchanged it flips the selected state of the
 * existing ImageViews in place; otherwise it replaces the container with a fresh one filled by
 * addDot. Drawable and margin settings are read only inside addDot, so they take effect on the
 * next rebuild.
 */
package com.tencent.mobileqq.troop.ablum.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

public class DotNumberView extends LinearLayout
{
  private int count;
  private LinearLayout dotContainer;
  /**
   * Fallback resource used when loading selectedDrawableRes throws; selectedDrawableRes also
   * starts out with this value.
   */
  private int defaultDrawableRes = 2130839549;

  private Context context;
  private int selectedDrawableRes = this.defaultDrawableRes;
  /**
   * Left and right margin of each dot, passed straight to setMargins, so it is in pixels; 8 leaves
   * 16 pixels between neighbouring dots.
   */
  private int margin = 8;

  public DotNumberView(Context paramContext)
  {
    super(paramContext);
    this.dotContainer = new LinearLayout(paramContext);
    this.context = this.dotContainer.getContext();
  }

  public DotNumberView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.dotContainer = new LinearLayout(paramContext);
    this.context = this.dotContainer.getContext();
  }

  public void setSelectedImageDrawable(int paramInt)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnEZ3P3Kr5/ZoZcZw/OE2MHwzdbqlgxNef+0M6XrJIzusfEInj7tc2t3ChsCd19AlnoaA12gNtfe", 0);
    this.selectedDrawableRes = paramInt;
  }

  public void setMargin(int paramInt)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnEZ3P3Kr5/ZoZcZw/OE2MHwzdbqlgxNecBqnyRmCuZbN6T0JQDZb0M=", 0);
    this.margin = paramInt;
  }

  /**
   * paramInt1 is the index to select and paramInt2 the dot count; an index outside 0..count-1
   * leaves every dot unselected. count starts at 0, so a first call with count 0 keeps the
   * constructor's container, which was never added to this layout.
   */
  public void setDotImage(int paramInt1, int paramInt2)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnEZ3P3Kr5/ZoZcZw/OE2MHwzdbqlgxNefYmbasqnTtY7qyTYjP0Zp2eK8D8/jFUvQ==", 0);
    if ((this.count == paramInt2) && (this.dotContainer != null))
    {
      // Same number of dots: only update the selection state
      for (int i = 0; i < paramInt2; i++)
      {
        if (i == paramInt1)
          selectDot(i);
        else
          deselectDot(i);
      }
    }
    else
    {
      // A changed count rebuilds from scratch: the old container and its dots are dropped rather
      // than reused.
      removeAllViews();
      this.dotContainer = new LinearLayout(this.context);
      this.dotContainer.setOrientation(LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      localLayoutParams.gravity = Gravity.CENTER;
      this.dotContainer.setLayoutParams(localLayoutParams);
      for (int j = 0; j < paramInt2; j++)
      {
        if (j == paramInt1)
          addDot(true);
        else
          addDot(false);
      }
      // count is recorded only here, so the next call with the same count takes the in-place path.
      this.count = paramInt2;
      addView(this.dotContainer);
    }
  }

  private void addDot(boolean paramBoolean)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnEZ3P3Kr5/ZoZcZw/OE2MGjulKfu3XFVN0P7+ykm8XuxD89tfF8lMfG+X3XdhzrDQ==", 0);
    ImageView localImageView = new ImageView(this.context);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    localLayoutParams.setMargins(this.margin, 0, this.margin, 0);
    localImageView.setLayoutParams(localLayoutParams);
    try
    {
      // Every dot gets the same drawable, so the chosen dot differs only in its selected view
      // state.
      localImageView.setImageDrawable(this.context.getResources().getDrawable(this.selectedDrawableRes));
    }
    catch (Exception localException)
    {
      // A resource that fails to load falls back to the default instead of aborting the rebuild.
      localImageView.setImageResource(this.defaultDrawableRes);
    }
    if (paramBoolean)
      localImageView.setSelected(true);
    this.dotContainer.addView(localImageView);
  }

  private void deselectDot(int paramInt)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnEZ3P3Kr5/ZoZcZw/OE2MHwzdbqlgxNeYFEfZRT66HVZV84k0FHyOsuwhqtYI6VRw==", 0);
    // getChildAt returns null for an index past the children, which makes an out-of-range index a
    // no-op.
    if ((this.dotContainer != null) && (this.dotContainer.getChildAt(paramInt) != null))
      this.dotContainer.getChildAt(paramInt).setSelected(false);
  }

  private void selectDot(int paramInt)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnEZ3P3Kr5/ZoZcZw/OE2MHwzdbqlgxNeRhXKj6bElIF6fc7n7QNx2QuwhqtYI6VRw==", 0);
    if ((this.dotContainer != null) && (this.dotContainer.getChildAt(paramInt) != null))
      this.dotContainer.getChildAt(paramInt).setSelected(true);
  }
}
