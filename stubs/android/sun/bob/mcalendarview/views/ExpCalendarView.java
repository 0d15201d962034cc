/*
 * Small replacement, for this build, of the MCalendarView library's view
 * sun.bob.mcalendarview.views.ExpCalendarView. Shows one month as a grid of days (weeks start on
 * Sunday); item CellConfig.middlePosition is the current month and each item step is one month.
 * Days named in the list given to setList are marked with a dot once mHandler gets a message.
 * A tapped day goes to the OnExpDateClickListener, a change of month to the OnMonthScrollListener.
 */
package sun.bob.mcalendarview.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sun.bob.mcalendarview.CellConfig;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.vo.DateData;

public class ExpCalendarView extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    /** 收到任意消息即按 setList 给出的日期刷新标记 */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mMarked.clear();
            if (mList != null) {
                for (String s : mList) {
                    // 取日期字符串中的前三组数字作为 年-月-日，如 "2017-09-01"
                    String[] parts = s.trim().split("\\D+");
                    if (parts.length >= 3) {
                        mMarked.add(key(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                                Integer.parseInt(parts[2])));
                    }
                }
            }
            render();
        }
    };

    private final int mMiddle = CellConfig.middlePosition;
    private final Set<Integer> mMarked = new HashSet<>();
    private List<String> mList;
    private int mCurrentItem = mMiddle;
    private int mRowSpacing;
    private OnExpDateClickListener mDateClickListener;
    private OnMonthScrollListener mMonthScrollListener;

    public ExpCalendarView(Context context) {
        this(context, null);
    }

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        render();
    }

    /** 初始化完成后调用，参数为行间距（dp） */
    public void afterInit(int rowSpacingDp) {
        mRowSpacing = (int) (rowSpacingDp * getResources().getDisplayMetrics().density);
        render();
    }

    /** 展开为月视图 */
    public void expand() {
        CellConfig.ifMonth = true;
        render();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        if (item == mCurrentItem) {
            return;
        }
        mCurrentItem = item;
        render();
        if (mMonthScrollListener != null) {
            Calendar month = shownMonth();
            mMonthScrollListener.onMonthChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        }
    }

    public ExpCalendarView setOnDateClickListener(OnExpDateClickListener listener) {
        mDateClickListener = listener;
        return this;
    }

    public ExpCalendarView setOnMonthScrollListener(OnMonthScrollListener listener) {
        mMonthScrollListener = listener;
        return this;
    }

    /** 要标记的日期（"yyyy-MM-dd"），向 mHandler 发消息后生效 */
    public void setList(ArrayList<String> list) {
        mList = list;
    }

    /** 当前页对应月份的1号 */
    private Calendar shownMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, mCurrentItem - mMiddle);
        return c;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /**
     * This always draws the whole month, even when CellConfig.ifMonth is false; MCalendarView's
     * own view shows a single week once shrunk.
     */
    private void render() {
        removeAllViews();
        LinearLayout header = newRow();
        for (String name : WEEK_NAMES) {
            TextView tv = newCell();
            tv.setText(name);
            tv.setTextColor(Color.parseColor("#999999"));
            header.addView(tv);
        }
        addView(header);

        Calendar month = shownMonth();
        final int year = month.get(Calendar.YEAR);
        final int monthOfYear = month.get(Calendar.MONTH) + 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        Calendar now = Calendar.getInstance();
        int today = key(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        int markColor = Color.parseColor(CellConfig.pointColor ? "#FF8C00" : "#3F9FFF");

        LinearLayout row = null;
        for (int i = 0; i < lead + days; i++) {
            if (i % 7 == 0) {
                row = newRow();
                row.setPadding(0, mRowSpacing / 2, 0, mRowSpacing / 2);
                addView(row);
            }
            TextView cell = newCell();
            row.addView(cell);
            if (i < lead) {
                continue;
            }
            final int day = i - lead + 1;
            int k = key(year, monthOfYear, day);
            if (mMarked.contains(k)) {
                SpannableString text = new SpannableString(day + "\n•");
                text.setSpan(new ForegroundColorSpan(markColor), text.length() - 1, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cell.setText(text);
            } else {
                cell.setText(String.valueOf(day));
            }
            if (k == today) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                cell.setTextColor(markColor);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDateClickListener != null) {
                        mDateClickListener.onDateClick(v, new DateData(year, monthOfYear, day));
                    }
                }
            });
        }
        // 补齐最后一行
        while (row != null && row.getChildCount() < 7) {
            row.addView(newCell());
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell() {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv.setMinHeight((int) (CellConfig.cellHeight * getResources().getDisplayMetrics().density));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(14);
        return tv;
    }
}
