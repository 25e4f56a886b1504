package unnamed;

/**
 * Hears a page of a list request: the page's items, or the failure.
 */
public interface ListCallback {
    void onSuccess(Object result);

    void onFailed(ApiException e);

    /**
     * The screen part that hosts such a list.
     */
    interface Listener {
    }
}
