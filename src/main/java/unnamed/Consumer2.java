package unnamed;

/**
 * Takes a value; the same as {@link Consumer}.
 */
public interface Consumer2<T> extends Consumer<T> {
}
