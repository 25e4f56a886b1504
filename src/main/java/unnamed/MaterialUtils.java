package unnamed;

/**
 * Handouts' keys.
 */
public class MaterialUtils {

    /**
     * The key by which the server gives a handout's file (its material id).
     */
    public static String getFile(String materialId) {
        return materialId;
    }
}
