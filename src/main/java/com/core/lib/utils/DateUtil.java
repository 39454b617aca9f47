package com.core.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text to and from milliseconds; text that does not parse gives 0.
 */
public class DateUtil {

    public static long parseToMillis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatMillis(long millis, String pattern) {
        return TimeUtils.formatTime(millis, pattern);
    }
}
