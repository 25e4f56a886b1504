package unnamed;

import java.math.RoundingMode;

public final class DoubleMath {

  /**
   * Returns {@code true} if {@code x} represents a mathematical integer.
   */
  public static boolean isMathematicalInteger(double x) {
    // Requires 52 minus the trailing zeros of DoubleUtils.toSignificand(x) to be at most the binary exponent. The x ==
    // 0.0 check comes first because getExponent(0.0) is -1023.
    return DoubleUtils.isNormal(x)
        && (x == 0.0
        ||  52 - Long.numberOfTrailingZeros(DoubleUtils.toSignificand(x)) <= Math.getExponent(x));
  }

  public static double roundIntermediate(double x, RoundingMode mode) {
    if (!DoubleUtils.isNormal(x)) {
      throw new ArithmeticException("input is infinite or NaN");
    }
    switch (mode) {
      case UNNECESSARY:
        MathPreconditions.checkRoundingUnnecessary(isMathematicalInteger(x));
        return x;
      case FLOOR:
        if (x >= 0.0 || isMathematicalInteger(x)) {
          return x;
        } else {
          // (long) x truncates toward zero, so negative values step down one more. For example,
          // -2.5 becomes -2 and then -3.
          return (long) x - 1;
        }
      case CEILING:
        if (x <= 0.0 || isMathematicalInteger(x)) {
          return x;
        } else {
          return (long) x + 1;
        }
      case DOWN:
        return x;
      case UP:
        if (isMathematicalInteger(x)) {
          return x;
        } else {
          return (long) x + (x > 0 ? 1 : -1);
        }
      case HALF_EVEN:
        return Math.rint(x);
      case HALF_UP:
        {
          double z = Math.rint(x);
          if (Math.abs(x - z) == 0.5) {
            // A tie moves away from zero: 2.5 gives 3.0 and -2.5 gives -3.0.
            return x + Math.copySign(0.5, x);
          } else {
            return z;
          }
        }
      case HALF_DOWN:
        {
          double z = Math.rint(x);
          if (Math.abs(x - z) == 0.5) {
            return x;
          } else {
            return z;
          }
        }
    }
    throw new AssertionError();
  }

  /**
   * Returns the {@code long} value that is equal to {@code x} rounded with the specified rounding
   * mode.
   *
   * @throws ArithmeticException if {@code x} is infinite or NaN
   */
  public static long roundToLong(double x, RoundingMode mode) {
    double z = roundIntermediate(x, mode);
    // 9.223372036854776E18 is 2^63, so z must lie in [-2^63, 2^63) to fit in a long.
    MathPreconditions.checkInRangeForRoundingInputs(
        -9.223372036854776E18 - z < 1.0 & z < 9.223372036854776E18,
        x,
        mode);
    return (long) z;
  }

  static {
    Math.log(2.0);
  }
}
