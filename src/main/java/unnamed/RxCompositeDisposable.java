/*
 * Collects disposables and disposes them together. Once disposed it stays disposed, and any
 * disposable added later is disposed at once instead of being kept. Every method synchronizes on
 * the composite.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Several disposables disposed together.
 */
public class RxCompositeDisposable implements RxDisposable {
    private final List<RxDisposable> disposables = new ArrayList<>();
    private boolean disposed;

    public synchronized void add(RxDisposable disposable) {
        if (disposed) {
            disposable.dispose();
        } else {
            disposables.add(disposable);
        }
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
        for (RxDisposable disposable : disposables) {
            disposable.dispose();
        }
        // Clearing after disposing drops the references, so a second dispose call touches nothing.
        disposables.clear();
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }
}
