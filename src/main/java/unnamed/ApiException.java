package unnamed;

/**
 * A request of the course app that failed: no reply, an error status or an unreadable reply.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
