package unnamed;

/**
 * Takes the one result of a {@link Call}.
 */
public interface Consumer3<T> extends xse<T> {
    void accept(T t) throws Exception;
}
