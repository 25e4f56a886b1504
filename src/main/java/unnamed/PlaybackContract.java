package unnamed;

import com.vallenix.android.business.ke.data.MediaMeta;

import java.util.List;

/**
 * The player's controls: the view that shows the play state, position (in seconds), speed and
 * quality, and the listener that its buttons and seek bar drive.
 */
public interface PlaybackContract {
    interface PlaybackView {
        void setPlayVisible(boolean visible);

        void onProgressChanged(int currentProgress, int maxProgress);

        void onSpeedChanged(float speed);

        void onQualityChanged(List<MediaMeta> qualities, int current);

        void onTicksChanged(List<Integer> seconds);
    }

    interface PlaybackListener {
        void togglePlay();

        void setSpeed(float speed);

        float getSpeed();

        void onSeekStart();

        void seekTo(int seconds);

        void onSeekEnd();
    }
}
