/*
 * Returns the value for a key that must be present. For a g2f map it delegates to j. For any other
 * map, a null value is returned only when the key exists; otherwise NoSuchElementException names
 * the key.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public class h2f {
    public h2f() {
    }

    public static final <K, V> V a(Map<K, ? extends V> map, K key) {
        j5f.e(map, "<this>");
        if (map instanceof g2f) {
            return (V) ((g2f) map).j(key);
        } else {
            Object answer = map.get(key);
            if (answer == null && !map.containsKey(key)) {
                throw new NoSuchElementException("Key " + key + " is missing in the map.");
            } else {
                return (V) answer;
            }
        }
    }
}
