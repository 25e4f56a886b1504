package unnamed;

/**
 * Where a stream's body hands its values; {@link ObservableEmitter} is one.
 */
public interface Emitter<T> {
    void onNext(T value);
}
