/*
 * Functional interface that produces a value of type T on each call.
 */
package unnamed;

@FunctionalInterface
public interface ValueSupplier<T> {
	T get();
}
