package unnamed;

import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.report.ExerciseReport;

/**
 * What a report fragment reads from its screen (the exercise, its report, the answer card cells)
 * and the taps it hands back (a question, the solutions, the exercise).
 */
public interface ReportListener {
    Exercise getExercise();

    ExerciseReport getReport();

    ExerciseHelper getExerciseHelper();

    /**
     * The answer card cell at a display position.
     */
    ReportItem getReportItem(int position);

    void onQuestionClick(int questionIndex);

    void onWrongSolutionClick();

    void onAllSolutionClick();

    void onExerciseClick();
}
