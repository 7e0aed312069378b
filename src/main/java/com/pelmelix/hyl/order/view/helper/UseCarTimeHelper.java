/*
 * Supplies the day and hour data for the booking time picker, its default positions, and the
 * string sent for a chosen time. initTimeData stores its hour list in a field that both
 * default-position methods scan, so it must run on the same instance before them; otherwise the
 * scan finds nothing and the hour index stays 0.
 */
package com.pelmelix.hyl.order.view.helper;

import com.pelmelix.hyl.utils.TimeDisplayHelper;

import java.util.ArrayList;

public class UseCarTimeHelper {
    private static final String today = "今天";
    private static final String tomorrow = "明天";
    private static final String after_tomorrow = "后天";
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<ArrayList<String>> lists2 = new ArrayList<>();

    /**
     * 返回提交给服务器的时间格式
     */
    public String getSubmitTime(String dayStr, String timeStr) {
        String dayTime = "";
        // Day labels map to offsets of 0, 1 or 2 days from now. The time label gets ":00"
        // appended, so "08:00" becomes "08:00:00" after the date. An unknown label returns an
        // empty string.
        if (today.equals(dayStr)) {
            dayTime = TimeDisplayHelper.etcYearMouthDay(0L, System.currentTimeMillis()) + " " + timeStr + ":00";
        } else if (tomorrow.equals(dayStr)) {
            dayTime = TimeDisplayHelper.etcYearMouthDayAfter(0L, System.currentTimeMillis(), 1) + " " + timeStr + ":00";
        } else if (after_tomorrow.equals(dayStr)) {
            dayTime = TimeDisplayHelper.etcYearMouthDayAfter(0L, System.currentTimeMillis(), 2) + " " + timeStr + ":00";
        }
        return dayTime;
    }

    /**
     * 日期的数据
     */
    public ArrayList<String> initDayData() {
        ArrayList<String> days = new ArrayList<>();
        days.add(today);
        days.add(tomorrow);
        days.add(after_tomorrow);
        return days;
    }

    /**
     * 初始化小时数据(24小时)
     */
    public ArrayList<ArrayList<String>> initTimeData() {
        lists = new ArrayList<>();
        lists2 = new ArrayList<>();
        lists.add("00:00");
        lists.add("01:00");
        lists.add("02:00");
        lists.add("03:00");
        lists.add("04:00");
        lists.add("05:00");
        lists.add("06:00");
        lists.add("07:00");
        lists.add("08:00");
        lists.add("09:00");
        lists.add("10:00");
        lists.add("11:00");
        lists.add("12:00");
        lists.add("13:00");
        lists.add("14:00");
        lists.add("15:00");
        lists.add("16:00");
        lists.add("17:00");
        lists.add("18:00");
        lists.add("19:00");
        lists.add("20:00");
        lists.add("21:00");
        lists.add("22:00");
        lists.add("23:00");
        // All three day rows share one hour list instance, so changing one row changes every row.
        lists2.add(lists);
        lists2.add(lists);
        lists2.add(lists);
        return lists2;
    }


    /**
     * 到车时间默认值
     */
    public ArrayList<Integer> defBeginPosition(String nowStr) {
        ArrayList<Integer> array = new ArrayList<>();
        int index = 0;
        for (int i = 0, size = lists.size(); i < size; i++) {
            // nowStr is expected unpadded, as from String.valueOf(hour). Hour 9 gives "9", which
            // fails equals against "09" but matches it through contains, and the padded label is
            // reached before any later one containing that digit.
            String str = lists.get(i).substring(0, 2);
            if (str.equals(nowStr) || str.contains(nowStr)) {
                index = i;
                break;
            }
        }
        // The arrival default is two hours ahead, wrapping once past midnight. At hour 23 the
        // index becomes 25, then 1 with day 1, giving tomorrow 01:00. The list returned holds the
        // hour index, then the day index.
        int add = index + 2;
        int day = 0;
        if (add >= 24) {
            add -= 24;
            day = 1;
        }
        array.add(Integer.valueOf(add));
        array.add(day);
        return array;
    }


    /**
     * 发车默认时间
     */
    public ArrayList<Integer> defStartPosition(String nowStr) {
        ArrayList<Integer> array = new ArrayList<>();
        int index = 0;
        for (int i = 0, size = lists.size(); i < size; i++) {
            String str = lists.get(i).substring(0, 2);
            if (str.equals(nowStr) || str.contains(nowStr)) {
                index = i;
                break;
            }
        }
        // The departure default is ten hours ahead. At hour 15 the index becomes 25, so the result
        // is hour 1 of day 1.
        int add = index + 10;
        int day = 0;
        if (add >= 24) {
            add -= 24;
            day = 1;
        }
        array.add(Integer.valueOf(add));
        array.add(day);
        return array;
    }

}
