package unnamed;

/**
 * A function of two values, used by {@link vre#X0} to combine paired items.
 */
public interface tse<T1, T2, R> {

    R apply(T1 t1, T2 t2) throws Exception;
}
