package unnamed;

import com.vallenix.android.ui.haibin.calendarview.Calendar;

import java.util.List;

/**
 * A month view that marks check-in days: the days checked in, whether today is, and the first and
 * last day of the check-in cycle.
 */
public interface SignMonthView {

    void setSignDays(List<Calendar> days);

    void setSignedToday();

    void setCalendarDeadLine(Calendar calendar);

    void setCalendarStartLine(Calendar calendar);
}
