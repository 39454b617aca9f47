package com.core.lib.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe defaults for bean fields: "" for text, an empty list for lists. d, orEmpty,
 * defaultString, nonNull, emptyIfNull, safeString and orDefault are the names callers use for
 * the text case, a for the list case and c for text read as a long.
 */
public class DefaultV {

    public static String d(String s) {
        return s == null ? "" : s;
    }

    public static String orEmpty(String s) {
        return d(s);
    }

    public static String defaultString(String s) {
        return d(s);
    }

    public static String nonNull(String s) {
        return d(s);
    }

    public static String emptyIfNull(String s) {
        return d(s);
    }

    public static String safeString(String s) {
        return d(s);
    }

    public static String orDefault(String s) {
        return d(s);
    }

    /** s, or def when s is null or empty. */
    public static String orDefault(String s, String def) {
        return s == null || s.isEmpty() ? def : s;
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return a(list);
    }

    public static <T> List<T> a(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static long c(String s) {
        return StringParser.toLong(s);
    }

    /** Drops a trailing ".0" / zeros: "12.50" gives "12.5", "3.0" gives "3". */
    public static String formatNumber(String number) {
        return new java.math.BigDecimal(String.valueOf(StringParser.toDouble(number))).stripTrailingZeros().toPlainString();
    }
}
