package com.core.lib.utils;

/**
 * Default values for possibly-null fields.
 */
public class DefaultV {

    // The text, or "" for null.
    public static String d(String value) {
        return value == null ? "" : value;
    }

    // The text as a long, 0 when it is null or not a number.
    public static long c(String value) {
        return StringParser.h(value);
    }
}
