/*
 * Casts the item, so an item that is not a Keypoint throws ClassCastException.
 */
package unnamed;

import com.vallenix.android.uni.data.Keypoint;

/**
 * A keypoint's id.
 */
public class KeypointIdExtractor implements KeyExtractor {
    @Override
    public int extractKey(Object item) {
        return ((Keypoint) item).getId();
    }
}
