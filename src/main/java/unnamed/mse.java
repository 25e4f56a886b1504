package unnamed;

/**
 * A handle on a running subscription of a {@link vre}: dispose() stops it, and no more events
 * reach the observer afterwards.
 */
public interface mse extends RxDisposable {

    void dispose();

    boolean isDisposed();
}
