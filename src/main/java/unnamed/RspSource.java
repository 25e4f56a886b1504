package unnamed;

/**
 * A source of API results ({@link ObservableSource}), the type the chained steps hand on.
 */
public interface RspSource<T> extends ObservableSource<T> {
}
