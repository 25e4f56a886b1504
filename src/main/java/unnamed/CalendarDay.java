package unnamed;

/**
 * A day of the calendar: its year, month (0 for January, as Calendar counts) and day of month.
 */
public class CalendarDay {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
