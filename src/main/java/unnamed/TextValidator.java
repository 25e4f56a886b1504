package unnamed;

/**
 * Whether a text typed to be sent says anything.
 */
public class TextValidator {

    /** Only spaces and line breaks. */
    public static boolean isInvalid(String text) {
        return text.trim().isEmpty();
    }
}
