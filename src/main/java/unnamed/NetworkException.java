package unnamed;

/**
 * A request that got no reply (no connection, timeout).
 */
public class NetworkException extends ApiException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
