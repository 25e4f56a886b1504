package unnamed;

/**
 * Where the body of a {@link Call} hands its values.
 */
public interface ObservableEmitter<T> extends Emitter<T> {
}
