package unnamed;

/**
 * A callback that takes one value, used by the {@link vre} subscribe methods.
 */
public interface xse<T> {

    void accept(T t) throws Exception;
}
