package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.R;

/**
 * The panel under the video in portrait (the teacher's area): shown once the video is ready and
 * only in portrait.
 */
public class ChatLayoutManager implements OrientationListener {
    private final View panel;
    private boolean shown;
    private boolean landscape;

    public ChatLayoutManager(ViewGroup root, ViewGroup container) {
        panel = container.findViewById(R.id.teacher_area);
    }

    public void show() {
        shown = true;
        update();
    }

    public void hide() {
        shown = false;
        update();
    }

    private void update() {
        panel.setVisibility(shown && !landscape ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOrientationChanged(int newState) {
        landscape = OrientationUtils.isLandscape(newState);
        update();
    }

    public void onPlayerResumed() {
        show();
    }

    public void onPlayerPaused() {
        hide();
    }
}
