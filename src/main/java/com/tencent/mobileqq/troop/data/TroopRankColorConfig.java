package com.tencent.mobileqq.troop.data;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Colours of the rank tags shown before member names: rank 0 is the owner, rank 1 an admin, any
 * other rank a plain member.
 */
public class TroopRankColorConfig
{
  private static final int[] rankColors = { -19712, -11745915, -6710887 };
  
  public static void a(TextView paramTextView, int paramInt1, int paramInt2)
  {
    if ((paramInt1 < 0) || (paramInt1 >= rankColors.length)) {
      paramInt1 = rankColors.length - 1;
    }
    GradientDrawable localGradientDrawable = new GradientDrawable();
    localGradientDrawable.setColor(rankColors[paramInt1]);
    localGradientDrawable.setCornerRadius(paramInt2 * paramTextView.getResources().getDisplayMetrics().density);
    paramTextView.setBackgroundDrawable(localGradientDrawable);
  }
}
