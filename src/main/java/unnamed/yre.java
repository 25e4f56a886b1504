package unnamed;

/**
 * Anything an observer can subscribe to; {@link vre} is the one implementation.
 */
public interface yre<T> {

    void subscribe(zxe<? super T> observer);
}
