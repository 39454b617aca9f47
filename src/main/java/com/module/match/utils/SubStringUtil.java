/*
 * Truncates a string to at most length characters: null or empty input gives "", and a negative
 * length throws inside substring, which is logged and also gives "".
 */
package com.module.match.utils;

import android.text.TextUtils;

public class SubStringUtil {

    /**
     * 安全截取
     */
    public static String safeSubstring(String str, int length) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            } else if (str.length() <= length) {
                return str;
            } else {
                return str.substring(0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
