package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The position a swipe or a drag on the seek bar would seek to, shown in the middle of the video
 * ("+" forward, "-" back) until the seek is done.
 */
public class ProgressView implements OrientationListener {
    public final TextView textView;

    public ProgressView(ViewGroup videoArea, ViewGroup container) {
        textView = new TextView(videoArea.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
        textView.setPadding(24, 12, 24, 12);
        textView.setVisibility(View.GONE);
        LevelView.addCentered(container, textView);
    }

    public void updateProgress(long total, long curr, boolean forward) {
        textView.setText((forward ? "+ " : "- ") + BottomBarUi.Renderer.time((int) curr) + "/" + BottomBarUi.Renderer.time((int) total));
        textView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onOrientationChanged(int newState) {
        hideProgress();
    }
}
