/*
 * Turns server text into numbers without throwing: each parser trims, treats null or empty text as
 * the default, and catches any parse error into that default. toInt goes through Double, so
 * decimals are cut toward zero; toLong tries an exact long first and falls back to the double
 * path. toColor and encrypt follow the same fail-to-default rule.
 */
package com.core.lib.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lenient text-to-number parsing: blank or malformed text gives 0 (or the given default).
 * toInt/parse/parseInt and toLong/parseLong are the names different callers use.
 */
public class StringParser {

    public static int toInt(String s) {
        try {
            // Going through Double, "3.9" gives 3 and "-3.9" gives -3; a value past the int range
            // saturates, so "1e10" gives Integer.MAX_VALUE.
            return TextUtils.isEmpty(s) ? 0 : (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String s, int defValue) {
        try {
            return TextUtils.isEmpty(s) ? defValue : (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static int parse(String s) {
        return toInt(s);
    }

    public static int parseInt(String s) {
        return toInt(s);
    }

    public static long toLong(String s) {
        try {
            // Exact for long digit strings beyond a double's precision; "12.7" throws here and the
            // fallback gives 12.
            return TextUtils.isEmpty(s) ? 0L : Long.parseLong(s.trim());
        } catch (Exception e) {
            // Text that still does not parse, like "abc" or blanks, ends as 0 through
            // parseDouble's default.
            return (long) toDouble(s);
        }
    }

    public static long parseLong(String s) {
        return toLong(s);
    }

    public static long parseLong(String s, long defValue) {
        try {
            return TextUtils.isEmpty(s) ? defValue : Long.parseLong(s.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static double parseDouble(String s, double defValue) {
        try {
            return TextUtils.isEmpty(s) ? defValue : Double.parseDouble(s.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static double parseDouble(String s) {
        return parseDouble(s, 0);
    }

    public static double toDouble(String s) {
        return parseDouble(s, 0);
    }

    public static float toFloat(String s) {
        return (float) parseDouble(s, 0);
    }

    public static float parseNumber(String s) {
        return toFloat(s);
    }

    /** A colour like "#FF8800" or "#80FF8800"; defColor when it does not parse. */
    public static int toColor(String s, int defColor) {
        try {
            // Color.parseColor throws on null or unknown text, which lands in the default.
            return Color.parseColor(s);
        } catch (Exception e) {
            return defColor;
        }
    }

    /** AES (ECB, PKCS5) of text under key, Base64 without line breaks; "" on failure. */
    public static String encrypt(String text, String key) {
        try {
            byte[] k = new byte[16];
            byte[] kb = key.getBytes("UTF-8");
            // The key's UTF-8 bytes are cut or zero-padded to 16 bytes, so the cipher is always
            // AES-128.
            System.arraycopy(kb, 0, k, 0, Math.min(kb.length, 16));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
