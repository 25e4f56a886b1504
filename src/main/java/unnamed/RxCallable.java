package unnamed;

import java.util.concurrent.Callable;

/**
 * A stream of the one value that a callable computes when it is subscribed; what it throws is the
 * stream's error.
 */
public class RxCallable {
    public static <T> vre<T> create(Callable<T> callable) {
        return vre.w(emitter -> {
            emitter.onNext(callable.call());
            emitter.onComplete();
        });
    }
}
