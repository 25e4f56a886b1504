package unnamed;

/**
 * Data that could not be decoded.
 */
public class DecodeException extends Exception {
    public DecodeException(Throwable cause) {
        super(cause);
    }
}
