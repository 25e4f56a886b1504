package unnamed;

/**
 * Takes two values; the same as {@link sse}.
 */
public interface BiConsumer<T1, T2> extends sse<T1, T2> {
}
