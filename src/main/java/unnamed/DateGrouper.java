/*
 * Puts each FileItem into a relative-age bucket by counting whole days between the start of today
 * and the item's timestamp. Buckets are ordered by their integer key through GroupKeyComparator,
 * so newer buckets come first.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;

public class DateGrouper extends FileGrouper {

	public Context context;

	public DateGrouper(Context context) {
		this.context = context;
	}

	@Override
	public Comparator createComparator() {
		return new GroupKeyComparator();
	}

	@Override
	public GroupKey keyOf(FileItem record) {
		//
		// calculate delta day
		//
		Calendar rightNow = Calendar.getInstance();
		Calendar today = new GregorianCalendar(rightNow.get(Calendar.YEAR),
				rightNow.get(Calendar.MONTH), rightNow.get(Calendar.DATE));
		// timestamp is in seconds. Adding one day makes anything since today's midnight give 0 and
		// yesterday give 1. For example, 10:00 yesterday is 14h before midnight, and 14h plus 24h
		// is 38h, which divides to 1.
		long deltaMills = today.getTimeInMillis() - (record.timestamp * 1000L) + 24 * 60 * 60 * 1000;
		// Integer division truncates toward zero, so any delta between minus one day and one day
		// maps to day 0.
		int deltaDay = (int) (deltaMills / (24 * 60 * 60 * 1000));

		//
		// calculate group name
		//
		String groupName = null;
		// Each key is the lower bound of its day range (0, 1, 2, 7, 14, 30, 60, 365, 730), so
		// ascending key order runs from newest to oldest.
		int groupKey = 0;

        if(deltaDay==0){
            groupName="今天";
            groupKey = 0;
        }else if(deltaDay==1){
            groupName="昨天";
            groupKey=1;
        }else if(2 <= deltaDay && deltaDay <=6){
            groupName="一周内";
            groupKey=2;
        }else if(7 <= deltaDay && deltaDay <=13){
            groupName="一周前";
            groupKey=7;
        }else if(14 <= deltaDay && deltaDay <=29){
            groupName="两周前";
            groupKey=14;
        }else if(30 <= deltaDay && deltaDay <=59){
            groupName="一个月前";
            groupKey=30;
        }else if(60 <= deltaDay && deltaDay <=364){
            groupName="两个月前";
            groupKey = 60;
        }else if(365 <= deltaDay && deltaDay <=729){
            groupName="一年前";
            groupKey = 365;
        }else if(730 <= deltaDay){
            groupName="更早";
            groupKey = 730;
        }else{
            // Reached only for negative day counts, which means timestamps at least 48 hours after
            // today's midnight; the key stays 0.
            groupName="";
        }

        return new GroupKey(groupName,groupKey);
	}
}
