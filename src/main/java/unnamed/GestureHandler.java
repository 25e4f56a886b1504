package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.vallenix.truman.activity.base.VideoActivity;

/**
 * The touches on the player: a tap shows or hides the bars, a horizontal swipe moves the play
 * position, a vertical one the volume. state is the kind of the last swipe: 0 none, 1 position,
 * 2 volume. A new touch first tells the screen that the last swipe is over.
 * <p>
 * Made on a view with a {@link GestureListener} (the mp4 player), it reports to the listener
 * instead: taps, a horizontal swipe as a share of the view's width, a vertical one on the left half
 * as brightness and on the right half as volume (shares of its height, up is positive), and the
 * end of a swipe when the finger lifts.
 */
public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    private final VideoActivity activity;
    public int state;

    public interface GestureListener {
        boolean onSingleTap();

        boolean onDoubleTap();

        void onHorizontalScroll(float relative);

        void onBrightnessScroll(float value);

        void onVolumeScroll(float value);

        void onScrollEnd();
    }

    private View view;
    private GestureListener listener;

    public GestureHandler(VideoActivity activity) {
        this.activity = activity;
    }

    public GestureHandler(View view, GestureListener listener) {
        this.activity = null;
        this.view = view;
        this.listener = listener;
    }

    /** Starts taking the view's touches. */
    public void enable() {
        GestureDetector detector = new GestureDetector(view.getContext(), this);
        view.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onScrollEnd();
            }
            return true;
        });
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return listener != null && listener.onDoubleTap();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (listener != null) {
            state = 0;
            return true;
        }
        if (state != 0) {
            activity.onVolumeScreenShown();
        }
        state = 0;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (listener != null) {
            return listener.onSingleTap();
        }
        VideoActivity.toggleFullscreenControls(activity);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null) {
            return false;
        }
        if (state == 0) {
            state = Math.abs(distanceX) > Math.abs(distanceY) ? 1 : 2;
        }
        if (listener != null) {
            if (state == 1) {
                listener.onHorizontalScroll((e2.getX() - e1.getX()) / view.getWidth());
            } else if (e1.getX() < view.getWidth() / 2f) {
                listener.onBrightnessScroll(distanceY / view.getHeight());
            } else {
                listener.onVolumeScroll(distanceY / view.getHeight());
            }
            return true;
        }
        if (state == 1) {
            activity.onSwipeProgress((e2.getX() - e1.getX()) / ScreenInfo.getDisplayInfo().getWidth());
        } else {
            activity.adjustVolume(distanceY);
        }
        return true;
    }
}
