package unnamed;

/**
 * Gets the result of a request (see DataRequest) on the main thread: onSuccess with the reply,
 * onFailure with the error, onConflict when the server holds a newer version (status 409).
 */
public abstract class RequestCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(ApiException e);

    /**
     * The server refused the change because its copy is newer; by default a failure.
     */
    protected void onConflict() {
        onFailure(new HttpApiException(409, "conflict"));
    }
}
