package unnamed;

/**
 * A function of two values, such as a text's length limit and its current length, or two responses
 * paired by {@link vre#X0}.
 */
public interface IntPairPredicate<A, B, R> extends tse<A, B, R> {
    R apply(A first, B second) throws Exception;
}
