package unnamed;

/**
 * A request whose reply could not be used (unreadable data).
 */
public class RequestException extends RequestFailedException {

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
