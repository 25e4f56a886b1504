package unnamed;

/**
 * What a {@link xre} source pushes its items into.
 */
public interface wre<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
