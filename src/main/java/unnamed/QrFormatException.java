package unnamed;

/**
 * A scanned code that cannot be read as an exercise's QR code (see DecodeException).
 */
public class QrFormatException extends Exception {
    public QrFormatException(Throwable cause) {
        super(cause);
    }
}
