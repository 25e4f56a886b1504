package unnamed;

import java.util.List;

/** A screen that pages through questions' solutions: their ids, the page shown, their data and favourites. */
public interface BrowseHost {
    String getTiCourse();

    List<Long> getQuestionIds();

    int getCurrentIndex();

    void setCurrentIndex(int index);

    SolutionDataSource getDataSource();

    /** Told when a question is added to or taken from the favourites. */
    void onFavoriteChanged(boolean favorite, long questionId);

    /** Goes back to the first question. */
    void refresh();
}
