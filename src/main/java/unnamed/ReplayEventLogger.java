package unnamed;

import com.vallenix.android.business.ke.data.Episode;

/**
 * The replay screen's analytics events: the event, its target, the episode, the play type and the
 * screen type (landscape or portrait).
 */
public class ReplayEventLogger {

    public static void logEvent(Episode episode, String event, String target, int playType, int screenType) {
        EventTracker.getInstance().addParam("target", target).addParam("episode", episode.getId())
                .addParam("course", episode.getKePrefix()).addParam("play_type", playType)
                .addParam("screen_type", screenType).report(event);
    }
}
