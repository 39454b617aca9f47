/*
 * Null input gives "", and input of an unsuitable length comes back unchanged.
 */
package com.core.lib.utils;

import android.text.TextUtils;

/**
 * Phone numbers for display.
 */
public class DigitUtil {

    /** "13800000001" -> "138 0000 0001". */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /** "13800000001" -> "138****0001". */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        // Eight digits "12345678" give "123****5678": the first three and last four are kept and
        // any middle digits vanish.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
