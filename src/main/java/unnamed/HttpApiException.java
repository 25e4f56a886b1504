package unnamed;

/**
 * A reply with an error status.
 */
public class HttpApiException extends ApiException {
    public final int statusCode;

    public HttpApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
