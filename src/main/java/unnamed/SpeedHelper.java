/*
 * Turns the speed list into a float array and reorders it in place, sorting ascending and then
 * reversing, which puts the fastest first.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The speed list's values: taken from the configured speeds, shown fastest first.
 */
public class SpeedHelper {

    public static float[] toArray(List<Float> speeds) {
        float[] values = new float[speeds.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = speeds.get(i);
        }
        return values;
    }

    public static void reorder(float[] values) {
        Arrays.sort(values);
        // Swaps the ends moving toward the middle. For example, 1.0, 1.5, 2.0 becomes 2.0, 1.5,
        // 1.0; with an odd count the middle value stays put.
        for (int i = 0, j = values.length - 1; i < j; i++, j--) {
            float t = values[i];
            values[i] = values[j];
            values[j] = t;
        }
    }
}
