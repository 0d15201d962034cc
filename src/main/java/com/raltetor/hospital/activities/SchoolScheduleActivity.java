/*
 * Shows a school's schedule as a month calendar. initView reads the school and user IDs from
 * preferences, sets up the calendar and wires the month arrows. Data is fetched with an HTTP GET
 * for the current month in onInitData and again whenever the calendar reports a month change.
 * onResponse hands the returned day strings to the calendar and then posts a message to the
 * calendar's handler. The static CellConfig settings changed here are written back in onDestroy,
 * which also cancels this screen's requests.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.ScheduleBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import ssit.com.commonlibrary.view.common.VShowTipDialog;

import sun.bob.mcalendarview.CellConfig;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;

public class SchoolScheduleActivity extends BaseActivity {

    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.school_type)
    TextView schoolType;


    /**
     * Holds the day strings from the last response that had data; an empty response leaves the
     * previous contents in place.
     */
    private ArrayList<String> listMonth = new ArrayList<>();
    private Context mContext = this;
    /**
     * Sets the what code for messages sent to the calendar handler. It starts at 18 and goes up by
     * one after each successful load, so each message carries a new value.
     */
    public int MSG_SCHOOL=18;


    //下一页
    private ImageView nextImage;
    //上一页
    private ImageView lastImage;
    int monthNow;
    int yearNow;

    /**
     * Pager position, starting at 500, the same value onDestroy writes back into CellConfig's
     * positions.
     */
    int itemNow = 500;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_school_schedule;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        textCenter.setText(getString(R.string.schedule));
        initView();
    }

    private String sourceId;
    private String id;


    private void initView() {
        CellConfig.pointColor = false;
        // Both IDs default to an empty string and are sent as schoolId and createId in every
        // request.
        sourceId=VPreferenceUtils.get(mContext,"sourceId","").toString();
        id=VPreferenceUtils.get(mContext,"id","").toString();
        expCalendarView = (ExpCalendarView) findViewById(R.id.calendar_shcool);
        expCalendarView.afterInit(8);
        lastImage = (ImageView) findViewById(R.id.iv_month_left);
        nextImage = (ImageView) findViewById(R.id.iv_month_right);
        YearMonthTv = (TextView) findViewById(R.id.main_YYMM);
        // Calendar.MONTH is zero-based, hence the +1; for the fourth month the header reads
        // year-4, with no zero padding.
        YearMonthTv.setText(Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        CellConfig.Month2WeekPos = CellConfig.middlePosition;
        CellConfig.ifMonth = true;
        expCalendarView.expand();
        monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
        yearNow = Calendar.getInstance().get(Calendar.YEAR);

        setHeaderClick();
        lastImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clickToScroll(true);
            }
        });

        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clickToScroll(false);
            }
        });

    }


    /**
     * The flag means backward. true moves the pager one page back and decrements monthNow, while
     * false moves one page forward and increments it. For example, at page 500, true selects page
     * 499.
     */
    void clickToScroll(boolean isMonthMode) {
        if (isMonthMode) {
            itemNow = expCalendarView.getCurrentItem() - 1;
            monthNow--;
        } else {
            itemNow = expCalendarView.getCurrentItem() + 1;
            monthNow++;
        }
        expCalendarView.setCurrentItem(itemNow);
    }

    @Override
    protected void onInitData() {

        // Uses yearNow and monthNow set in initView, so initView must already have run; the month
        // is not zero-padded here.
        String Date = yearNow + "-" + monthNow;
        loadData(sourceId, Date);

    }

    ExpCalendarView expCalendarView;
    //显示年月
    private TextView YearMonthTv;


    private void setHeaderClick() {
        expCalendarView.setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int year, int month) {
                YearMonthTv.setText(String.format("%d-%d", year, month));
                // Months below 10 get a leading zero, so month 3 becomes year + "-03"; months 10
                // to 12 are used as they are.
                if (month < 10) {
                    loadData(sourceId, year + "-" + String.format("%d%d", 0, month));
                } else {
                    loadData(sourceId, year + "-" + month);
                }


            }

            @Override
            public void onMonthScroll(float p) {

            }
        });
    }

    private void loadData(String sourceId, String theMon) {
        String edutk = VPreferenceUtils.get(mContext, "token", "").toString();
        String jsonParam = "?theMon=" + theMon + "&createId="+id+"&schoolId=" + sourceId+"&edutk=" + edutk;
        // The tag lets onDestroy cancel the request by this activity. SCHEDULE_ID lets onResponse
        // pick out the reply.
        VOkHttpUtils.get().url(MCApi.SCHEDULE_URL + jsonParam).id(MCApi.SCHEDULE_ID).tag(mContext).build()
                .connTimeOut(5000).execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        if (id == MCApi.SCHEDULE_ID) {
            Log.i("------", "onResponse: " + response);
            ScheduleBean monthMenu = RestServiceJson.getSchedule(response);
                if (monthMenu != null) {
                    if (monthMenu.getStatus() == 200) {
                        // A missing or empty data list leaves listMonth unchanged, yet the list is
                        // still passed to the calendar below.
                        if (monthMenu.getData() != null && monthMenu.getData().size() > 0) {
                            listMonth.clear();
                            listMonth.addAll(monthMenu.getData());
                        }
                        expCalendarView.setList(listMonth);
                        Message messageSchool = new Message();
                        messageSchool.what=MSG_SCHOOL;
                        // The message is posted only after setList has stored the list.
                        expCalendarView.mHandler.sendMessage(messageSchool);
                        MSG_SCHOOL++;
                    } else {
                        ToastCommon.toast(mContext, monthMenu.getMessage());
                    }
                    // The tip dialog closes for both success and error statuses, but not when
                    // parsing returns null.
                    VShowTipDialog.getInstance().closeDialog();
                }
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CellConfig fields are static and outlive this screen. Positions go back to 500, cells to
        // 30 by 100, and pointColor to true, undoing the false set in initView.
        CellConfig.middlePosition = 500;
        CellConfig.Month2WeekPos = 500;
        CellConfig.Week2MonthPos = 500;
        CellConfig.cellHeight = 30;
        CellConfig.cellWidth = 100;
        CellConfig.pointColor = true;

        // Drops pending requests tagged with this activity so no reply arrives after destruction.
        VOkHttpUtils.getInstance().cancelTag(mContext);
        EventBus.getDefault().unregister(this);
    }





    @OnClick(R.id.imageLeft)
    public void onClick() {
        // Closes the screen; the injector binds this to the left header image.
        finish();
    }
}
