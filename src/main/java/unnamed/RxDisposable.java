package unnamed;

/**
 * A subscription that can be stopped; same as {@link mse}.
 */
public interface RxDisposable {

    void dispose();

    boolean isDisposed();
}
