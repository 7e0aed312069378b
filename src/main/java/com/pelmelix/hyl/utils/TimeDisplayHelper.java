/*
 * Formats and parses times with a new SimpleDateFormat per call, in Locale.CHINA and the default
 * time zone. Inputs are milliseconds throughout, while dateToTimestamp returns seconds.
 * processTimeDisplay builds relative labels by comparing formatted day and year strings, stepping
 * back with Calendar only to find yesterday.
 */
package com.pelmelix.hyl.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示格式
 */
public class TimeDisplayHelper {

    private static final long minute = 60 * 1000L;
    private static final long hour = 60 * minute;

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为秒级时间戳，解析失败返回 0
     */
    public static long dateToTimestamp(String date) {
        try {
            // getTime is in milliseconds, and integer division drops the sub-second part.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 毫秒时间 → "yyyy-MM-dd HH:mm"
     */
    public static String displayVehicleTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * (base + time) 毫秒所在日期 → "yyyy-MM-dd"
     */
    public static String etcYearMouthDay(long base, long time) {
        // The two arguments are simply added together before formatting.
        return format("yyyy-MM-dd", base + time);
    }

    /**
     * (base + time) 毫秒所在日期之后 days 天 → "yyyy-MM-dd"
     */
    public static String etcYearMouthDayAfter(long base, long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(base + time);
        // Calendar.add carries into the month and year: one day after the last day of a month is
        // the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyy-MM-dd", calendar.getTimeInMillis());
    }

    /**
     * 小时（0-23）
     */
    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → "yyyy-MM-dd HH:mm"，无法解析时原样返回
     */
    public static String getTime(String time) {
        try {
            // Every exception is caught, so a null input also comes back as it was (null).
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String getTimeFormat(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * 纯数字日期 "yyyyMMdd"（用于与证件有效期比较）
     */
    public static String getTimeYearMonthDay(long time) {
        return format("yyyyMMdd", time);
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String getTimeYearMonthDay2(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getTimeYearMonthDay3(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * 相对时间：刚刚 / x分钟前 / 今天 HH:mm / 昨天 HH:mm / MM-dd HH:mm / yyyy-MM-dd
     */
    public static String processTimeDisplay(long now, long time) {
        // diff is negative for a time in the future; such times skip the two relative checks and
        // fall through to the date comparisons.
        long diff = now - time;
        if (diff >= 0 && diff < minute) {
            return "刚刚";
        }
        if (diff >= 0 && diff < hour) {
            // Whole minutes by integer division: 150000 ms gives 2, shown as "2分钟前".
            return diff / minute + "分钟前";
        }
        // Only times at least an hour old get here, so at 00:10 a time of 23:50 still reads
        // "20分钟前".
        String day = format("yyyyMMdd", time);
        if (day.equals(format("yyyyMMdd", now))) {
            return "今天 " + format("HH:mm", time);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now);
        // Stepping back one calendar day handles month and year boundaries.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (day.equals(format("yyyyMMdd", yesterday.getTimeInMillis()))) {
            return "昨天 " + format("HH:mm", time);
        }
        // Times in the same year drop the year; times in any other year show only the date.
        if (format("yyyy", time).equals(format("yyyy", now))) {
            return format("MM-dd HH:mm", time);
        }
        return format("yyyy-MM-dd", time);
    }
}
