/*
 * Small split and number helpers shared by the parsers, which treat empty input and unparsable
 * numbers leniently.
 */
package com.module.match.data.parser;

import android.text.TextUtils;

public class ParserUtil {
    public static String[] split(String source, String split) {
        String[] array = null;
        if (!TextUtils.isEmpty(source)) {
            if (!TextUtils.isEmpty(split)) {
                // A limit of -1 keeps trailing empty fields, so "a|b||" split on the escaped
                // vertical line yields four items; an empty source returns null instead of an
                // array.
                array = source.split(split, -1);
            } else {
                array = new String[1];
                array[0] = source;
            }
        }
        return array;
    }

    public static float toFloat(String str) {
        float i = 0;
        if (!TextUtils.isEmpty(str.trim())) {
            try {
                i = Float.parseFloat(str);
            } catch (NumberFormatException e) {
                // not a number, keep 0
            }
        }
        return i;
    }

    /**
     * Returns 0 for blank or non-integer text, for example "12.5" or "x".
     */
    public static int toInt(String str) {
        int i = 0;
        if (!TextUtils.isEmpty(str.trim())) {
            try {
                i = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                // not a number, keep 0
            }
        }
        return i;
    }
}
