package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The room engine's event log: each line names the room, the kind of video and the event. The
 * last lines are kept, for the engine to ask for them (LogUploader).
 */
public class VideoLogger {
    private static final int KEPT = 500;
    private static final ArrayDeque<String> lines = new ArrayDeque<>();

    public static void log(long roomId, String videoType, String event, String detail) {
        String line = String.format("room:%s type:%s %s %s", roomId, videoType, event, detail);
        Logger.log("video", line);
        synchronized (lines) {
            if (lines.size() == KEPT) {
                lines.removeFirst();
            }
            lines.addLast(line);
        }
    }

    public static List<String> lines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }
}
