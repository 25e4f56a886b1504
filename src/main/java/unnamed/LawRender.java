/*
 * Builds a vertical column with one blue text row per cited law; a tap passes that row's law to
 * the listener, which decides what opens.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.IdName;

/** The laws a question cites, each opening the laws' page when tapped. */
public class LawRender extends SolutionItemRender {

    public interface OnLawClickListener {
        void onClick(IdName law);
    }

    private final Activity activity;
    private final IdName[] laws;
    private final OnLawClickListener listener;

    public LawRender(Activity activity, IdName[] laws, OnLawClickListener listener) {
        this.activity = activity;
        this.laws = laws;
        this.listener = listener;
    }

    @Override
    protected View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // An empty laws array gives an empty layout, and a null array throws here.
        for (IdName law : laws) {
            TextView view = new TextView(activity);
            view.setText(law.getName());
            view.setTextColor(0xFF3C7CFC);
            // Each lambda captures its own loop variable, so every row reports its own law and not
            // the last one.
            view.setOnClickListener(v -> listener.onClick(law));
            layout.addView(view);
        }
        return layout;
    }
}
