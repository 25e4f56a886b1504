package unnamed;

/**
 * A reply with an error status.
 */
public class HttpApiException extends ApiException {
    public final int statusCode;
    /**
     * The same status, under the name the lecture screens read.
     */
    public final int code;
    /**
     * The reply's status line and Location headers, when the reply came from BaseApi.
     */
    public org.apache.http.HttpResponse response;

    public HttpApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.code = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
