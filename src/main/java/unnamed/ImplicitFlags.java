/*
 * Immutable pair of booleans; toString prints them in constructor order, so flagA true and flagB
 * false gives "implicit=[true, false]".
 */
package unnamed;

public class ImplicitFlags {
    public final boolean flagA;
    public final boolean flagB;

    public ImplicitFlags(boolean flagA, boolean flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public boolean getFlagB() {
        return flagB;
    }

    public boolean getFlagA() {
        return flagA;
    }

    @Override
    public String toString() {
        return "implicit=[" + flagA + ", " + flagB + "]";
    }
}
