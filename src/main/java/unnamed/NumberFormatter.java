package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numbers as short text: rounded half up to at most the given fraction digits, without trailing
 * zeros (8.50 gives "8.5", 10.0 gives "10"); and small counts in Chinese numerals, as question
 * numbers are shown ("第十二题").
 */
public final class NumberFormatter {
    private static final String DIGITS = "零一二三四五六七八九";

    /** n (0 to 99) in Chinese numerals: 1 一, 10 十, 12 十二, 20 二十, 35 三十五. */
    public static String toChineseNumeral(int n) {
        if (n < 10) {
            return String.valueOf(DIGITS.charAt(n));
        }
        return (n / 10 == 1 ? "" : String.valueOf(DIGITS.charAt(n / 10))) + "十" + (n % 10 == 0 ? "" : String.valueOf(DIGITS.charAt(n % 10)));
    }

    public static String format(float value, int maxFractionDigits) {
        return new BigDecimal(Float.toString(value)).setScale(maxFractionDigits, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
