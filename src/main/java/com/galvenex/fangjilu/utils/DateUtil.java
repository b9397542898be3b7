/*
 * Converts between date strings and timestamps using default-locale SimpleDateFormat patterns.
 */
package com.galvenex.fangjilu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 时间字符串（yyyy-MM-dd HH:mm，秒可有可无）转毫秒时间戳，无法解析时返回 0
     */
    public static long dateToStamp(String time) {
        try {
            // parse(String) need not consume the whole string, so trailing seconds are ignored.
            // Null or malformed input lands in the catch and yields 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 日期转 yyyy-MM-dd
     */
    public static String getDateStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
