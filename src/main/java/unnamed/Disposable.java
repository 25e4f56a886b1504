package unnamed;

/**
 * A handle on something running that can be stopped: dispose() stops it.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
