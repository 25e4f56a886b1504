package unnamed;

/**
 * A request sent on the calling thread whose reply could not be read.
 */
public class SyncCallException extends RequestException {

    public SyncCallException(String message, Throwable cause) {
        super(message, cause);
    }
}
