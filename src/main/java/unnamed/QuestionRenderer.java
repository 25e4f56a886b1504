/*
 * Rebuilds the page from scratch on each call, adding three text views for each question: the
 * numbered content, the score line and the solution line. Scores come from the report's analyses,
 * found by a linear search on questionOrder. dataVersion is not read.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.question.common.data.primemanual.PrimeManualExerciseReport;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.zhaojiao.R;

import java.util.List;
import java.util.Locale;

/**
 * Renders an essay paper's questions with the report's score of each (matched by its order, from
 * 1). The reference answer shows once the jam is over.
 */
public final class QuestionRenderer {

    private QuestionRenderer() {
    }

    public static void render(ViewGroup page, PrimeManualExerciseReport report, long dataVersion, boolean jamFinished,
                              boolean manualMode, List<ShenlunQuestion> questions) {
        // Clearing first lets render be called again with new data without stacking views; a null
        // question list leaves the page empty.
        page.removeAllViews();
        if (questions == null) {
            return;
        }
        for (int i = 0; i < questions.size(); i++) {
            ShenlunQuestion question = questions.get(i);
            add(page, (i + 1) + ". " + question.content);
            // Orders are compared as strings, so the third question (index 2) looks for
            // questionOrder "3". A missing report, missing analyses or no match all give null.
            QuestionAnalysis analysis = analysisOf(report, String.valueOf(i + 1));
            String scored = page.getContext().getString(manualMode ? R.string.essay_jam_manual_score : R.string.essay_jam_score);
            // Null shows the unscored text. Otherwise the line is the score over the preset score
            // with one decimal, such as 7.5 / 10.0, after the manual or automatic label.
            add(page, analysis == null ? page.getContext().getString(R.string.essay_jam_unscored)
                    : String.format(Locale.CHINA, "%s %.1f / %.1f", scored, analysis.score, analysis.dPresetScore));
            add(page, jamFinished ? page.getContext().getString(R.string.essay_jam_solution, question.solution)
                    : page.getContext().getString(R.string.essay_jam_solution_later));
        }
    }

    private static QuestionAnalysis analysisOf(PrimeManualExerciseReport report, String order) {
        if (report != null && report.getAnalyses() != null) {
            for (QuestionAnalysis analysis : report.getAnalyses()) {
                if (order.equals(analysis.questionOrder)) {
                    return analysis;
                }
            }
        }
        return null;
    }

    private static void add(ViewGroup page, String text) {
        TextView view = new TextView(page.getContext());
        view.setText(text);
        page.addView(view);
    }
}
