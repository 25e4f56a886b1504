package unnamed;

import com.vallenix.android.videoplayer.FbVideoPlayerView;

/** The players' listeners. */
public final class VideoPlayerUtils {

    private VideoPlayerUtils() {
    }

    /** Stops the callback hearing of the end of playback, on whichever player it was given to. */
    public static void detachListener(FbVideoPlayerView.VideoCallback callback) {
        for (FbVideoPlayerView player : FbVideoPlayerView.PlayerManager.getInstance().getPlayers()) {
            player.removeCallback(callback);
        }
    }
}
