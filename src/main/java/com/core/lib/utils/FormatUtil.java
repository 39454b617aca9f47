package com.core.lib.utils;

import android.widget.EditText;

/**
 * Phone number and SMS code formats of the sign-in screens.
 */
public class FormatUtil {

    /** Shows the typed phone number in groups of 3, 4 and 4 digits ("138 0013 8000"). */
    public static void formatPhoneNumber(EditText editText, CharSequence s, int start, int before) {
        String digits = s == null ? "" : s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(String.valueOf(s))) {
            editText.setText(formatted);
            editText.setSelection(formatted.length());
        }
    }

    /** A mainland number (area 86) is 11 digits starting with 1; others are 5 to 15 digits. */
    public static boolean isPhoneValid(String countryCode, String phone) {
        if (phone == null) {
            return false;
        }
        return "86".equals(countryCode) ? phone.matches("1\\d{10}") : phone.matches("\\d{5,15}");
    }

    /** An SMS code is digits only. */
    public static boolean isValidCode(String code) {
        return code != null && code.matches("\\d+");
    }
}
