/*
 * Gives each thread its own Calendar: the first get() on a thread calls initialValue, which builds
 * one from Calendar.getInstance with the default time zone and locale.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

import java.util.Calendar;

public final class ThreadLocalCalendar extends ThreadLocal {
   @Override
   protected Object initialValue() {
      return this.createCalendar();
   }

   protected Calendar createCalendar() {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXqOBsTLkI+Iu/dzPrl99V2dvi/XVYmudCqXOKjqAf9QG/NSATe84Lgq01eqgY1Wax/GBM25gKReIsfEeObrNiT", 0);
      return Calendar.getInstance();
   }
}
