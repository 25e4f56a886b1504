package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.vallenix.truman.activity.base.VideoActivity;

/**
 * The touches on the player: a tap shows or hides the bars, a horizontal swipe moves the play
 * position, a vertical one the volume. state is the kind of the last swipe: 0 none, 1 position,
 * 2 volume. A new touch first tells the screen that the last swipe is over.
 */
public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    private final VideoActivity activity;
    public int state;

    public GestureHandler(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (state != 0) {
            activity.onVolumeScreenShown();
        }
        state = 0;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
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
        if (state == 1) {
            activity.onSwipeProgress((e2.getX() - e1.getX()) / ScreenInfo.getDisplayInfo().getWidth());
        } else {
            activity.adjustVolume(distanceY);
        }
        return true;
    }
}
