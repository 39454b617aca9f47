package com.dravitro.modulehome.community.util;

import android.content.Context;

/**
 * Counts as the community pages show them: up to 9999 as is, then in units of 万 (10000).
 */
public class CommondUtil {

    public static String formatCount(int count, Context context) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.ROOT, "%.1f万", count / 10000f);
    }

    public static String formatReplyCount(int count, Context context) {
        return formatCount(count, context);
    }
}
