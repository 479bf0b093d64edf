/*
 * Buckets files by how many calendar days before local midnight today they were uploaded,
 * labelling ranges from today through earlier, and orders the buckets by their key, which is the
 * lower day bound of each range.
 */
package com.tencent.mobileqq.troop.data;

import android.content.Context;

import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;

public class TroopFileGroupPolicyDay extends TroopFileGroupPolicy {
    public Context context;

    public TroopFileGroupPolicyDay(Context context) {
        this.context = context;
    }

    public TroopFileGroupInfo groupOf(TroopFileInfo info) {
        Calendar cal = Calendar.getInstance();
        GregorianCalendar other = new GregorianCalendar(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        long oneDay = 1000 * 60 * 60 * 24;
        // uploadTime is in seconds. Adding one day before dividing makes today 0: an upload at
        // 10:00 today gives (-10h + 24h) / 24h = 0, and one at 10:00 yesterday gives (14h + 24h) /
        // 24h = 1.
        int daysAgo = (int) ((other.getTimeInMillis() - info.uploadTime * 1000L + oneDay) / oneDay);
        
        String text = "";
        int key = 0;
        if (daysAgo == 0) {
            text = "今天";
            key = 0;
        } else if (daysAgo == 1) {
            text = "昨天";
            key = 1;
        } else if (2 <= daysAgo && daysAgo <= 6) {
            text = "一周内";
            key = 2;
        } else if (7 <= daysAgo && daysAgo <= 13) {
            text = "一周前";
            key = 7;
        } else if (14 <= daysAgo && daysAgo <= 29) {
            text = "两周前";
            key = 14;
        } else if (30 <= daysAgo && daysAgo <= 59) {
            text = "一个月前";
            key = 30;
        } else if (60 <= daysAgo && daysAgo <= 364) {
            text = "两个月前";
            key = 60;
        } else if (365 <= daysAgo && daysAgo <= 729) {
            text = "一年前";
            key = 365;
        } else if (730 <= daysAgo) {
            text = "更早";
            key = 730;
        }
        
        // A negative daysAgo matches no range and yields empty text with key 0.
        return new TroopFileGroupInfo(text, Integer.valueOf(key));
    }

    /**
     * Integer keys sort in ascending order, so today's bucket comes first and the oldest comes
     * last.
     */
    @Override
    public Comparator createComparator() {
        return new TroopFileGroup.IntKeyComparator();
    }
}
