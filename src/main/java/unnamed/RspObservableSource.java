package unnamed;

/**
 * A source of API results that a stream is flat-mapped into (RspObservable is one).
 */
public interface RspObservableSource<T> extends yre<T> {
}
