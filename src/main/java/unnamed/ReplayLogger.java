/*
 * Writes one line under the replay tag for each load outcome, giving live and the episode id;
 * failures add the message.
 */
package unnamed;

/**
 * The replay screen's log of loading its episode.
 */
public class ReplayLogger {

    public static void logLoadFailed(boolean live, long episodeId, String message) {
        Logger.log("replay", "load failed, live:" + live + " episode:" + episodeId + " " + message);
    }

    public static void logLoadSuccess(boolean live, long episodeId) {
        Logger.log("replay", "loaded, live:" + live + " episode:" + episodeId);
    }
}
