package unnamed;

/**
 * A function of two values, such as a text's length limit and its current length.
 */
public interface IntPairPredicate<A, B, R> {
    R apply(A first, B second);
}
