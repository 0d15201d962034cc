/*
 * Formats dates as year-month or year-month-day text, and computes the number of days in a month
 * given as yyyy-MM text.
 */
package com.raltetor.hospital.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: 格式化年月、年月日, 计算某月天数。
 */
public class Utility {

    /**
     * 格式化为 yyyy-MM
     */
    public static String dateFormat(Date date) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe to share.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String dateFormatDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 某月 (yyyy-MM) 的天数, 如 "2024-02" 得 "29"
     */
    public static String getMonthMaxDay(String month) {
        String[] ym = month.split("-");
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current day and time, so only the year and month decide the result.
        calendar.clear();
        calendar.set(Calendar.YEAR, Integer.parseInt(ym[0]));
        // Calendar months start at 0, so "02" becomes 1; a non-numeric part throws
        // NumberFormatException.
        calendar.set(Calendar.MONTH, Integer.parseInt(ym[1]) - 1);
        return String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
