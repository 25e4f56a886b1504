package unnamed;

/**
 * A source of items ({@link yre}) under the name some screens use.
 */
public interface ObservableSource<T> extends yre<T> {
}
