package unnamed;

import com.vallenix.android.business.question.data.accessory.Accessory;

import java.util.List;

/**
 * Finds a question's accessories by type.
 */
public class AccessoryUtils {

    /** The first accessory of the given type; null when there is none. */
    public static Accessory getAccessory(List<Accessory> accessories, int type) {
        if (accessories != null) {
            for (Accessory accessory : accessories) {
                if (accessory != null && accessory.getType() == type) {
                    return accessory;
                }
            }
        }
        return null;
    }
}
