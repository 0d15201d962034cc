/*
 * Small replacement, for this build, of the HorizontalExpCalendar library's view
 * com.mikesu.horizontalexpcalendar.HorizontalExpCalendar. Shows a week (Monday to Sunday) or a whole
 * month, as Config.currentViewPager says, under a title with arrows to page back and forth. The
 * selected day (Marks) is filled, days given to updateMonthData/updateCurrentWeekData get a dot.
 * Paging reports the first day of the new page through onCalendarScroll, a tapped day through
 * onDateSelected, and initBottomContainer() switches week/month and reports onChangeViewPager.
 */
package com.mikesu.horizontalexpcalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikesu.horizontalexpcalendar.common.Config;
import com.mikesu.horizontalexpcalendar.common.Marks;
import com.mikesu.horizontalexpcalendar.common.Utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class HorizontalExpCalendar extends LinearLayout {

    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int COLOR_MARK = Color.parseColor("#FF8C00");

    private final Set<LocalDate> mMarked = new HashSet<>();
    /** 当前页内的一天：月视图为1号，周视图为周一 */
    private LocalDate mPage;
    private HorizontalExpCalListener mListener;

    public HorizontalExpCalendar(Context context) {
        this(context, null);
    }

    public HorizontalExpCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHorizontalExpCalListener(HorizontalExpCalListener listener) {
        mListener = listener;
    }

    /** 在周视图和月视图之间切换 */
    public void initBottomContainer() {
        LocalDate page = page();
        if (Utils.isMonthView()) {
            Config.currentViewPager = Config.ViewPagerType.WEEK;
            LocalDate selected = Marks.getMarkSelected();
            // 选中的日期在本月内时显示它所在的周，否则显示本月第一周
            boolean inMonth = selected.getYear() == page.getYear()
                    && selected.getMonthOfYear() == page.getMonthOfYear();
            mPage = (inMonth ? selected : page).withDayOfWeek(DateTimeConstants.MONDAY);
        } else {
            Config.currentViewPager = Config.ViewPagerType.MONTH;
            mPage = page.withDayOfMonth(1);
        }
        render();
        if (mListener != null) {
            mListener.onChangeViewPager(Config.currentViewPager);
        }
    }

    /** 用给出的日期刷新标记 */
    public void updateMonthData(List<DateTime> dates) {
        mMarked.clear();
        for (DateTime d : dates) {
            mMarked.add(d.toLocalDate());
        }
        render();
    }

    /** 用给出的日期刷新标记，并显示 date 所在的周 */
    public void updateCurrentWeekData(List<DateTime> dates, DateTime date) {
        mPage = date.toLocalDate();
        updateMonthData(dates);
    }

    /** 没有动画需要解除；清掉视图上可能残留的动画 */
    public void unBindAnimations() {
        clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        render();
    }

    /** 当前页的起始日（按当前视图类型对齐） */
    private LocalDate page() {
        if (mPage == null) {
            mPage = Marks.getMarkSelected();
        }
        return Utils.isMonthView() ? mPage.withDayOfMonth(1) : mPage.withDayOfWeek(DateTimeConstants.MONDAY);
    }

    private void scroll(int step) {
        LocalDate page = page();
        mPage = Utils.isMonthView() ? page.plusMonths(step) : page.plusWeeks(step);
        render();
        if (mListener != null) {
            mListener.onCalendarScroll(mPage.toDateTimeAtStartOfDay());
        }
    }

    private void render() {
        removeAllViews();
        final LocalDate first = page();
        boolean month = Utils.isMonthView();

        LinearLayout title = newRow();
        TextView last = newCell();
        last.setText("‹");
        TextView name = newCell();
        name.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        name.setText(first.getYear() + "年" + first.getMonthOfYear() + "月");
        TextView next = newCell();
        next.setText("›");
        last.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scroll(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scroll(1);
            }
        });
        title.addView(last);
        title.addView(name);
        title.addView(next);
        addView(title);

        LinearLayout header = newRow();
        for (String n : WEEK_NAMES) {
            TextView tv = newCell();
            tv.setText(n);
            tv.setTextColor(Color.parseColor("#999999"));
            header.addView(tv);
        }
        addView(header);

        LocalDate start = first.withDayOfWeek(DateTimeConstants.MONDAY);
        LocalDate end = month ? first.dayOfMonth().withMaximumValue() : first.plusDays(6);
        LocalDate selected = Marks.getMarkSelected();
        LocalDate today = LocalDate.now();
        LinearLayout row = null;
        for (LocalDate d = start; !d.isAfter(end) || row.getChildCount() < 7; d = d.plusDays(1)) {
            if (row == null || row.getChildCount() == 7) {
                row = newRow();
                addView(row);
            }
            TextView cell = newCell();
            row.addView(cell);
            if (month && (d.isBefore(first) || d.isAfter(end))) {
                continue;
            }
            bindDay(cell, d, d.equals(selected), d.equals(today));
        }
    }

    private void bindDay(TextView cell, final LocalDate day, boolean selected, boolean today) {
        String num = String.valueOf(day.getDayOfMonth());
        if (mMarked.contains(day)) {
            SpannableString text = new SpannableString(num + "\n•");
            text.setSpan(new ForegroundColorSpan(selected ? Color.WHITE : COLOR_MARK),
                    text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cell.setText(text);
        } else {
            cell.setText(num);
        }
        if (selected) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(COLOR_MARK);
            cell.setBackground(bg);
            cell.setTextColor(Color.WHITE);
        } else if (today) {
            cell.setTextColor(COLOR_MARK);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Marks.refreshMarkSelected(day.toDateTimeAtStartOfDay());
                render();
                if (mListener != null) {
                    mListener.onDateSelected(day.toDateTimeAtStartOfDay());
                }
            }
        });
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell() {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight((int) (36 * getResources().getDisplayMetrics().density));
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(14);
        return tv;
    }

    /** 日历事件监听 */
    public interface HorizontalExpCalListener {

        /** 翻页后，参数为新页的第一天 */
        void onCalendarScroll(DateTime dateTime);

        /** 点击了某一天 */
        void onDateSelected(DateTime dateTime);

        /** 切换了周/月视图 */
        void onChangeViewPager(Config.ViewPagerType viewPagerType);
    }
}
