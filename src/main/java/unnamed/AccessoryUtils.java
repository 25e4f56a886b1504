package unnamed;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.TranslationAccessory;
import com.vallenix.android.question.common.data.Solution;

import java.util.Arrays;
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

    /** The first accessory of the given type; null when there is none. */
    public static Accessory findAccessory(Accessory[] accessories, int type) {
        return accessories == null ? null : getAccessory(Arrays.asList(accessories), type);
    }

    /** The labelled accessory of the given label; null when there is none. */
    public static LabelContentAccessory findLabel(Accessory[] accessories, String label) {
        if (accessories != null) {
            for (Accessory accessory : accessories) {
                if (accessory instanceof LabelContentAccessory && label.equals(((LabelContentAccessory) accessory).getLabel())) {
                    return (LabelContentAccessory) accessory;
                }
            }
        }
        return null;
    }

    public static LabelContentAccessory findLabelContent(Accessory[] accessories, String label) {
        return findLabel(accessories, label);
    }

    /** The translation among a material's accessories; null without material or translation. */
    public static TranslationAccessory findTranslation(Solution.Material material) {
        if (material != null && material.accessories != null) {
            for (Accessory accessory : material.accessories) {
                if (accessory instanceof TranslationAccessory) {
                    return (TranslationAccessory) accessory;
                }
            }
        }
        return null;
    }
}
