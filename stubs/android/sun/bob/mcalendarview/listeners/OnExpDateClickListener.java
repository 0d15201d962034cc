/*
 * Small replacement, for this build, of the MCalendarView library's listener
 * sun.bob.mcalendarview.listeners.OnExpDateClickListener: told which day was tapped. A class
 * because the app calls super.onDateClick.
 */
package sun.bob.mcalendarview.listeners;

import android.view.View;

import sun.bob.mcalendarview.vo.DateData;

public abstract class OnExpDateClickListener {

    public void onDateClick(View view, DateData date) {
    }
}
