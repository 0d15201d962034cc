/*
 * Lets the user pick a start and an end date on a month calendar and returns both to the caller as
 * an activity result. Setup runs in onInitFindView: it injects the views, hides the title, shows
 * the reset text, has initView configure the calendar and its month arrows, and has setHeaderClick
 * install the date listener. A tap on the start or end field shows the dataLinear panel and sets
 * isStart. The next calendar tap fills that field after checking its order against the other
 * field. Once both fields hold text, sureBg replaces sureBlackBg and returns them. onDestroy
 * writes fixed values back into the static CellConfig fields.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.utils.Utility;
import com.raltetor.hospital.wheelview.LoopView;
import com.raltetor.hospital.wheelview.OnItemSelectedListener;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import sun.bob.mcalendarview.CellConfig;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

/**
 * 选择起止日期
 */
public class SelectDateActivity extends BaseActivity {
    /**
     * Application context, used for the preference reads and for every toast on this screen.
     */
    Context mContext = MCApplication.getInstance();
    /**
     * Result code passed to setResult when sureBg returns the dates; the caller reads the
     * startDate and endDate extras under it.
     */
    public static final int RESULTCODE = 200;
    public static final int RESTCODE = 300;
    ExpCalendarView expCalendarView;
    private String id;
    private String sourceId;
    //脚标数
    int itemNow = 500;

    private TextView YearMonthTv;
    private ImageView lastImage;
    private ImageView nextImage;

    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    //中间标题
    @InjectView(R.id.textCenter)
    TextView textCenter;
    //日期重置按钮
    @InjectView(R.id.rightText)
    TextView rightText;
    //开始时间输入
    @InjectView(R.id.start_date)
    EditText startDate;
    //分割线
    @InjectView(R.id.linear)
    ImageView linear;
    //结束时间输入
    @InjectView(R.id.end_date)
    EditText endDate;
    @InjectView(R.id.main_YYMM)
    TextView mainYYMM;
    @InjectView(R.id.iv_month_left)
    ImageView ivMonthLeft;
    @InjectView(R.id.iv_month_right)
    ImageView ivMonthRight;
    @InjectView(R.id.calendar_shcool)
    ExpCalendarView calendarShcool;
    @InjectView(R.id.data_linear)
    LinearLayout dataLinear;
    @InjectView(R.id.sure_bg)
    Button sureBg;
    @InjectView(R.id.sure_black_bg)
    Button sureBlackBg;

    private List<String> leftyearsItems;
    private List<String> leftmonthItems;
    private List<String> leftdayItems;
    private List<String> rightyearsItems;
    private List<String> rightmonthItems;
    private List<String> rightdayItems;
    LoopView left_day;
    LoopView left_year;
    LoopView left_month;
    LoopView right_day;
    LoopView right_year;
    LoopView right_month;

    /**
     * monthNow is 1-based (Calendar.MONTH plus one) and moves by one per arrow tap; the header
     * text is set by onMonthChange, not from this counter.
     */
    int monthNow;
    int yearNow;
    private String years;
    private String month;
    private String day;

    /**
     * Set to true by a start_date tap and to false by an accepted end_date tap; it starts false,
     * so a calendar tap before either field is tapped is handled as an end-date pick.
     */
    private boolean isStart;
    /**
     * The last tapped calendar day as zero-padded year-MM-dd text, built in onDateClick before
     * being copied into a field.
     */
    String mData;

    private LinearLayout linearLayout;
    PopupWindow window = null;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_select_data;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection must come first, because every later line relies on injected fields that stay
        // null until ButterKnife.inject fills them.
        ButterKnife.inject(this);
        startDate.findFocus();
        textCenter.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.resert);
        rightText.setTextColor(getResources().getColor(R.color.colorTabSelected));
        // initView must run before setHeaderClick, because setHeaderClick registers listeners on
        // expCalendarView, which initView assigns.
        initView();
        setHeaderClick();
        // TYPE_NULL keeps the soft keyboard from opening for the two fields, so their text comes
        // from calendar taps and the reset button.
        startDate.setInputType(InputType.TYPE_NULL);
        endDate.setInputType(InputType.TYPE_NULL);
    }

    private void initView() {
        sourceId = VPreferenceUtils.get(mContext, "sourceId", "").toString();
        id = VPreferenceUtils.get(mContext, "id", "").toString();
        expCalendarView = (ExpCalendarView) findViewById(R.id.calendar_shcool);
        expCalendarView.afterInit(10);
        lastImage = (ImageView) findViewById(R.id.iv_month_left);
        nextImage = (ImageView) findViewById(R.id.iv_month_right);
        YearMonthTv = (TextView) findViewById(R.id.main_YYMM);
        // Calendar.MONTH is zero-based, hence the +1. The month is not padded, so month 3 shows as
        // year-3, the same form onMonthChange writes later.
        YearMonthTv.setText(Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        // CellConfig fields are static and shared by every calendar view, which is why onDestroy
        // writes values back into them.
        CellConfig.Month2WeekPos = CellConfig.middlePosition;
        CellConfig.ifMonth = true;
        monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
        yearNow = Calendar.getInstance().get(Calendar.YEAR);
        // These listeners replace the ones the injector put on the same two arrow views, so arrow
        // taps reach clickToScroll and never the onClick switch.
        lastImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToScroll(true);
            }
        });
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToScroll(false);
            }
        });

    }

    //    日期滚动
    void clickToScroll(boolean left) {
        // Steps from getCurrentItem() rather than from the stored itemNow, so position changes
        // made in other ways are respected. For example, current item 500 gives 499 for left and
        // 501 for right.
        if (left) {
            itemNow = expCalendarView.getCurrentItem() - 1;
            monthNow--;
        } else {
            itemNow = expCalendarView.getCurrentItem() + 1;
            monthNow++;
        }
        expCalendarView.setCurrentItem(itemNow);
    }

    //    日历点击监听
    private void setHeaderClick() {
        expCalendarView.setOnDateClickListener(new OnExpDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                super.onDateClick(view, date);
                // Zero-pads the month and day so the text has a fixed year-MM-dd width, which
                // makes the String.compareTo checks below follow calendar order for four-digit
                // years. Month 9 against month 10 compares '09' < '10', while unpadded '9' would
                // sort after '10'. Month 3 and day 7 give year-03-07.
                if (date.getMonth() < 10 ) {
                    if (date.getDay() < 10) {
                        mData = date.getYear() + "-0" + date.getMonth() + "-0" + date.getDay();
                    } else {
                        mData = date.getYear() + "-0" + date.getMonth() + "-" + date.getDay();
                    }

                } else {
                    String monthText = date.getMonth() + "";
                    if (date.getDay() < 10) {
                        mData = date.getYear() + "-" + monthText.trim() + "-0" + date.getDay();
                    } else {
                        mData = date.getYear() + "-" + monthText.trim() + "-" + date.getDay();
                    }
                }
                // isStart is set by the start_date or end_date click, so it decides which field
                // this tap fills.
                if (isStart) {
                    String mEndDate=endDate.getText().toString().trim();
                    if (!TextUtils.isEmpty(mEndDate)){
                        String year =mEndDate.split("-")[0];
                        String month = mEndDate.split("-")[1];
                        String day= mEndDate.split("-")[2];
                        // This compares padded strings of equal length. res <= 0 means the tapped
                        // day is on or before the end date, so a start equal to the end is
                        // accepted. A later day only shows a toast and leaves the field and the
                        // panel unchanged.
                        int res = mData.compareTo(mEndDate);
                        if (res < 0 | res== 0) {
                            startDate.setText(mData);
                            dataLinear.setVisibility(View.INVISIBLE);
                        } else {
                            ToastCommon.toast(mContext, getString(R.string.start_check_time));
                        }
                    }else{
                        // With no end date yet there is nothing to check against, so the start is
                        // taken as tapped.
                        startDate.setText(mData);
                        dataLinear.setVisibility(View.INVISIBLE);
                    }
                } else if (TextUtils.isEmpty(startDate.getText().toString().trim())) {
                    // Reached for an end-date pick while the start is empty. An end needs a start
                    // to compare with, so only this prompt is shown.
                    ToastCommon.toast(mContext, getString(R.string.click_start));
                } else {
                    String mStartDate=startDate.getText().toString().trim();
                    String year =mStartDate.split("-")[0];
                    String month = mStartDate.split("-")[1];
                    String day= mStartDate.split("-")[2];
                    // res >= 0 accepts an end on or after the start, including the same day; an
                    // earlier day is rejected with a toast.
                    int res = mData.compareTo(mStartDate);
                    if (res > 0 | res== 0) {
                        endDate.setText(mData);
                        dataLinear.setVisibility(View.INVISIBLE);
                    } else {
                        ToastCommon.toast(mContext, getString(R.string.check_time));
                    }
                }

                // Runs after every tap, accepted or not. Once both fields hold text, the inactive
                // button is hidden and sureBg, the one that returns the result, is shown.
                if (!TextUtils.isEmpty(startDate.getText().toString())
                        && !TextUtils.isEmpty(endDate.getText().toString())) {
                    sureBlackBg.setVisibility(View.GONE);
                    sureBg.setVisibility(View.VISIBLE);
                }
            }
        }).setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthScroll(float positionOffset) {

            }

            @Override
            public void onMonthChange(int year, int month) {
                // The month is not padded here either, so month 3 gives year-3, matching the text
                // initView sets.
                YearMonthTv.setText(String.format("%d-%d", year, month));
            }
        });
    }

    /**
     * onInitData, onResponse and setData do nothing on this screen; all of its state comes from
     * taps.
     */
    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResponse(String response, int id) {
    }

    @Override
    protected void setData(Object result, int id) {
    }

    @OnClick({R.id.end_date,
            R.id.imageLeft,
            R.id.rightText,
            R.id.start_date,
            R.id.sure_bg,
            R.id.sure_black_bg,
            R.id.iv_month_left,
            R.id.iv_month_right,
            R.id.main_YYMM,
            R.id.calendar_shcool
    })
    public void onClick(View view) {
        // Taps on main_YYMM, calendar_shcool and sure_black_bg fall to default and do nothing, so
        // the grey sureBlackBg stays inert until both dates are set.
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.rightText:
                // Reset clears both dates and swaps back to the inactive button; isStart and the
                // panel visibility keep their values.
                startDate.setText("");
                endDate.setText("");
                sureBlackBg.setVisibility(View.VISIBLE);
                sureBg.setVisibility(View.GONE);
                break;
            case R.id.start_date:
                dataLinear.setVisibility(View.VISIBLE);
                isStart = true;
                break;
            case R.id.end_date:
                // An end date can only be picked once a start exists; otherwise only the toast
                // shows, and neither the panel nor isStart changes.
                if (TextUtils.isEmpty(startDate.getText())) {
                    ToastCommon.toast(mContext, getString(R.string.click_start));
                } else {
                    dataLinear.setVisibility(View.VISIBLE);
                    isStart = false;
                }
                break;
            case R.id.sure_bg:
                // Both fields must be non-empty. The caller reads them from the extras under the
                // keys startDate and endDate, together with RESULTCODE.
                if (!TextUtils.isEmpty(startDate.getText().toString())
                        && !TextUtils.isEmpty(endDate.getText().toString())) {
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("startDate", startDate.getText().toString());
                    mBundle.putString("endDate", endDate.getText().toString());
                    intent.putExtras(mBundle);
                    setResult(RESULTCODE, intent);
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds left and right sets of year, month and day wheels in a PopupWindow anchored under
     * startDate. Years run from 2016 to 2025 and months from 01 to 12. Days run from 01 up to the
     * count Utility.getMonthMaxDay returns for the current date. Every entry has two digits or
     * more, like the calendar text.
     */
    private void showPopwindow() {
        leftyearsItems = new ArrayList<>();
        leftmonthItems = new ArrayList<>();
        leftdayItems = new ArrayList<>();
        rightyearsItems = new ArrayList<>();
        rightmonthItems = new ArrayList<>();
        rightdayItems = new ArrayList<>();
        // Indexing [2] after split throws ArrayIndexOutOfBoundsException if the formatted date has
        // fewer than three dash-separated parts.
        String date = Utility.dateFormatDay(new Date());
        years = date.split("-")[0];
        month = date.split("-")[1];
        day = date.split("-")[2];
        for (int i = 2016; i < 2026; i++) {
            leftyearsItems.add(i + "");
        }
        for (int i = 0; i < 12; i++) {
            // i + 1 gives 1-based values, and values below 10 get a leading zero, so 1 becomes
            // '01' while 12 stays '12'.
            if (i + 1 < 10) {
                leftmonthItems.add("0" + (i + 1));
            } else {
                leftmonthItems.add((i + 1) + "");
            }
        }
        for (int i = 0; i < Integer.valueOf(Utility.getMonthMaxDay(Utility.dateFormat(new Date()))); i++) {
            if (i + 1 < 10) {
                leftdayItems.add("0" + (i + 1));
            } else {
                leftdayItems.add((i + 1) + "");
            }
        }

        for (int i = 2016; i < 2026; i++) {
            rightyearsItems.add(i + "");
        }
        for (int i = 0; i < 12; i++) {
            if (i + 1 < 10) {
                rightmonthItems.add("0" + (i + 1));
            } else {
                rightmonthItems.add((i + 1) + "");
            }
        }
        for (int i = 0; i < Integer.valueOf(Utility.getMonthMaxDay(Utility.dateFormat(new Date()))); i++) {
            if (i + 1 < 10) {
                rightdayItems.add("0" + (i + 1));
            } else {
                rightdayItems.add((i + 1) + "");
            }
        }

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendar_loopview, null);

        // 把View放进popwindow中显示
        if (window == null) {
            // Only the first call creates the window; later calls reuse it with the width and
            // height set here.
            window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // 设置弹出窗体可获取焦点
        window.setFocusable(true);

        window.setOutsideTouchable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        // 设置弹出窗体的动画效果
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_teach_pre);

        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView sure = (TextView) view.findViewById(R.id.sure);

        // The window is shown before the wheels are filled, anchored directly below startDate with
        // no offset.
        window.showAsDropDown(startDate, 0, 0);

        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < 30; i++) {
            list.add(String.valueOf(i));
        }
        left_year = (LoopView) view.findViewById(R.id.left_year);
        left_year.setViewPadding(350, 0, 350, 0);
        left_year.setItems(leftyearsItems);
        // 设置字体大小
        left_year.setTextSize(18);
        left_year.setNotLoop();
        // Each wheel starts at index 3, its fourth item: 2019 for years, and 04 for months and
        // days.
        left_year.setInitPosition(3);

        left_month = (LoopView) view.findViewById(R.id.left_month);
        left_month.setViewPadding(350, 0, 350, 0);
        left_month.setItems(leftmonthItems);
        // 设置字体大小
        left_month.setTextSize(18);
        left_month.setNotLoop();
        left_month.setInitPosition(3);

        left_day = (LoopView) view.findViewById(R.id.left_day);
        left_day.setViewPadding(350, 0, 350, 0);
        left_day.setItems(leftdayItems);
        // 设置字体大小
        left_day.setTextSize(18);
        left_day.setNotLoop();
        left_day.setInitPosition(3);

        right_year = (LoopView) view.findViewById(R.id.right_year);
        right_year.setViewPadding(350, 0, 350, 0);
        right_year.setItems(rightyearsItems);
        // 设置字体大小
        right_year.setTextSize(18);
        right_year.setNotLoop();
        right_year.setInitPosition(3);

        right_month = (LoopView) view.findViewById(R.id.right_month);
        right_month.setViewPadding(350, 0, 350, 0);
        right_month.setItems(rightmonthItems);
        // 设置字体大小
        right_month.setTextSize(18);
        right_month.setNotLoop();
        right_month.setInitPosition(3);

        right_day = (LoopView) view.findViewById(R.id.right_day);
        right_day.setViewPadding(350, 0, 350, 0);
        right_day.setItems(rightdayItems);
        // 设置字体大小
        right_day.setTextSize(18);
        right_day.setNotLoop();
        right_day.setInitPosition(3);


        right_day.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
            }
        });

        // Cancel only dismisses the window; nothing chosen on the wheels is kept.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. The static CellConfig fields then get fixed values, because
        // otherwise they would carry this screen's settings into the next calendar shown.
        super.onDestroy();
        CellConfig.middlePosition = 500;
        CellConfig.Month2WeekPos = 500;
        CellConfig.Week2MonthPos = 500;
        CellConfig.cellHeight = 30;

    }


}
