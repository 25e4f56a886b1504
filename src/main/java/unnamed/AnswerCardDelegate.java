package unnamed;

/**
 * Feeds an answer card: the questions of a section (0: the whole exercise) and taps on them.
 */
public interface AnswerCardDelegate {
    int getCount(int sectionId);

    ReportItem getItem(int sectionId, int position);

    void onItemClick(int sectionId, int position);
}
