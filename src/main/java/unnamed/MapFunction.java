package unnamed;

/**
 * A function from one value to another ({@link bte}), under the name some screens use.
 */
public interface MapFunction<T, R> extends bte<T, R> {
}
