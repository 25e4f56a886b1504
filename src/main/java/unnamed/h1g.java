/*
 * Implements d by ignoring both arguments and returning null.
 */
package unnamed;

public final class h1g implements a1g {

    @Override
    public Object d(b1g collector, c3f callback) {
        return null;
    }
}
