package com.core.lib.utils;

/**
 * Default values for possibly-null fields.
 */
public class DefaultV {

    // The text, or "" for null.
    public static String d(String value) {
        return value == null ? "" : value;
    }
}
