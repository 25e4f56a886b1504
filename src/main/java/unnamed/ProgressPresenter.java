/*
 * Overlay text for a seek. It is created hidden and centered on the overlay container; show fills
 * in the target and total time and makes it visible, and hide hides it again. getText returns the
 * text only while it is visible, otherwise null.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The seek progress shown over the video while a swipe seeks: the target time over the length,
 * with the direction.
 */
public class ProgressPresenter implements OrientationListener {
    private final TextView textView;

    public ProgressPresenter(ViewGroup videoContainer, ViewGroup overlayContainer) {
        textView = new TextView(overlayContainer.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
        textView.setPadding(24, 12, 24, 12);
        textView.setVisibility(View.GONE);
        LevelView.addCentered(overlayContainer, textView);
    }

    public void show(long maxPosition, long currentPosition, boolean forward) {
        // Positions are split into minutes and seconds, so a current of 125 over a max of 3600,
        // going forward, shows ">> 02:05 / 60:00"; minutes are never wrapped into hours.
        textView.setText(String.format("%s %02d:%02d / %02d:%02d", forward ? ">>" : "<<",
                currentPosition / 60, currentPosition % 60, maxPosition / 60, maxPosition % 60));
        textView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        textView.setVisibility(View.GONE);
    }

    public CharSequence getText() {
        return textView.getVisibility() == View.VISIBLE ? textView.getText() : null;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
