/*
 * Shows a timestamp as a calendar day.
 */
package com.tencent.mobileqq.troop.ablum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The day header above a row of photos.
 */
public class FeedDate extends TextView
{
	public FeedDate(Context paramContext)
	{
		super(paramContext);
	}

	public FeedDate(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public void setData(long paramLong)
	{
		// Formats milliseconds in the device's default time zone with year, month and day marks
		// and no zero padding on the month or day.
		setText(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(new Date(paramLong)));
	}
}
