package bluecard.register;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting for prices, distances, durations and points. A null value shows as 0. The type
 * also stands as the unused marker argument of the constructors that Kotlin's default arguments made.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** Up to two decimals with thousands separators: 1234.5 gives "1,234.5". */
    public static String format(Double value) {
        return pattern("#,##0.##", value);
    }

    /** Always two decimals: 45 gives "45.00". */
    public static String formatPrice(Double value) {
        return pattern("#,##0.00", value);
    }

    /** Points: up to two decimals, like format. */
    public static String formatAmount(double value) {
        return pattern("#,##0.##", value);
    }

    /** Whole numbers: 12.0 gives "12". */
    public static String formatNumber(Double value) {
        return pattern("#,##0", value);
    }

    private static String pattern(String pattern, Double value) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value == null ? 0.0 : value);
    }
}
