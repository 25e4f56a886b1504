package unnamed;

/**
 * A report answer card cell for the question at an index (state and marked: see ReportItem).
 */
public class QuestionItem extends ReportItem {

    public QuestionItem(int index) {
        super(index);
    }
}
