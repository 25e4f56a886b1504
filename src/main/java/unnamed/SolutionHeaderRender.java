/*
 * Renders a solution's question as one UbbView: the question-type label in full-width parentheses,
 * then the content, at 17sp in a fixed colour. The compact flag only strips the padding, and it is
 * read once, when the base class first creates the view, so setCompact must come before the first
 * getView.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.ubb.UbbView;

/** The question of a solution page, its type first; compact when the options follow it. */
public class SolutionHeaderRender extends SolutionItemRender {
    private final Activity activity;
    private final Solution solution;
    public final Answer myAnswer;
    public final ScrollView scrollView;
    private boolean compact;

    public SolutionHeaderRender(Activity activity, Solution solution, Answer myAnswer, ScrollView scrollView) {
        this.activity = activity;
        this.solution = solution;
        this.myAnswer = myAnswer;
        this.scrollView = scrollView;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    protected View createView() {
        UbbView view = new UbbView(activity);
        view.setTextSize(17);
        view.setTextColor(0xFF3C464F);
        String label = QuestionTypeUtils.getQuestionTypeLabel(solution.type);
        // An empty label drops the parentheses, and null content becomes empty. For example, label
        // L with content C gives "（L）C", and no label gives just C.
        view.setUbb((EmptyChecker.isEmpty(label) ? "" : "（" + label + "）") + (solution.content == null ? "" : solution.content));
        if (compact) {
            view.setPadding(0, 0, 0, 0);
        }
        return view;
    }
}
