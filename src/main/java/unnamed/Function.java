package unnamed;

/**
 * Turns a value into another (a step of a {@link Call}).
 */
public interface Function<T, R> extends bte<T, R> {
    @Override
    R apply(T t) throws Exception;
}
