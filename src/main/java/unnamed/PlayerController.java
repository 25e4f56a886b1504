package unnamed;

import java.util.List;

/**
 * The replay screen as its bars see it: it turns the orientation, and its bottom bar shows the
 * play state, the position and length (seconds), the speed and the ticks on the seek bar.
 */
public interface PlayerController {
    void switchOrientation();

    interface BottomBar {
        void renderPlayState(boolean isPlaying);

        void renderProgress(int currSeconds, int totalSeconds);

        void renderSpeed(float speed);

        void renderTicks(List<Integer> ticks);
    }
}
