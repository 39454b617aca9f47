package com.core.lib.utils;

/**
 * Short counts for list rows: below 10000 as is, then in 万 with one decimal ("12500" gives "1.3万").
 */
public class NumberFormat {

    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1f万", count / 10000.0);
    }
}
