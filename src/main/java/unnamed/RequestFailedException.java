package unnamed;

/**
 * A request that did not bring a usable result.
 */
public class RequestFailedException extends Exception {
    public RequestFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
