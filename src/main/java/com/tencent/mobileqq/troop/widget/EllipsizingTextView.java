/*
 * Keeps the text set from outside and, in onMeasure, swaps the shown text for a copy shortened to
 * the measured width and getMaxLines. The shortening flag lets that inner setText pass without
 * replacing the kept text.
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that shortens its text in the middle over several lines: the head and the tail
 * stay (a file name keeps its extension) and "…" stands for the part that does not fit.
 */
public class EllipsizingTextView
  extends TextView
{
  private CharSequence fullText;
  private boolean shortening;
  private TextUtils.TruncateAt where;

  public EllipsizingTextView(Context paramContext)
  {
    super(paramContext);
  }

  public EllipsizingTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  @Override
  public void setEllipsize(TextUtils.TruncateAt paramTruncateAt)
  {
    this.where = paramTruncateAt;
    // The platform shortens in the middle on a single line only; this view does it itself.
    super.setEllipsize(paramTruncateAt == TextUtils.TruncateAt.MIDDLE ? null : paramTruncateAt);
    requestLayout();
  }

  @Override
  public void setText(CharSequence paramCharSequence, TextView.BufferType paramBufferType)
  {
    if (!this.shortening) {
      this.fullText = paramCharSequence;
    }
    super.setText(paramCharSequence, paramBufferType);
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    // This is the width left for text after compound padding. It is zero or less before the first
    // real measure, and then nothing is shortened.
    int i = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    if ((this.where != TextUtils.TruncateAt.MIDDLE) || (this.fullText == null) || (i <= 0)) {
      return;
    }
    CharSequence localCharSequence = shorten(this.fullText.toString(), i);
    // The text is only reset when the result differs, and the second measure makes the size match
    // the new text.
    if (!TextUtils.equals(localCharSequence, getText()))
    {
      this.shortening = true;
      setText(localCharSequence);
      this.shortening = false;
      super.onMeasure(paramInt1, paramInt2);
    }
  }

  private CharSequence shorten(String paramString, int paramInt)
  {
    if (lineCount(paramString, paramInt) <= getMaxLines()) {
      return paramString;
    }
    // Binary search for the largest number of kept characters, from 0 to length minus 1, whose cut
    // still fits. For a text of length 8 the first try keeps 4: a fit raises the low bound to 4,
    // and a miss drops the high bound to 3.
    int i = 0;
    int j = paramString.length() - 1;
    while (i < j)
    {
      // Rounding up lets the low bound move when only two candidates remain, so the loop ends.
      int k = (i + j + 1) / 2;
      if (lineCount(cut(paramString, k), paramInt) <= getMaxLines()) {
        i = k;
      } else {
        j = k - 1;
      }
    }
    return cut(paramString, i);
  }

  private static String cut(String paramString, int paramInt)
  {
    // The head gets the larger half, so keeping 5 of "abcdefgh" gives "abc…gh".
    int i = (paramInt + 1) / 2;
    return paramString.substring(0, i) + "…" + paramString.substring(paramString.length() - (paramInt - i));
  }

  private int lineCount(CharSequence paramCharSequence, int paramInt)
  {
    return new StaticLayout(paramCharSequence, getPaint(), paramInt, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false).getLineCount();
  }
}
