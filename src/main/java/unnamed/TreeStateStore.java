/*
 * Saves a tree list's expanded node keys under a key such as buildKey("chapter", 12) =
 * "chapter_12" in the "tree_state" store. It reads them back as a set for setRoots, and the set is
 * empty when nothing was saved.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which nodes of a tree list were expanded, per tree key.
 */
public class TreeStateStore {
    public static String buildKey(String prefix, int courseId) {
        return prefix + "_" + courseId;
    }

    public static void save(String key, TreeListAdapter<?> adapter) {
        PrefUtils.putObject("tree_state", key, adapter.getExpandedKeys());
    }

    public static Set<String> load(String key) {
        Set<String> keys = PrefUtils.getObject("tree_state", key, new TypeToken<Set<String>>() {
        }.getType());
        return keys == null ? new HashSet<>() : keys;
    }
}
