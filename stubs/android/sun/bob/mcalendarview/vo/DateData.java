/*
 * Small replacement, for this build, of the MCalendarView library's value class
 * sun.bob.mcalendarview.vo.DateData: a calendar day (month 1-12).
 */
package sun.bob.mcalendarview.vo;

public class DateData {

    private final int mYear;
    private final int mMonth;
    private final int mDay;

    public DateData(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }
}
