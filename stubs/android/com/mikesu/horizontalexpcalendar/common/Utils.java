/*
 * Small replacement, for this build, of the HorizontalExpCalendar library's helper
 * com.mikesu.horizontalexpcalendar.common.Utils.
 */
package com.mikesu.horizontalexpcalendar.common;

public class Utils {

    /** 是否正在显示月视图 */
    public static boolean isMonthView() {
        return Config.currentViewPager == Config.ViewPagerType.MONTH;
    }
}
