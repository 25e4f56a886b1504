package unnamed;

/**
 * Data that could not be decoded.
 */
public class DecodeException extends QrFormatException {
    public DecodeException(Throwable cause) {
        super(cause);
    }
}
