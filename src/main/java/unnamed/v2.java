package unnamed;

/**
 * A callback that turns a value into a result, such as a card load's success or error handler.
 */
public interface v2<T, R> {
    R apply(T t);
}
