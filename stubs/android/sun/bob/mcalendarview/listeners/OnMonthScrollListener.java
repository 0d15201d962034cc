/*
 * Small replacement, for this build, of the MCalendarView library's listener
 * sun.bob.mcalendarview.listeners.OnMonthScrollListener: told when another month is shown.
 */
package sun.bob.mcalendarview.listeners;

public interface OnMonthScrollListener {

    /** 切换到了 year 年 month 月（1-12） */
    void onMonthChange(int year, int month);

    /** 翻页过程中的偏移 */
    void onMonthScroll(float positionOffset);
}
