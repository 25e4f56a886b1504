package unnamed;

/**
 * Takes a value (the callback of an animation's end).
 */
public interface is<T> {
    void accept(T value);
}
