/*
 * Sign and format helpers for odds text. Each treats any character in the CJK Unified Ideographs
 * range as label text, which is either returned as is or judged not a number. toggleSign relies on
 * stripTrailingZeros2 to normalise a value before flipping its sign.
 */
package com.module.match.data.parser;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YaPanTransformation {

    /**
     * 是否非负数
     */
    public static boolean isNonNegativeNumber(String pl) {
        if (TextUtils.isEmpty(pl)) return false;

        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(pl);
        if (matcher.find()) {
            return false;
        }
        // Other non-numeric text makes parseFloat throw a NumberFormatException to the caller.
        return !(Float.parseFloat(pl) < 0f);
    }

    /**
     * 取绝对值
     */
    public static String absValue(String pl) {
        try {
            if (TextUtils.isEmpty(pl)) {
                return "";
            }

            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
            Matcher matcher = pattern.matcher(pl);
            if (matcher.find()) {
                return pl;
            }

            // Example: "-0.25" returns "0.25"; text that parseFloat rejects is caught and gives
            // "".
            float v = Float.parseFloat(pl);
            if (v < 0f) {
                return "" + (0 - v);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return pl;
    }

    public static String stripTrailingZeros2(String num) {
        try {
            if (TextUtils.isEmpty(num)) {
                return "-";
            }

            // Example: "2.500" becomes "2.5" and "100" stays "100", since toPlainString avoids the
            // exponent form; unparsable text is returned unchanged.
            BigDecimal b = new BigDecimal(num);
            num = b.stripTrailingZeros().toPlainString();
        } catch (Exception ignored) {
        }
        return num;
    }

    public static String toggleSign(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "-";
            }

            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                return value;
            }

            if (value.equals("0") || value.equals("-0") || value.equals("0.0")) {
                return "0";
            }

            // Zero written any other way, such as "0.00", normalises to a zero signum and returns
            // "0" rather than "-0".
            try {
                Float.parseFloat(value);
                value = stripTrailingZeros2(value);
                if (new BigDecimal(value).signum() == 0) {
                    return "0";
                }
            } catch (Exception ignored) {
            }

            // Example: "-1.50" is stripped to "-1.5" and returns "1.5"; text that fails parsing,
            // like "abc", skips normalising and becomes "-abc".
            if (value.startsWith("-")) {
                return value.substring(1);
            }
            return "-" + value;
        } catch (Exception e) {
            return value;
        }
    }
}
