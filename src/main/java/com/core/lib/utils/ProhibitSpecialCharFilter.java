/*
 * As an InputFilter it rewrites each edit before it lands; Character.isLetterOrDigit also passes
 * non-Latin letters such as Chinese.
 */
package com.core.lib.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only letters and digits, and at most maxLength characters in the field.
 */
public class ProhibitSpecialCharFilter implements InputFilter {

    public final int maxLength;

    public ProhibitSpecialCharFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (Character.isLetterOrDigit(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        // Room is maxLength minus the text that stays: with maxLength 6, dest "abcd" and "x!yz"
        // typed at the end, kept is "xyz", room is 2, and "xy" is inserted.
        int room = Math.max(0, maxLength - (dest.length() - (dend - dstart)));
        if (kept.length() == end - start && kept.length() <= room) {
            // null tells the framework to keep the input unchanged.
            return null;
        }
        return kept.substring(0, Math.min(room, kept.length()));
    }
}
