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

    // The text as an int, 0 when it is null or not a number.
    public static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
