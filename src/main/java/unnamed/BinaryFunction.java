package unnamed;

/**
 * A function of two values that throws nothing (the home tabs' switch guard: the tab manager and
 * the tab's name give whether the switch is stopped).
 */
public interface BinaryFunction<A, B, R> extends tse<A, B, R> {
    @Override
    R apply(A first, B second);
}
