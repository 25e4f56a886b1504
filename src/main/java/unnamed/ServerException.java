package unnamed;

/**
 * The server answered a request with an error status.
 */
public class ServerException extends HttpApiException {
    public ServerException(int statusCode, String message) {
        super(statusCode, message);
    }
}
