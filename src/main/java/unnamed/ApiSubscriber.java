package unnamed;

import com.vallenix.android.retrofit.observer.ApiObserver;

/**
 * Observes a request's stream by its items (onNext) and its failure (onError).
 */
public abstract class ApiSubscriber<T> extends ApiObserver<T> {
}
