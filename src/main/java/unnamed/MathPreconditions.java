package unnamed;

import java.math.RoundingMode;

/**
 * The rounding checks of {@link DoubleMath}: a failed one throws ArithmeticException.
 */
final class MathPreconditions {

    /** The rounded value of x fits the result type. */
    static void checkInRangeForRoundingInputs(boolean inRange, double x, RoundingMode mode) {
        if (!inRange) {
            throw new ArithmeticException("rounded value is out of range for input " + x + " and rounding mode " + mode);
        }
    }

    /** Rounding mode UNNECESSARY was given for a value that needs rounding. */
    static void checkRoundingUnnecessary(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
