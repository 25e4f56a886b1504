/*
 * Adds a white loading text, centred and hidden, to the video area when it is built. setLoading
 * shows or hides it. A change of orientation brings it back to the top of its parent so it stays
 * drawn over the video.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.video.refact.mp4.PlayerPresenter;

/**
 * The sign over the video while the player loads or buffers.
 */
public class GestureOverlay implements PlayerPresenter.OverlayView, OrientationListener {
    public final TextView loadingView;

    public GestureOverlay(ViewGroup videoArea) {
        loadingView = new TextView(videoArea.getContext());
        loadingView.setText("加载中…");
        loadingView.setTextColor(Color.WHITE);
        loadingView.setVisibility(View.GONE);
        LevelView.addCentered(videoArea, loadingView);
    }

    @Override
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOrientationChanged(int newState) {
        // Moves the text last in its parent's child order, so it is drawn above its siblings.
        loadingView.bringToFront();
    }
}
