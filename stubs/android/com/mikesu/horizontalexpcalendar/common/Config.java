/*
 * Small replacement, for this build, of the HorizontalExpCalendar library's settings class
 * com.mikesu.horizontalexpcalendar.common.Config: which view (week or month) the calendars show.
 */
package com.mikesu.horizontalexpcalendar.common;

public class Config {

    /** 当前显示周视图还是月视图，所有日历共用 */
    public static ViewPagerType currentViewPager = ViewPagerType.WEEK;

    public enum ViewPagerType {
        MONTH, WEEK
    }
}
