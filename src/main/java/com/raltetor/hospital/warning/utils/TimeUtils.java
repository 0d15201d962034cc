/*
 * Turns epoch-millisecond timestamps into text using a SimpleDateFormat pattern the caller
 * supplies, in the default time zone and locale.
 */
package com.raltetor.hospital.warning.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * 将Long时间 转换成指定 格式的时间，时间为0时返回空字符串
     *longToStringTime("yyyy年MM月dd日 HH:mm:ss", 1459055417000L);
     * @param timeFormat
     * @param longTime
     */
    public static String longToStringTime(String timeFormat,long longTime){
        // A zero timestamp means no time was set, so an empty string is returned instead of a 1970
        // date.
        if (longTime == 0){
            return "";
        }
        Date date = new Date(longTime);
        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat);
        String dateString = formatter.format(date);

        return dateString;
    }
}
