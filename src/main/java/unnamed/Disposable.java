package unnamed;

/**
 * A running subscription ({@link mse}) under the name the card views keep it.
 */
public interface Disposable extends mse {
}
