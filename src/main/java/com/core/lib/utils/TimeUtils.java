package com.core.lib.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the device's time zone. parseDate reads a match time (epoch millis, or
 * "yyyy-MM-dd HH:mm:ss"), formatDate gives its "yyyy-MM-dd" date and getTodayDate today's.
 */
public class TimeUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A match's kick-off clock, "HH:mm". */
    public static String formatTime(long millis) {
        return formatTime(millis, "HH:mm");
    }

    /** A match time as sent (epoch millis or "yyyy-MM-dd HH:mm:ss") in millis, 0 when unreadable. */
    public static long formatTime(String time) {
        Date date = parseDate(time);
        return date == null ? 0L : date.getTime();
    }

    public static String millisToString(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            if (TextUtils.isDigitsOnly(time)) {
                return new Date(Long.parseLong(time));
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return format(date, DATE_FORMAT);
    }

    public static String getTodayDate() {
        return formatDate(new Date());
    }
}
