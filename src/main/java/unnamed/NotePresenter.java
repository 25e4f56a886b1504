package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.vallenix.android.module.video.note.KeTangNoteView;

/**
 * The classroom's note panel: shown in landscape only, and its width follows the slide bar at its
 * left edge while that is dragged (between a quarter and three quarters of the screen).
 */
public class NotePresenter implements OrientationListener {
    private final Activity activity;
    private final KeTangNoteView noteView;
    private boolean dragging;

    public NotePresenter(Activity activity, KeTangNoteView noteView) {
        this.activity = activity;
        this.noteView = noteView;
    }

    @Override
    public void onOrientationChanged(int newState) {
        noteView.setVisibility(newState == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
    }

    /**
     * A touch that starts on the slide bar of the shown panel drags it; the drag's events are
     * taken here.
     */
    public boolean handleTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect bar = new Rect();
            dragging = noteView.isShown() && noteView.getPdfSlideBar().getGlobalVisibleRect(bar)
                    && bar.contains((int) ev.getRawX(), (int) ev.getRawY());
            return dragging;
        }
        if (!dragging) {
            return false;
        }
        int screenWidth = activity.getWindow().getDecorView().getWidth();
        int width = (int) (screenWidth - ev.getRawX());
        OrientationUtils.setSize(noteView.getPdfContainer(),
                Math.max(screenWidth / 4, Math.min(screenWidth * 3 / 4, width)),
                noteView.getPdfContainer().getLayoutParams().height);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}
