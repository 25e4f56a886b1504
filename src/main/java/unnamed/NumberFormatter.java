package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numbers as short text: rounded half up to at most the given fraction digits, without trailing
 * zeros (8.50 gives "8.5", 10.0 gives "10").
 */
public final class NumberFormatter {

    public static String format(float value, int maxFractionDigits) {
        return new BigDecimal(Float.toString(value)).setScale(maxFractionDigits, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
