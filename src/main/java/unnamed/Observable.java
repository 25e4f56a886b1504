package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A stream of items ({@link vre}) under the name some screens use, with the ticking source they
 * call.
 */
public abstract class Observable<T> extends vre<T> {

    /** 0, 1, 2, ... one each period, the first after one period, until disposed. */
    public static vre<Long> a0(long period, TimeUnit unit) {
        return Y(period, period, unit);
    }

    /**
     * A stream made by the given body, run once per subscription.
     */
    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        vre<T> body = w(emitter -> source.subscribe(emitter::onNext));
        return new Observable<T>() {
            @Override
            protected void subscribeActual(zxe<? super T> observer) {
                body.subscribe(observer);
            }
        };
    }

    /** 0, 1, 2, ... one each period, the first after one period, until disposed. */
    public static vre<Long> interval(long period, TimeUnit unit) {
        return a0(period, unit);
    }

    /** The one item, then the end. */
    public static <T> vre<T> just(T item) {
        return d0(item);
    }

    /** No item: the error at once. */
    public static <T> Observable<T> L(Throwable error) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(zxe<? super T> observer) {
                observer.onError(error);
            }
        };
    }

    /** The stream as an Observable. */
    public static <T> Observable<T> wrap(vre<T> source) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(zxe<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
