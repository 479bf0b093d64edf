package unnamed;

import java.util.Calendar;

/**
 * thread local Calendar, one instance per thread
 */
public final class CalendarThreadLocal extends ThreadLocal {

	/**
	 * @return a new calendar object 
	 */
	@Override
	protected Object initialValue() {
		// Calendar is not thread-safe, so each thread gets its own instance on its first get.
		return createCalendar();
	}

	/**
	 * @return a new calendar object
	 */
	protected Calendar createCalendar() {
		return Calendar.getInstance();
	}
}
