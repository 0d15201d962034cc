/*
 * Shows a school's lunch trace screen: a list whose header holds a calendar and supplier rows,
 * followed by the dishes for the chosen date. onInitFindView binds the views; onInitData then
 * builds the header and adapter and posts a request for today. Picking a calendar date posts a day
 * request, and scrolling while in month view posts a month request. onResponse routes each reply
 * by its request id. Initial and day replies go to parseFood, which fills supplier rows, dishes
 * and marked dates, while month replies go to parseMonth, which only refreshes the marked dates.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mikesu.horizontalexpcalendar.HorizontalExpCalendar;
import com.mikesu.horizontalexpcalendar.common.Config;
import com.mikesu.horizontalexpcalendar.common.Utils;
import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.RetrospectAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.MonthMenu;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class RetroSpectActivity extends BaseActivity {

    private static final String TAG = RetroSpectActivity.class.getName();
    /**
     * Fields bound by the injector are package-private rather than private, because
     * RetroSpectActivity$$ViewInjector assigns them directly.
     */
    @InjectView(R.id.tv_retro_activity_name)
    TextView tvName;
    @InjectView(R.id.rv_retro_activity_lunch)
    VRecyclerView mRecyclerview;
    /**
     * Dishes for the shown date; cleared by every parseFood reply that has data, and passed to the
     * adapter only when the new list is non-empty.
     */
    private ArrayList<RetroFoodBean.DataBean.DishesDtoListBean> mData = new ArrayList<>();
    /**
     * Supplier rows; replaced only when a reply carries a non-empty supplier list, otherwise the
     * previous entries stay and are drawn again.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> mList = new ArrayList<>();
    private LinearLayout llCompany;
    private TextView YearMonthTv;
    private ImageView lastImage, nextImage;

    /**
     * Date strings the calendar marks; shared by parseFood and parseMonth, and each of them
     * replaces it only when its reply holds a non-empty date list.
     */
    private ArrayList<String> listMonth = new ArrayList<>();
    private RetrospectAdapter adapter = null;
    @InjectView(R.id.ll_retro_behind)
    RelativeLayout llBehind;
    @InjectView(R.id.iv_retro_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_retro_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_retro_behind)
    TextView tvRetroBehind;
    /**
     * Selected date as a zero-padded year-MM-dd string; it stays null until onDateSelected runs,
     * so the first parseFood hands the adapter a null day.
     */
    private String day;
    /**
     * Today's date as yyyy-MM-dd, set once in onInitData and sent as supplyDate of the first
     * request.
     */
    private String time;
    /**
     * Taken from the launching intent, default 0; the value 1 reads the school id from preference
     * key sourceId, and any other value reads it from schoolIdMenu.
     */
    private int sourceType;
    public boolean ISFIRST = true;


    /**
     * Lives inside the list header created by initRecycler; both parse methods push marked dates
     * into it.
     */
    HorizontalExpCalendar calendarView;
    ImageView expandIV;

    private ImageView exp_button;
    private boolean ifExpand = true;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_retrospect;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvTitle.setText(getResources().getString(R.string.retro_lunch));
    }


    /**
     * Sets up a vertical list, inflates the header holding the calendar, expand button and
     * supplier container, wires their listeners and adds the header to the list. It needs
     * mRecyclerview bound first, and it must run before any reply is parsed, because parseFood
     * uses llCompany and calendarView.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        /*禁止下拉刷新*/
        mRecyclerview.setPullRefreshEnabled(false);
        // Inflated with a null parent, so the header stays detached until addHeaderView adds it to
        // the list.
        View header = LayoutInflater.from(mContext).inflate(R.layout.retrospect_header, null);
        calendarView = (HorizontalExpCalendar) header.findViewById(R.id.calendar);


        exp_button = (ImageView) header.findViewById(R.id.exp_button);
        exp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.initBottomContainer();
                // The arrow is chosen from the static Config.currentViewPager as read after
                // initBottomContainer returns: week view gets the down arrow, and any other view
                // gets the up arrow.
                if (Config.currentViewPager == Config.ViewPagerType.WEEK) {
                    exp_button.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    exp_button.setImageResource(R.drawable.icon_arrow_up);

                }



            }
        });
        calendarView.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onCalendarScroll(DateTime dateTime) {
                Log.i(TAG, "onCalendarScroll: " + dateTime.toString());

                // Only month view triggers a request; scrolls in any other view just log.
                if (Utils.isMonthView()) {
                    String schoolId = "";
                    if (sourceType == 1) {
                        schoolId = VPreferenceUtils.get(mContext, "sourceId", "").toString();

                    } else {
                        schoolId = VPreferenceUtils.get(mContext, "schoolIdMenu", "").toString();
                    }

                    // The month is not padded and the day is fixed at 15, so a scroll to month 3
                    // sends year-3-15, a date inside the shown month; this differs from the padded
                    // strings that onDateSelected builds.
                    String supplyData = dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-15";
                    requestMonth(schoolId, supplyData);
                }


            }

            @Override
            public void onDateSelected(DateTime dateTime) {
                Log.i(TAG, "onDateSelected: " + dateTime.toString());
                String newDMonth;
                // Months and days below 10 get a leading zero, so month 3 and day 5 give
                // year-03-05, the same shape as the yyyy-MM-dd string in time.
                if (dateTime.getMonthOfYear() < 10) {
                    newDMonth = "0" + dateTime.getMonthOfYear();
                } else {
                    newDMonth = dateTime.getMonthOfYear() + "";
                    newDMonth = newDMonth.trim();
                }
                String newDay;
                if (dateTime.getDayOfMonth() < 10) {
                    newDay = "0" + dateTime.getDayOfMonth();
                } else {
                    newDay = dateTime.getDayOfMonth() + "";
                    newDay = newDay.trim();
                }
                // Kept in the field so a later parseFood can pass the selected day to the adapter.
                day = dateTime.getYear() + "-" + newDMonth + "-" + newDay;
                String schoolId = "";
                if (sourceType == 1) {
                    schoolId = VPreferenceUtils.get(mContext, "sourceId", "").toString();

                } else {
                    schoolId = VPreferenceUtils.get(mContext, "schoolIdMenu", "").toString();
                }
                requestDayMenu(day, schoolId);


            }

            @Override
            public void onChangeViewPager(Config.ViewPagerType viewPagerType) {
                Log.i(TAG, "onChangeViewPager: " + viewPagerType.name());
            }
        });
        // Container for the supplier rows that parseFood rebuilds on each reply with trace menu
        // data.
        llCompany = (LinearLayout) header.findViewById(R.id.retro_company);

        mRecyclerview.addHeaderView(header);
    }


    @Override
    protected void onInitData() {
        // Must be read before the school id lookup below and before any calendar callback, since
        // all of them branch on it.
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initRecycler();
        adapter = new RetrospectAdapter(mContext);
        mRecyclerview.setAdapter(adapter);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat built this way uses the device's default time zone and locale.
        time = sdf.format(new Date());
        String schoolIdMenu = "";
        if (sourceType == 1) {
            schoolIdMenu = VPreferenceUtils.get(mContext, "sourceId", "").toString();

        } else {
            schoolIdMenu = VPreferenceUtils.get(mContext, "schoolIdMenu", "").toString();
        }
        // With no school id stored, no request is sent and the list stays empty.
        if (VStringUtil.isEmpty(schoolIdMenu)) {
            return;
        }
        // The id FOODTRACE1_ID set on this request is what onResponse matches to send the reply to
        // parseFood; the token header is read from preferences each time a request is built.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())


                .url(MCApi.FOODTRACE1_URL)
                .id(MCApi.FOODTRACE1_ID)
                .addParams("schoolId", schoolIdMenu != null ? schoolIdMenu : "")
                .addParams("supplyDate", time)

                .tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Initial and day-menu replies share parseFood because both are parsed as RetroFoodBean;
        // any other id is ignored.
        switch (id) {
            case MCApi.FOODTRACE1_ID:
                Log.d("--he", "FOOD: " + response);
                parseFood(response);
                break;
            case MCApi.SELECTPACKAGES_ID:
                Log.d("--he", "dayMenu: " + response);
                parseFood(response);
                break;
            case MCApi.SELECTVOTERESULT_ID:
                Log.d("--he", "monthMenu: " + response);
                parseMonth(response);
                break;

        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    /**
     * Updates the screen only when the parsed status is 200. Other statuses show the server
     * message as a toast, and a null bean changes nothing. With status 200 but no data, only
     * llBehind, the view shown when there are no dishes, is made visible.
     */
    private void parseFood(String response) {
        RetroFoodBean retroFoodBean = RestServiceJson.getRetroFood(response);
        if (retroFoodBean != null) {
            if (retroFoodBean.getStatus() == 200) {
                if (retroFoodBean.getData() != null) {
                    if (retroFoodBean.getData().getTraceMenuDto() != null) {
                        final String titleName = retroFoodBean.getData().getTraceMenuDto().getSchoolName();
                        tvName.setText(titleName);

                        // A missing or empty supplier list keeps the previous mList, so the same
                        // rows are rebuilt below.
                        if (retroFoodBean.getData().getTraceMenuDto().getSupplierMaplist() != null && retroFoodBean.getData().getTraceMenuDto().getSupplierMaplist().size() > 0) {
                            mList.clear();
                            mList.addAll(retroFoodBean.getData().getTraceMenuDto().getSupplierMaplist());
                        }
                        if (mList != null) {
                            // Earlier rows are removed first, so each response shows one set of
                            // supplier rows.
                            llCompany.removeAllViews();
                            for (int i = 0; i < mList.size(); i++) {
                                //创建
                                LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.retro_first, null);
                                TextView tvLeft = (TextView) ll.findViewById(R.id.retro_first_name);
                                LinearLayout llRetro = (LinearLayout) ll.findViewById(R.id.ll_retro_first);
                                // The name and id are read from mList by index i.
                                final String titleSupplyerName = mList.get(i).getSupplierName();
                                // Held in a final local so that each row's click listener keeps
                                // its own supplier id.
                                final String id = mList.get(i).getSupplierId();

                                //设置内容
                                tvLeft.setText(titleSupplyerName);
                                llRetro.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, UnitDetailActivity.class);
                                        // UnitDetailActivity receives the id under the
                                        // all-lowercase key supplierid.
                                        intent.putExtra("supplierid", id);
                                        startActivity(intent);

                                    }
                                });

                                llCompany.addView(ll);
                            }
                        }
                        // The adapter gets the same list instance that was just drawn into
                        // llCompany.
                        adapter.setCompanyList(mList);

                        saveName(titleName);
                    }
                    // Dishes are cleared whenever data is present, even when the trace menu part
                    // is missing.
                    mData.clear();

                    // With no dishes, the adapter's setData is skipped and llBehind is shown; with
                    // dishes, llBehind is hidden.
                    if (retroFoodBean.getData().getDishesDtoList() != null && retroFoodBean.getData().getDishesDtoList().size() > 0) {

                        llBehind.setVisibility(View.GONE);
                        mData.addAll(retroFoodBean.getData().getDishesDtoList());
                        // day is null until a date has been picked, while time always holds today.
                        adapter.setData(mData, day, time);
                    } else {
                        llBehind.setVisibility(View.VISIBLE);

                    }

                    if (retroFoodBean.getData().getOrderDateList() != null && retroFoodBean.getData().getOrderDateList().size() > 0) {
                        listMonth.clear();
                        listMonth.addAll(retroFoodBean.getData().getOrderDateList());

                        ArrayList<DateTime> arrayList = new ArrayList();
                        for (String a : listMonth) {
                            // Joda's DateTime(Object) parses each string as an ISO date and throws
                            // IllegalArgumentException on any other format, which would stop the
                            // rest of this update.
                            DateTime dt = new DateTime(a);
                            arrayList.add(dt);
                        }
                        calendarView.updateMonthData(arrayList);
                    }


                    // Refreshes the list even when setData was skipped.
                    adapter.notifyDataSetChanged();
                } else {
                    llBehind.setVisibility(View.VISIBLE);

                }
            } else {
                ToastCommon.toast(mContext, retroFoodBean.getMessage());
            }
        }

    }

    /**
     * Empty names are not saved, so a blank title never replaces a stored one.
     */
    private void saveName(String titleName) {
        if (!VStringUtil.isEmpty(titleName)) {
            VPreferenceUtils.put(mContext, "titleName", titleName);
        }
    }

    /**
     * Sends nothing when the school id is empty; the reply id SELECTPACKAGES_ID routes the answer
     * to parseFood.
     */
    private void requestDayMenu(String day, String schoolId) {
        if (VStringUtil.isEmpty(schoolId)) {
            return;
        }
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())


                .url(MCApi.TSELECTPACKAGES_URL)
                .id(MCApi.SELECTPACKAGES_ID)
                .addParams("schoolId", schoolId)
                .addParams("supplyDate", day)

                .tag(this)
                .build()
                .execute(callBack);
    }

    /**
     * Sends without checking for an empty school id and turns only a null id into an empty string;
     * the reply id SELECTVOTERESULT_ID routes the answer to parseMonth.
     */
    private void requestMonth(String schoolId, String supplyData) {
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())


                .url(MCApi.SELECTVOTERESULT_URL)
                .id(MCApi.SELECTVOTERESULT_ID)
                .addParams("schoolId", schoolId != null ? schoolId : "")
                .addParams("supplyDate", supplyData)

                .tag(this)
                .build()
                .execute(callBack);
    }


    /**
     * Refreshes only the calendar's marked dates. Status 200 with a non-empty date list replaces
     * listMonth, while an empty or missing list sends the previous listMonth to the calendar
     * again. Other statuses toast the server message, and a null bean changes nothing.
     */
    private void parseMonth(String response) {
        MonthMenu monthMenu = RestServiceJson.getMonthMenu(response);
        if (monthMenu != null) {
            if (200 == monthMenu.getStatus()) {
                if (monthMenu.getData() != null) {
                    if (monthMenu.getData().getOrderDateList() != null && monthMenu.getData().getOrderDateList().size() > 0) {
                        listMonth.clear();
                        listMonth.addAll(monthMenu.getData().getOrderDateList());
                    }
                    ArrayList<DateTime> arrayList = new ArrayList();
                    for (String a : listMonth) {
                        DateTime dt = new DateTime(a);
                        arrayList.add(dt);
                    }
                    calendarView.updateMonthData(arrayList);


                    adapter.notifyDataSetChanged();

                }

            } else {
                ToastCommon.toast(mContext, monthMenu.getMessage());
            }

        }
    }

    /**
     * Reached both through the annotation and through the listener the injector sets; the switch
     * finishes the activity when the title image is tapped.
     */
    @OnClick(R.id.iv_retro_common_title)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_retro_common_title:
                RetroSpectActivity.this.finish();
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Expects initRecycler to have created calendarView; its animations are released after the
        // base class teardown.
        calendarView.unBindAnimations();
        ISFIRST = true;
    }
}
