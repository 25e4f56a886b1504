package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A stream of {@link vre} under the name the card views use for their timers; the items are
 * not held back, so there is no back-pressure to drop.
 */
public final class Flowable<T> {

    private final vre<T> source;

    private Flowable(vre<T> source) {
        this.source = source;
    }

    /** 0, 1, 2, ... every period, the first after the initial delay. */
    public static Flowable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return new Flowable<>(vre.Y(initialDelay, period, unit));
    }

    public Flowable<T> onBackpressureDrop() {
        return this;
    }

    public Flowable<T> subscribeOn(Executor executor) {
        return new Flowable<>(source.C0(executor));
    }

    public Flowable<T> observeOn(Executor executor) {
        return new Flowable<>(source.j0(executor));
    }

    public Disposable subscribe(xse<? super T> onNext, xse<? super Throwable> onError) {
        mse subscription = source.y0(onNext, onError);
        return new Disposable() {
            @Override
            public void dispose() {
                subscription.dispose();
            }

            @Override
            public boolean isDisposed() {
                return subscription.isDisposed();
            }
        };
    }
}
