package unnamed;

/**
 * The handouts folder can't be had (no writable storage).
 */
public class MaterialFileException extends Exception {

    public MaterialFileException(String message) {
        super(message);
    }
}
