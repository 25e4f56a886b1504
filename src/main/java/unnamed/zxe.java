package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observer of a {@link vre}. It is also the handle of its own subscription: disposing it
 * disposes everything it subscribed to, and it gets no events after that.
 */
public abstract class zxe<T> implements mse {

    private final List<mse> upstreams = new CopyOnWriteArrayList<>();
    private volatile boolean disposed;

    /**
     * Called with the handle of each upstream subscription before items arrive.
     */
    public void onSubscribe(mse d) {
        upstreams.add(d);
        if (disposed) {
            d.dispose();
        }
    }

    public abstract void onNext(T t);

    public abstract void onError(Throwable e);

    public abstract void onComplete();

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            for (mse d : upstreams) {
                d.dispose();
            }
            upstreams.clear();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
