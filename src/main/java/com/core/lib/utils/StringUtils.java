package com.core.lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for counts and amounts. formatNumber/formatCount/formatHot shorten large counts
 * ("12500" gives "1.25万"); formatAmount/formatDecimal give two decimals.
 */
public class StringUtils {

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String formatNumber(String count) {
        double value = StringParser.toDouble(count);
        if (Math.abs(value) < 10000) {
            // Below ten thousand only trailing zeros go: "9999.50" gives "9999.5".
            return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
        }
        // Truncated, not rounded: "123456" gives 12.3456 and then "12.34万"; "10000" gives 1.00,
        // which is stripped to "1万".
        return BigDecimal.valueOf(value / 10000).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    public static String formatNumber(long count) {
        return formatNumber(String.valueOf(count));
    }

    public static String formatCount(String count) {
        return formatNumber(count);
    }

    public static String formatHot(String count) {
        return formatNumber(count);
    }

    public static String formatAmount(String amount) {
        // BigDecimal.valueOf uses the double's shortest text, so "2.005" rounds half up to "2.01",
        // and "abc" gives "0.00".
        return BigDecimal.valueOf(StringParser.toDouble(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(String amount) {
        return formatAmount(amount);
    }
}
