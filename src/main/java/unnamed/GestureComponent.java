/*
 * attach builds a GestureDetector and installs a touch listener on the view that feeds it every
 * event; nothing is reported before attach is called. The detector turns taps and scrolls into
 * Callback calls. The touch listener itself calls onTouchEnd on every lift or cancel, whether or
 * not a swipe happened. Whether a swipe is horizontal or vertical is decided again on each scroll
 * event, so one swipe can move from seeking to brightness or volume partway through.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The video's gestures: a tap, a double tap, and vertical swipes on its left (brightness) or
 * right half (volume), horizontal swipes to seek (share of the width), then the touch's end.
 */
public class GestureComponent {

    public interface Callback {
        boolean onDoubleTap();

        boolean onSingleTap();

        void onTouchEnd();

        void onLeftScroll(float percent);

        void onProgressScroll(float percent);

        void onRightScroll(float percent);
    }

    private final View view;
    private final Callback callback;

    public GestureComponent(View view, Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    public void attach() {
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to see the taps and scrolls that
                // follow it.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return callback.onSingleTap();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return callback.onDoubleTap();
            }

            @Override
            public boolean onScroll(MotionEvent start, MotionEvent e, float dx, float dy) {
                // The start event can be missing, and then there is nothing to measure from, so
                // the scroll is left unhandled.
                if (start == null) {
                    return false;
                }
                float moveX = e.getX() - start.getX();
                // Reversed so that an upward move is positive; both moves are totals from the
                // first touch.
                float moveY = start.getY() - e.getY();
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    // Total move as a share of the width: 270 px right on a 1080 px view gives
                    // 0.25. Math.max(1, …) keeps the divisor non-zero for an unmeasured view.
                    callback.onProgressScroll(moveX / Math.max(1, view.getWidth()));
                } else if (start.getX() < view.getWidth() / 2f) {
                    // dy is the move since the previous scroll event, positive upward, so these
                    // are increments: 20 px up on a 1600 px view gives 0.0125.
                    callback.onLeftScroll(dy / Math.max(1, view.getHeight()));
                } else {
                    callback.onRightScroll(dy / Math.max(1, view.getHeight()));
                }
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> {
            boolean handled = detector.onTouchEvent(event);
            // Also fires after a plain tap, since it depends only on the action type.
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                callback.onTouchEnd();
            }
            return handled;
        });
    }
}
