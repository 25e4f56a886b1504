package unnamed;

import android.view.View;

import java.util.Map;

/**
 * Named usage events with their attributes, written to the log like {@link EventTracker}'s.
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(View view, String event, Map<String, Object> attrs) {
        Logger.log("event", event + " " + attrs);
    }
}
