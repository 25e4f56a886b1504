package unnamed;

/**
 * A request callback that only handles the result.
 */
public abstract class BaseResultCallback<T> extends ApiCallback<T> {
}
