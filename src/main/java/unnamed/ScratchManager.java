/*
 * Holds scratch drafts in an in-memory map keyed "qid_page", so question 12, page 3 is stored
 * under "12_3". save overwrites any draft under that key and always returns true. load returns
 * null when nothing was saved. Both synchronize on the single instance.
 */
package unnamed;

import android.util.Pair;

import com.vallenix.android.uni.data.question.ScratchPath;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each question page's scratch draft (scroll position, strokes, shown count) while the app runs.
 */
public class ScratchManager {
    private static final ScratchManager INSTANCE = new ScratchManager();
    /**
     * Each value pairs the scroll offsets (x, y) with the stroke array and the index of strokes
     * shown.
     */
    private final Map<String, Pair<Pair<Integer, Integer>, Pair<ScratchPath[], Integer>>> drafts = new HashMap<>();

    public static ScratchManager getInstance() {
        return INSTANCE;
    }

    public synchronized Pair<Pair<Integer, Integer>, Pair<ScratchPath[], Integer>> load(int qid, int page) {
        return drafts.get(qid + "_" + page);
    }

    public synchronized boolean save(int qid, int page, int scrollX, int scrollY, ScratchPath[] paths, int pathIndex) {
        drafts.put(qid + "_" + page, new Pair<>(new Pair<>(scrollX, scrollY), new Pair<>(paths, pathIndex)));
        return true;
    }
}
