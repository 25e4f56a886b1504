package unnamed;

/**
 * Takes one value, such as a state change or a click's result.
 */
public interface Consumer<T> {
    void accept(T t);
}
