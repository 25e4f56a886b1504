/*
 * Checks and takes apart doubles: nonNegative clamps negative values to zero and rejects NaN, and
 * toSignificand returns the integer significand.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class DoubleUtils {

    public static double nonNegative(double x) {
        Preconditions.checkArgument(!Double.isNaN(x));
        return Math.max(x, 0.0);
    }
    
    public static long toSignificand(double x) {
        Preconditions.checkArgument(isNormal(x), "not a normal value");
        int exponent = Math.getExponent(x);
        long bits = Double.doubleToRawLongBits(x);
        bits &= 0x000fffffffffffffL;
        // Subnormals have no implicit leading bit, so their fraction is doubled instead. Otherwise
        // bit 52 is set; for example, 1.0 gives 2^52.
        return (exponent == Double.MIN_EXPONENT - 1)
                ? bits << 1
                : bits | 0x0010000000000000L;
    }

    public static boolean isNormal(double x) {
        // Returns true for every finite value, including zero and subnormals, and false only for
        // NaN and the infinities.
        return Math.getExponent(x) <= Double.MAX_EXPONENT;
    }
}
