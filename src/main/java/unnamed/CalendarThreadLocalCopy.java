package unnamed;

import java.util.Calendar;

/**
 * thread local Calendar, one instance per thread
 */
public final class CalendarThreadLocalCopy extends ThreadLocal {

	/**
	 * @return a new calendar object 
	 */
	@Override
	protected Object initialValue() {
		// Each thread gets its own Calendar, created lazily on its first get, because Calendar is
		// not thread-safe.
		return createCalendar();
	}

	/**
	 * @return a new calendar object 
	 */
	protected Calendar createCalendar() {
		return Calendar.getInstance();
	}
}
