package unnamed;

/**
 * Where the body of a {@link Call} hands its values.
 */
public interface ObservableEmitter<T> {
    void onNext(T value);
}
