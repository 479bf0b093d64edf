// Stand-in for the host's time text formatting.
package com.tencent.mobileqq.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

public class TimeFormatterUtils {
  public enum TimeInterval {
    TODAY, YESTERDAY, THIS_YEAR, BEFORE
  }

  public static TimeInterval calTimeInterval(long timeMillis) {
    Calendar today = Calendar.getInstance();
    today.set(Calendar.HOUR_OF_DAY, 0);
    today.set(Calendar.MINUTE, 0);
    today.set(Calendar.SECOND, 0);
    today.set(Calendar.MILLISECOND, 0);
    long start = today.getTimeInMillis();
    if (timeMillis >= start) {
      return TimeInterval.TODAY;
    }
    if (timeMillis >= start - 86400000L) {
      return TimeInterval.YESTERDAY;
    }
    Calendar then = Calendar.getInstance();
    then.setTimeInMillis(timeMillis);
    return then.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? TimeInterval.THIS_YEAR : TimeInterval.BEFORE;
  }

  /** "今天 10:05", "昨天 10:05", "03-12 10:05" or "2024-03-12". */
  public static String formatNewRefreshTime(Context context, long timeMillis) {
    return format(timeMillis, "yyyy-MM-dd");
  }

  /** Date and time of a message list: "今天 10:05", "昨天 10:05", "03-12 10:05" or "2024-03-12 10:05". */
  public static String c(Context context, long timeMillis) {
    return format(timeMillis, "yyyy-MM-dd HH:mm");
  }

  private static String format(long timeMillis, String earlierYearPattern) {
    switch (calTimeInterval(timeMillis)) {
      case TODAY:
        return "今天 " + DateFormat.format("HH:mm", timeMillis);
      case YESTERDAY:
        return "昨天 " + DateFormat.format("HH:mm", timeMillis);
      case THIS_YEAR:
        return DateFormat.format("MM-dd HH:mm", timeMillis).toString();
      default:
        return DateFormat.format(earlierYearPattern, timeMillis).toString();
    }
  }

  /** The kind of c's text: 1 today, 2 yesterday, 3 this year, 5 an earlier year. */
  public static int b(long timeMillis) {
    switch (calTimeInterval(timeMillis)) {
      case TODAY:
        return 1;
      case YESTERDAY:
        return 2;
      case THIS_YEAR:
        return 3;
      default:
        return 5;
    }
  }
}
