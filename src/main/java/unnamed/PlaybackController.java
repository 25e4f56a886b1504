package unnamed;

import android.app.Activity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A screen's media playback switch: turning it off (while a menu or dialog covers its pages) stops
 * the shared player. One controller per screen.
 * <p>
 * Made for an mp4 episode (its course, id, lecture and lecture type), it tells the player's top bar
 * the episode to play once the player has loaded it.
 */
public class PlaybackController {
    private EpisodeSource<Episode> episodeSource;
    private TopBarContract.Listener listener;
    public String keCourse;
    public long episodeId;
    public long bizId;
    public int bizType;

    public PlaybackController() {
    }

    public PlaybackController(FbActivity host, PlayerContext player, TopBarContract.Listener listener,
            EpisodeSource<Episode> episodeSource, String keCourse, long episodeId, long bizId, int bizType) {
        this.listener = listener;
        this.episodeSource = episodeSource;
        this.keCourse = keCourse;
        this.episodeId = episodeId;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    public void start() {
        episodeSource.observe(listener::onEpisodeReady);
    }
    private static final Map<Activity, PlaybackController> CONTROLLERS = new WeakHashMap<>();

    public static synchronized PlaybackController from(Activity activity) {
        PlaybackController controller = CONTROLLERS.get(activity);
        if (controller == null) {
            controller = new PlaybackController();
            CONTROLLERS.put(activity, controller);
        }
        return controller;
    }

    public static PlaybackController get(Activity activity) {
        return from(activity);
    }

    public void setEnabled(boolean enabled) {
        if (!enabled) {
            PlayerManager.getInstance().stop();
        }
    }
}
