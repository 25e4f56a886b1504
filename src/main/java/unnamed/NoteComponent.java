/*
 * Fills the note container with one white text view, shows it with a note's text, and reports for
 * each touch whether the touch closed the panel.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;

/**
 * The note panel over the replay: opened with a note's text; while open, a touch outside it closes
 * it and goes no further.
 */
public class NoteComponent implements OrientationListener {
    private final ViewGroup noteView;
    private final TextView textView;

    public NoteComponent(FbActivity activity, ViewGroup noteView) {
        this.noteView = noteView;
        // Clearing the container first leaves the new text view as its only child.
        noteView.removeAllViews();
        textView = new TextView(activity);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        textView.setPadding(32, 32, 32, 32);
        noteView.addView(textView);
    }

    public void openNote(String kePrefix, Episode episode, String text) {
        textView.setText(text);
        noteView.setVisibility(View.VISIBLE);
    }

    public boolean isOpen() {
        return noteView.getVisibility() == View.VISIBLE;
    }

    public boolean interceptTouch(MotionEvent ev) {
        // Only a gesture's first touch down is tested; later events, and any touch while the panel
        // is closed, pass through.
        if (!isOpen() || ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        int[] at = new int[2];
        textView.getLocationOnScreen(at);
        // Raw screen coordinates are compared with the text view's on-screen box: at (100, 200)
        // and 300 by 150, x from 100 to 399 and y from 200 to 349 count as inside.
        boolean inside = ev.getRawX() >= at[0] && ev.getRawX() < at[0] + textView.getWidth()
                && ev.getRawY() >= at[1] && ev.getRawY() < at[1] + textView.getHeight();
        if (!inside) {
            noteView.setVisibility(View.GONE);
        }
        // True only when the panel was just closed, so the caller can drop the touch.
        return !inside;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
