package unnamed;

/**
 * A reply that could not be read.
 */
public class ResponseException extends RequestException {
    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
