/*
 * Implements emit by ignoring its value and callback and returning null.
 */
package unnamed;

public final class h2g implements b1g<Object> {

    @Override
    public Object emit(Object o, c3f callback) {
        return null;
    }
}
