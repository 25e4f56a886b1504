package unnamed;

/**
 * Takes two values (a step of a {@link vre} stream's callbacks).
 */
public interface sse<T1, T2> {

    void accept(T1 first, T2 second) throws Exception;
}
