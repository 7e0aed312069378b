/*
 * Builds the two levels of data for a year/month picker, such as one used for a card expiry date.
 * Each getter fills its list only on the first call and then returns the same cached list object.
 */
package com.pelmelix.hyl.pay.helper;

import java.util.ArrayList;

public class WriteBankHelper {

    private ArrayList<String> yearLists = new ArrayList<>();
    private ArrayList<String> monthLists = new ArrayList<>();
    private ArrayList<ArrayList<String>> lists2 = new ArrayList<>();

    // 获取第一级列表数据
    public ArrayList<String> getYearData() {
        // The list is filled only while it is empty, so repeated calls return the same thirteen
        // year labels and do not add duplicates.
        if (yearLists == null || yearLists.size() == 0) {
            yearLists.add("2018年");
            yearLists.add("2019年");
            yearLists.add("2020年");
            yearLists.add("2021年");
            yearLists.add("2022年");
            yearLists.add("2023年");
            yearLists.add("2024年");
            yearLists.add("2025年");
            yearLists.add("2026年");
            yearLists.add("2027年");
            yearLists.add("2028年");
            yearLists.add("2029年");
            yearLists.add("2030年");
        }
        return yearLists;
    }

    // 获取第二级列表数据
    public ArrayList<ArrayList<String>> getMonthData() {
        // The second level is built only once; later calls return the cached outer list.
        if (lists2.size() > 0) {
            return lists2;
        }
        monthLists.add("01月");
        monthLists.add("02月");
        monthLists.add("03月");
        monthLists.add("04月");
        monthLists.add("05月");
        monthLists.add("06月");
        monthLists.add("07月");
        monthLists.add("08月");
        monthLists.add("09月");
        monthLists.add("10月");
        monthLists.add("11月");
        monthLists.add("12月");
        // The same monthLists object is added thirteen times, once for each year label, so every
        // year shows the same twelve months. A change made to one year's month list shows up under
        // all of them.
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        lists2.add(monthLists);
        return lists2;
    }

}
