package com.core.lib.utils;

/**
 * Lenient number parsing of server text.
 */
public class StringParser {

    // The text as a long, 0 when it is null or not a number.
    public static long h(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
