package unnamed;

import com.vallenix.android.business.question.data.accessory.Accessory;

import java.util.List;

/**
 * Reads a question's accessories.
 */
public final class AccessoryRender {

    private AccessoryRender() {
    }

    /** The option texts of a choice question: those of its first accessory that has options; null when none has. */
    public static String[] l(List<Accessory> accessories) {
        if (accessories != null) {
            for (Accessory accessory : accessories) {
                if (accessory.options != null) {
                    return accessory.options;
                }
            }
        }
        return null;
    }
}
