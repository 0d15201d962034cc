/*
 * Small replacement, for this build, of the MCalendarView library's settings class
 * sun.bob.mcalendarview.CellConfig: static settings shared by every ExpCalendarView.
 */
package sun.bob.mcalendarview;

public class CellConfig {

    /** 当前月份所在的页码 */
    public static int middlePosition = 500;
    public static int Month2WeekPos = 500;
    public static int Week2MonthPos = 500;
    /** 日期格的最小高度（dp） */
    public static int cellHeight = 30;
    public static int cellWidth = 100;
    /** 是否为月视图 */
    public static boolean ifMonth = true;
    /** 标记点的颜色：true 为橙色，false 为蓝色 */
    public static boolean pointColor = true;
}
