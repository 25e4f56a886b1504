package unnamed;

/**
 * Turns a value into another (a step of a {@link Call}).
 */
public interface Function<T, R> {
    R apply(T t) throws Exception;
}
