package unnamed;

/**
 * The id an item is found by.
 */
public interface KeyExtractor {
    int extractKey(Object item);
}
