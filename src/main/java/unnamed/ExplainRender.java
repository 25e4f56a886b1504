package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** A plain line of text, such as the names of a question's flags. */
public class ExplainRender extends SolutionItemRender {
    private final Activity activity;
    private final String text;

    public ExplainRender(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    protected View createView() {
        TextView view = new TextView(activity);
        view.setTextSize(15);
        view.setTextColor(0xFF3C464F);
        view.setText(text);
        return view;
    }
}
