package unnamed;

/**
 * A request given up before its reply came (the waiting thread was interrupted).
 */
public class RequestAbortedException extends ApiException {
    public RequestAbortedException(String message, Throwable cause) {
        super(message, cause);
    }
}
