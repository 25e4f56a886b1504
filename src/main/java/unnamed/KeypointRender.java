/*
 * createView builds a new vertical LinearLayout on each call, with the keypoint rows in list order
 * and the source line last.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.question.common.data.Keypoint;

import java.util.List;

/** The keypoints a question tests, each opening its description when tapped, then the question's source. */
public class KeypointRender extends SolutionItemRender {

    /**
     * Receives the tapped keypoint, and what the tap then does is up to the caller.
     */
    public interface OnKeypointClickListener {
        void onClick(Keypoint keypoint);
    }

    private final Activity activity;
    private final List<Keypoint> keypoints;
    private final OnKeypointClickListener listener;
    private final String source;

    public KeypointRender(Activity activity, List<Keypoint> keypoints, OnKeypointClickListener listener, String source) {
        this.activity = activity;
        this.keypoints = keypoints;
        this.listener = listener;
        this.source = source;
    }

    @Override
    protected View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // An empty list gives no keypoint rows, which leaves only the source line or an empty
        // layout.
        for (Keypoint keypoint : keypoints) {
            TextView view = new TextView(activity);
            view.setText(keypoint.getName());
            view.setTextColor(0xFF3C7CFC);
            // Adds 4 dp of padding above and below each row, converted to pixels by DimenUtil.dp.
            view.setPadding(0, DimenUtil.dp(4), 0, DimenUtil.dp(4));
            // Each lambda captures its own keypoint, so a tap reports that row. The listener must
            // be non-null when a row is tapped.
            view.setOnClickListener(v -> listener.onClick(keypoint));
            layout.addView(view);
        }
        if (!EmptyChecker.isEmpty(source)) {
            TextView sourceView = new TextView(activity);
            // Prefixes "来源：", so the source "mock paper" shows as "来源：mock paper".
            sourceView.setText("来源：" + source);
            layout.addView(sourceView);
        }
        return layout;
    }
}
