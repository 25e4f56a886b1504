package unnamed;

/**
 * The body of a {@link Call}: it hands its values to the emitter.
 */
public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
