package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** The one-to-one question service of a solution, offered to those not signed in: signing in comes first. */
public class OneOnOneRender extends SolutionItemRender {
    private final Activity activity;
    public final String tiCourse;
    public final long questionId;

    public OneOnOneRender(Activity activity, PageContext pageContext, String tiCourse, long questionId) {
        this.activity = activity;
        this.tiCourse = tiCourse;
        this.questionId = questionId;
    }

    @Override
    protected View createView() {
        TextView view = new TextView(activity);
        view.setText("登录后可向老师 1 对 1 提问");
        view.setTextColor(0xFF3C7CFC);
        view.setOnClickListener(v -> Router.getInstance().open(activity, "/login/router"));
        return view;
    }
}
