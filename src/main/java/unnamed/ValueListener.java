package unnamed;

/**
 * Takes a value (a switch's new state).
 */
public interface ValueListener<T> {
    void accept(T value);
}
