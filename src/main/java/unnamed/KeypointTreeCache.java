package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.Keypoint;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps keypoint trees (stored, per key prefix, course and tree name), which rows of a tree list
 * are expanded (stored, per key), and scroll positions of tree lists (in memory, per name).
 */
public class KeypointTreeCache {
    private static final KeypointTreeCache INSTANCE = new KeypointTreeCache();
    private static final Map<String, int[]> POSITIONS = new HashMap<>();

    private SharedPreferences preferences;

    public static KeypointTreeCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("keypoint_tree_cache", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * The key of a screen's tree for a course: "portal.GwyHomeActivity" and 3 give
     * "portal.GwyHomeActivity_3".
     */
    public static String buildKey(String name, int courseId) {
        return name + "_" + courseId;
    }

    private static String treeKey(String prefix, int courseId, String treeName) {
        return "tree_" + prefix + "_" + courseId + "_" + treeName;
    }

    public void putKeypoints(String prefix, int courseId, String treeName, List<Keypoint> keypoints) {
        prefs().edit().putString(treeKey(prefix, courseId, treeName), GsonProvider.toJson(keypoints)).apply();
    }

    /**
     * Null when no tree is stored.
     */
    public List<Keypoint> getKeypoints(String prefix, int courseId, String treeName) {
        String json = prefs().getString(treeKey(prefix, courseId, treeName), null);
        return json == null ? null : GsonProvider.get().<List<Keypoint>>fromJson(json, new TypeToken<List<Keypoint>>() {
        }.getType());
    }

    public void saveExpandState(String key, KeypointTreeAdapter adapter) {
        Set<String> ids = new HashSet<>();
        for (Integer id : adapter.getExpandedIds()) {
            ids.add(String.valueOf(id));
        }
        prefs().edit().putStringSet("expand_" + key, ids).apply();
    }

    public Set<Integer> getExpandState(String key) {
        Set<Integer> ids = new HashSet<>();
        for (String id : prefs().getStringSet("expand_" + key, new HashSet<String>())) {
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    public static void savePosition(String name, ListView listView) {
        View first = listView.getChildAt(0);
        POSITIONS.put(name, new int[]{listView.getFirstVisiblePosition(), first == null ? 0 : first.getTop()});
    }

    /**
     * Scrolls the list back to the saved position, if one is saved.
     */
    public static void restorePosition(String name, ListView listView) {
        int[] position = POSITIONS.get(name);
        if (position != null) {
            listView.setSelectionFromTop(position[0], position[1]);
        }
    }

    public static void clearPosition(String name) {
        POSITIONS.remove(name);
    }
}
