package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The line under a solution that opens the feedback page to report an error in the question. */
public class FeedbackRender extends SolutionItemRender {
    private final Activity activity;
    public final String tiCourse;
    public final long questionId;

    public FeedbackRender(Activity activity, PageContext pageContext, String tiCourse, long questionId) {
        this.activity = activity;
        this.tiCourse = tiCourse;
        this.questionId = questionId;
    }

    @Override
    protected View createView() {
        TextView view = new TextView(activity);
        view.setText("纠错反馈");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF8A9095);
        view.setOnClickListener(v -> Router.getInstance().open(activity, "/feedback"));
        return view;
    }
}
