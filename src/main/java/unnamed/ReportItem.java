package unnamed;

/**
 * One cell of a report's answer card: the index of its question in the exercise, state 1
 * correct, -1 wrong, 10 not answered, 11 not counted as right or wrong, and marked when the user
 * marked the question.
 */
public class ReportItem {
    public final int index;
    public int state;
    public boolean marked;

    public ReportItem(int index) {
        this.index = index;
    }
}
