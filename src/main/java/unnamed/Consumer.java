package unnamed;

/**
 * A callback that takes one value, such as a list's item or a share result.
 */
public interface Consumer<T> {
    void accept(T t);
}
