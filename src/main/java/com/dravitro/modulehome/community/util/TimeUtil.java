package com.dravitro.modulehome.community.util;

import com.core.lib.utils.DateUtil;
import com.core.lib.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text to and from dates; text that does not parse gives null (or 0 ms).
 */
public class TimeUtil {

    public static Date parseDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return TimeUtils.format(date, pattern);
    }

    public static long parseMillis(String pattern, String time) {
        return DateUtil.parseToMillis(time, pattern);
    }
}
