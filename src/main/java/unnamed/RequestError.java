package unnamed;

/**
 * A request the server refused: its HTTP status and the reply.
 */
public class RequestError {
    public final int statusCode;
    public final String message;

    public RequestError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}
