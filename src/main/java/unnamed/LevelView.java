/*
 * Overlays a centred percentage label on the video area; the constructor adds the label hidden,
 * and show only sets its text.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A level (brightness, volume) shown in per cent over the video while it is being changed.
 */
public class LevelView {
    public final TextView textView;
    private final String label;

    public LevelView(ViewGroup videoArea, String label) {
        this.label = label;
        textView = new TextView(videoArea.getContext());
        textView.setTextColor(Color.WHITE);
        // The semi-transparent black background keeps the white text readable over the video.
        textView.setBackgroundColor(0x99000000);
        textView.setPadding(24, 12, 24, 12);
        textView.setVisibility(View.GONE);
        addCentered(videoArea, textView);
    }

    /** Adds view in the middle of parent (a ConstraintLayout or a FrameLayout). */
    public static void addCentered(ViewGroup parent, View view) {
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(wrap, wrap);
            // Constrained to all four sides of the parent, the view sits in its centre.
            lp.startToStart = lp.endToEnd = lp.topToTop = lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            parent.addView(view, lp);
        } else {
            // Any other parent gets FrameLayout params with centre gravity.
            parent.addView(view, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
        }
    }

    protected void show(int level, int max) {
        // The percentage rounds down: level 7 of max 15 gives 700 / 15 = 46%. Math.max stops a max
        // of 0 from dividing by zero.
        textView.setText(label + " " + (level * 100 / Math.max(1, max)) + "%");
    }

    public void hide() {
        textView.setVisibility(View.GONE);
    }
}
