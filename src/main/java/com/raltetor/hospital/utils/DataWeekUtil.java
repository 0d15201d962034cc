/*
 * Static calendar helpers that use the device's default time zone and locale. They give date
 * labels for the seven days of the current Monday-based week, today's day-of-week number, the
 * current year, and a mapping from 0 to 6 to Chinese numerals.
 */
package com.raltetor.hospital.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataWeekUtil {

    private static final int FIRST_DAY = Calendar.MONDAY;

    /**
     * 得到当前周的一、二、三，0-31日列表
     */
    public static List<String> getWeekdays() {
        // For example, on a Wednesday setToFirstDay steps back two days, then seven "MM/dd" labels
        // run from Monday to Sunday, rolling over month ends as Calendar advances.
        List<String> dataList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // set date to first day of this week
        setToFirstDay(calendar);

        // print
        for (int i = 0; i < 7; i++) {
            addDayLabel(calendar, dataList);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dataList;
    }

    /**
     * 获取今天是星期几
     */
    public static int getCurrentWeek(){
        int currentDay;
        Calendar calendar = Calendar.getInstance();
        // Calendar numbering: 1 is Sunday, 2 is Monday, up to 7 for Saturday.
        currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        return currentDay;
    }

    /**
     * 获取本周第一天时间,假设第一天是星期一
     */
    private static void setToFirstDay(Calendar calendar) {
        // Steps back one day at a time, at most six steps, and leaves the time of day unchanged.
        while (calendar.get(Calendar.DAY_OF_WEEK) != FIRST_DAY) {
            calendar.add(Calendar.DATE, -1);
        }
    }

    private static void addDayLabel(Calendar calendar, List<String> dateList) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        dateList.add(sdf.format(calendar.getTime()));
    }

    /**
     * 数字 转 中文
     */
    public static String numSwitch(int num){
        // Values outside 0 to 6 return the empty string.
        String value = "";
        switch (num){
            case 0:
                value = "一";
                break;
            case 1:
                value = "二";
                break;
            case 2:
                value = "三";
                break;
            case 3:
                value = "四";
                break;
            case 4:
                value = "五";
                break;
            case 5:
                value = "六";
                break;
            case 6:
                value = "七";
                break;
        }
        return value;
    }

    /**
     * 获取当前年份
     */
    public static int getYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
