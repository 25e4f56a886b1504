/*
 * Holds details in one process-wide map keyed "courseId/keypointId", so 5 and 17 give "5/17". put
 * and get synchronize on the instance.
 */
package unnamed;

import com.vallenix.android.uni.data.KeypointDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * Keypoint details fetched while the app runs, by course and keypoint.
 */
public class KeypointCache {
    private static final KeypointCache INSTANCE = new KeypointCache();
    private final Map<String, KeypointDetail> details = new HashMap<>();

    public static KeypointCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(int courseId, int keypointId, KeypointDetail detail) {
        // A later put for the same pair replaces the earlier detail, and nothing is ever removed.
        details.put(courseId + "/" + keypointId, detail);
    }

    public synchronized KeypointDetail get(int courseId, int keypointId) {
        return details.get(courseId + "/" + keypointId);
    }
}
