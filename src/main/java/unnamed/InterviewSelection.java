package unnamed;

/**
 * The live interview the user picked in the weekly calendar: its id and times, and the cell
 * (row of the period, column of the weekday) that shows it.
 */
public class InterviewSelection {
    public final int id;
    public final long startTime;
    public final long endTime;
    public final int row;
    public final int column;

    public InterviewSelection(int id, long startTime, long endTime, int row, int column) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.row = row;
        this.column = column;
    }
}
