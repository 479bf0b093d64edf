package com.tencent.mobileqq.troop.ablum.util;

import java.util.Calendar;

public class DateUtil
{
	/**
	 * Both times are in milliseconds and are compared as calendar days in the local time zone.
	 */
	public static boolean isSameDay(long paramLong1, long paramLong2)
	{
		Calendar localCalendar1 = Calendar.getInstance();
		localCalendar1.setTimeInMillis(paramLong1);
		Calendar localCalendar2 = Calendar.getInstance();
		localCalendar2.setTimeInMillis(paramLong2);
		return (localCalendar1.get(Calendar.YEAR) == localCalendar2.get(Calendar.YEAR))
				&& (localCalendar1.get(Calendar.DAY_OF_YEAR) == localCalendar2.get(Calendar.DAY_OF_YEAR));
	}
}
