/*
 * Small replacement, for this build, of the HorizontalExpCalendar library's class
 * com.mikesu.horizontalexpcalendar.common.Marks: the selected day, shared by the calendars.
 */
package com.mikesu.horizontalexpcalendar.common;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class Marks {

    private static LocalDate sSelected;

    /** 设置选中的日期 */
    public static void refreshMarkSelected(DateTime dateTime) {
        sSelected = dateTime.toLocalDate();
    }

    /** 选中的日期，未选过时为今天 */
    public static LocalDate getMarkSelected() {
        return sSelected != null ? sSelected : LocalDate.now();
    }
}
