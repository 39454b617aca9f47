package com.core.lib.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe defaults for bean fields: "" for text, an empty list for lists. orEmpty,
 * defaultString, nonNull, emptyIfNull, safeString and orDefault are the names callers use for
 * the text case; orEmpty also takes a list.
 */
public class DefaultV {

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String defaultString(String s) {
        return orEmpty(s);
    }

    public static String nonNull(String s) {
        return orEmpty(s);
    }

    public static String emptyIfNull(String s) {
        return orEmpty(s);
    }

    public static String safeString(String s) {
        return orEmpty(s);
    }

    public static String orDefault(String s) {
        return orEmpty(s);
    }

    /** s, or def when s is null or empty. */
    public static String orDefault(String s, String def) {
        return s == null || s.isEmpty() ? def : s;
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** Drops a trailing ".0" / zeros: "12.50" gives "12.5", "3.0" gives "3". */
    public static String formatNumber(String number) {
        return new java.math.BigDecimal(String.valueOf(StringParser.toDouble(number))).stripTrailingZeros().toPlainString();
    }
}
