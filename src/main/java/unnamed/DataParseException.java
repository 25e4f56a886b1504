package unnamed;

/**
 * Data that could not be read.
 */
public class DataParseException extends Exception {
    public DataParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
