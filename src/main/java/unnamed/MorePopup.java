/*
 * Builds the popup in code rather than from a layout: a single white, padded label that, when
 * tapped, closes the popup and opens the feedback route.
 */
package unnamed;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

/** The more menu of a solution screen: reporting an error in the question. */
public class MorePopup {

    public static class Builder {
        public PopupWindow create(Activity activity) {
            TextView feedback = new TextView(activity);
            feedback.setText("纠错反馈");
            feedback.setBackgroundColor(0xFFFFFFFF);
            feedback.setPadding(DimenUtil.dp(16), DimenUtil.dp(12), DimenUtil.dp(16), DimenUtil.dp(12));
            // The last argument makes the popup focusable, so it takes key input and back closes
            // it.
            PopupWindow popup = new PopupWindow(feedback, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
            feedback.setOnClickListener(v -> {
                // Dismisses first, so the popup does not stay over the feedback screen.
                popup.dismiss();
                Router.getInstance().open(activity, "/feedback");
            });
            return popup;
        }
    }
}
