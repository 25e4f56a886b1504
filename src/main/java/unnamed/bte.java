package unnamed;

/**
 * A function from one value to another, used by the {@link vre} operators.
 */
public interface bte<T, R> {

    R apply(T t) throws Exception;
}
