/*
 * Supplies a per-thread Calendar the same way ThreadLocalCalendar does, but as a separate
 * ThreadLocal, so a thread's instance here is distinct from its instance there.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

import java.util.Calendar;

public final class ThreadLocalCalendarSecond extends ThreadLocal {
   @Override
   protected Object initialValue() {
      return this.createCalendar();
   }

   protected Calendar createCalendar() {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXqOBsTLkI+Iu/dzPrl99V2W+UzdmugOIVA3QNZbpQhe+6sk2Iz9GadxMOzoeaZkwEeAnKVde8CIsNm+EgJD9rdzFGxyq7KRQ0=", 0);
      return Calendar.getInstance();
   }
}
