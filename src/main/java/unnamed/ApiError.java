package unnamed;

/**
 * A failed request as a list callback hears it.
 */
public class ApiError extends ApiException {

    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }
}
