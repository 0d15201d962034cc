/*
 * Shows a food-trace screen: a calendar header above a list of dishes, the school name, and one
 * clickable row per supplier. Start-up builds the list and header, creates the adapter and
 * requests today's trace data. Picking a day requests that day's menu, and scrolling in month view
 * requests that month's order dates. Each request sends the token as "edutk" and the stored id
 * chosen by sourceType, and each reply is routed by request id in onResponse. parseFood fills the
 * title, supplier rows, dishes and calendar marks, and parseMonth updates only the calendar marks.
 */
package com.raltetor.hospital.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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

import com.mikesu.horizontalexpcalendar.HorizontalExpCalendar;
import com.mikesu.horizontalexpcalendar.common.Config;
import com.mikesu.horizontalexpcalendar.common.Utils;
import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.UnitDetailActivity;
import com.raltetor.hospital.adapter.RetrospectAdapter;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.MonthMenu;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * description：食品溯源
 */
public class RetrospectFragment extends VDataFragment {

    public static final String TAG = RetrospectFragment.class.getSimpleName();
    @InjectView(R.id.tv_retro_name)
    TextView tvRetroName;
    @InjectView(R.id.ll_retro_back)
    RelativeLayout linearLayout;
    @InjectView(R.id.layout_retro_company)
    LinearLayout llCompany;
    @InjectView(R.id.rv_retro_lunch)
    VRecyclerView mRecyclerView;
    /**
     * Found by hand in the inflated header rather than injected, so ButterKnife.reset leaves it
     * set and onDestroy can still unbind it.
     */
    HorizontalExpCalendar calendarView;
    /**
     * Dish rows handed to the adapter; each parseFood clears this list before refilling it.
     */
    private ArrayList<RetroFoodBean.DataBean.DishesDtoListBean> mData = new ArrayList<>();
    /**
     * Order dates as text; each entry is parsed into a Joda DateTime for the calendar.
     */
    private ArrayList<String> listMonth = new ArrayList<>();
    private RetrospectAdapter adapter = null;
    private int refreshTime = 0;
    private int times = 0;
    public boolean ISFIRST = true;
    ImageView expandIV;
    private ImageView exp_button;
    /**
     * Holds the last parsed trace reply, including null when parsing fails.
     */
    private RetroFoodBean retroFoodBean;
    private final int MESSAGE_WHAT = 100;
    /**
     * On a message whose what is MESSAGE_WHAT (100), refreshes the adapter; the adapter must exist
     * before such a message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_WHAT:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    private int SOURCETYPE = 1;
    /**
     * Read from the "userType" preference (0 when unset). A value of 1 makes every request send
     * the stored "sourceId"; any other value sends "schoolIdMenu".
     */
    private int sourceType;
    /**
     * Suppliers shown as rows in llCompany and given to the adapter; an empty or missing supplier
     * list in a reply leaves the previous entries in place.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> mList = new ArrayList<>();
    /**
     * day is the yyyy-MM-dd form of the last calendar pick and stays null until the first pick.
     * time is today's date, set in requestRetro. Both go to adapter.setData.
     */
    private String day, time;
    private TextView YearMonthTv;


    /**
     * The bundle set as arguments carries no entries.
     */
    public static Fragment newInstance(String text) {
        RetrospectFragment fragment = new RetrospectFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.layout_retrospect;
    }

    @Override
    protected void onInitFindView(View parent) {
        ButterKnife.inject(this, parent);
        // sourceType must be known before any request runs, since each request uses it to choose
        // the id it sends.
        sourceType = (Integer) VPreferenceUtils.get(getActivity(), "userType", 0);
    }

    private boolean ifExpand = true;

    /**
     * Builds the vertical list with pull-to-refresh off and puts the calendar header on top. This
     * must run before any reply arrives, because both parse methods call calendarView.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
        // Inflated with no parent; addHeaderView below is what attaches it to the list.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.retrospect_header, null);
        calendarView = (HorizontalExpCalendar) headerView.findViewById(R.id.calendar);
        exp_button = (ImageView) headerView.findViewById(R.id.exp_button);

        exp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The arrow is chosen after initBottomContainer runs, from the calendar's static
                // Config.currentViewPager: up when that is not WEEK, down when it is.
                calendarView.initBottomContainer();
                if (Config.currentViewPager != Config.ViewPagerType.WEEK) {
                    exp_button.setImageResource(R.drawable.icon_arrow_up);
                } else {
                    exp_button.setImageResource(R.drawable.icon_arrow_down);
                }
            }
        });


        calendarView.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onCalendarScroll(DateTime dateTime) {
                Log.i(TAG, "onCalendarScroll: " + dateTime.toString());
                boolean isMonthView = Utils.isMonthView();
                if (isMonthView) {
                    String sourceID;
                    if (sourceType == 1) {
                        sourceID = VPreferenceUtils.get(getContext(), "sourceId", "").toString();
                    } else {
                        sourceID = VPreferenceUtils.get(getContext(), "schoolIdMenu", "").toString();
                    }
                    // The month is not zero-padded and the day is fixed at 15, so any scroll into
                    // the third month sends YYYY-3-15.
                    String date = dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-15";
                    requestMonth(sourceID, date);
                }
            }

            @Override
            public void onDateSelected(DateTime dateTime) {
                Log.i(TAG, "onDateSelected: " + dateTime.toString());
                // Pads month and day to two digits: the third month's day 7 becomes YYYY-03-07,
                // matching the yyyy-MM-dd form used for time.
                String month, day;
                if (dateTime.getMonthOfYear() < 10) {
                    month = "0" + dateTime.getMonthOfYear();
                } else {
                    String s = "" + dateTime.getMonthOfYear();
                    month = s.trim();
                }
                if (dateTime.getDayOfMonth() < 10) {
                    day = "0" + dateTime.getDayOfMonth();
                } else {
                    String s = "" + dateTime.getDayOfMonth();
                    day = s.trim();
                }
                // Kept in the field so a later parseFood can pass it to adapter.setData.
                RetrospectFragment.this.day = (dateTime.getYear() + "-" + month + "-" + day);
                String sourceID;
                if (sourceType == 1) {
                    sourceID = VPreferenceUtils.get(getContext(), "sourceId", "").toString();
                } else {
                    sourceID = VPreferenceUtils.get(getContext(), "schoolIdMenu", "").toString();
                }
                requestDayMenu(RetrospectFragment.this.day, sourceID);
            }


            @Override
            public void onChangeViewPager(Config.ViewPagerType viewpagerType) {
                Log.i(TAG, "onChangeViewPager: " + viewpagerType.name());
            }
        });
        // Added after the listener is set, so the header scrolls with the list as its first item.
        mRecyclerView.addHeaderView(headerView);

    }

    /**
     * Asks for a month's order dates; the reply is handled by parseMonth. A null id is sent as an
     * empty string, and no request is skipped.
     */
    private void requestMonth(String sourceID, String date) {
        PostFormBuilder post = VOkHttpUtils.post();
        String token = VPreferenceUtils.get(getActivity(), "token", "").toString();
        post.addHeader("edutk", token);
        post.url(MCApi.SELECTVOTERESULT_URL)
                .id(MCApi.SELECTVOTERESULT_ID)
                .addParams("schoolId", sourceID != null ? sourceID : "")//校id
                .addParams("supplyDate", date)
                .tag(this)
                .build()
                .execute(callBack);
    }

    /**
     * Asks for one day's menu. The reply has the same shape as the start-up trace and also goes to
     * parseFood. An empty id sends nothing.
     */
    private void requestDayMenu(String day, String SCHOOLID) {
        if (VStringUtil.isEmpty(SCHOOLID)) {
            return;
        }
        PostFormBuilder post = VOkHttpUtils.post();
        String token = VPreferenceUtils.get(getActivity(), "token", "").toString();
        post.addHeader("edutk", token);
        post.url(MCApi.TSELECTPACKAGES_URL)
                .id(MCApi.SELECTPACKAGES_ID)
                .addParams("schoolId", SCHOOLID)//校id
                .addParams("supplyDate", day)
                .tag(this)
                .build()
                .execute(callBack);
    }

    /**
     * initRecycler must come first so the header and calendarView exist before isSee sends the
     * first request.
     */
    @Override
    protected void onInitFragment(Bundle savedInstanceState) {
        initRecycler();
        isSee();
    }

    /**
     * Creates and attaches the adapter before requesting, so that parseFood and parseMonth find a
     * non-null adapter.
     */
    private void isSee() {
        adapter = new RetrospectAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        requestRetro();
    }

    private void requestRetro() {
        //调用接口
       SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as yyyy-MM-dd; it is sent as supplyDate and later passed to the adapter.
        time = format.format(new Date());
        String COMPANYID;
        if (sourceType == 1) {
            COMPANYID = VPreferenceUtils.get(getActivity(), "sourceId", "").toString();
        } else {
            COMPANYID = VPreferenceUtils.get(getActivity(), "schoolIdMenu", "").toString();
        }
        // With no stored id, nothing is requested and the list stays empty.
        if (VStringUtil.isEmpty(COMPANYID)) {
            return;
        }
        PostFormBuilder post = VOkHttpUtils.post();
        String token = VPreferenceUtils.get(getActivity(), "token", "").toString();
        post.addHeader("edutk", token);
        post.url(MCApi.FOODTRACE1_URL)
                .id(MCApi.FOODTRACE1_ID)
                .addParams("schoolId", COMPANYID)//校id
                .addParams("supplyDate", time)
                .tag(this)
                .build()
                .execute(callBack);

    }

    /**
     * Dispatches on the id set on each request. Trace and day-menu replies share parseFood; month
     * replies go to parseMonth. Any other id is ignored.
     */
    @Override
    protected void onResponse(String response, int id) {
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

    /**
     * A null parse result does nothing, and a non-200 status shows the server message. A 200 reply
     * with a non-empty date list replaces listMonth and the calendar marks.
     */
    private void parseMonth(String Json) {
        MonthMenu monthMenu = RestServiceJson.getMonthMenu(Json);
        if (monthMenu != null) {
            if (200 == monthMenu.getStatus()) {
                if (monthMenu.getData() != null) {
                    if (monthMenu.getData().getOrderDateList() != null && monthMenu.getData().getOrderDateList().size() > 0) {
                        listMonth.clear();
                        listMonth.addAll(monthMenu.getData().getOrderDateList());
                        ArrayList<DateTime> list = new ArrayList<>();
                        for (String s : listMonth) {
                            // The Joda DateTime string constructor parses ISO text, so each entry
                            // must be in an ISO date form.
                            DateTime dateTime = new DateTime(s);
                            list.add(dateTime);
                        }
                        calendarView.updateMonthData(list);
                    }
                    // Runs even when the date list is empty, which leaves the previous calendar
                    // marks in place.
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastCommon.toast(getActivity(), monthMenu.getMessage());
            }
        }
    }

    /**
     * For status 200 with data, updates the title and supplier rows when traceMenuDto is present.
     * It then rebuilds the dishes and toggles the empty view, and replaces the calendar marks when
     * a date list exists. A null parse result does nothing, and a non-200 status shows the server
     * message.
     */
    private void parseFood(String Json) {
        retroFoodBean = RestServiceJson.getRetroFood(Json);
        if (retroFoodBean != null) {
            if (retroFoodBean.getStatus() == 200) {
                if (retroFoodBean.getData() != null) {
                    if(retroFoodBean.getData().getTraceMenuDto() != null) {
                        String titleName = retroFoodBean.getData().getTraceMenuDto().getSchoolName();
                        tvRetroName.setText(titleName);
                        // Replaces mList only when the reply has at least one supplier; otherwise
                        // the rows below are rebuilt from the earlier suppliers.
                        if (retroFoodBean.getData().getTraceMenuDto().getSupplierMaplist() != null && retroFoodBean.getData().getTraceMenuDto().getSupplierMaplist().size() > 0) {
                            mList.clear();
                            mList.addAll(retroFoodBean.getData().getTraceMenuDto().getSupplierMaplist());
                        }
                        if (mList != null) {
                            llCompany.removeAllViews();
                            for (int i = 0; i < mList.size(); i++) {
                                // Earlier supplier rows are removed first, so each response shows
                                // one full set of rows.
                                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.retro_first, null);
                                final TextView tvLeft = (TextView) linearLayout.findViewById(R.id.retro_first_name);
                                LinearLayout llRetro = (LinearLayout) linearLayout.findViewById(R.id.ll_retro_first);
                                final String titleSupplyerName = mList.get(i).getSupplierName();
                                // Copied into a final local so that each row's click listener
                                // keeps its own supplier id.
                                final String id = mList.get(i).getSupplierId();
                                tvLeft.setText(titleSupplyerName);
                                // Opens UnitDetailActivity with the supplier id under the
                                // "supplierid" key.
                                llRetro.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getActivity(), UnitDetailActivity.class);
                                        intent.putExtra("supplierid", id);
                                        startActivity(intent);
                                    }
                                });
                                llCompany.addView(linearLayout);
                            }
                        }
                        // The adapter receives the same mList instance, so later clear and addAll
                        // calls change its contents too.
                        adapter.setCompanyList(mList);
                        saveName(titleName);
                    }


                    // Cleared before the check, so a reply without dishes empties the list the
                    // adapter last received.
                    mData.clear();
                    if(retroFoodBean.getData().getDishesDtoList() != null &&  retroFoodBean.getData().getDishesDtoList().size() > 0)
                    {
                        mData.addAll(retroFoodBean.getData().getDishesDtoList());
                        adapter.setData(mData, day, time);
                        // linearLayout (ll_retro_back) is visible only when there are no dishes to
                        // show.
                        linearLayout.setVisibility(View.GONE);
                    }else{
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    // Unlike parseMonth, a non-null but empty list here still clears the calendar
                    // marks.
                    if (retroFoodBean.getData().getOrderDateList()!= null) {
                        listMonth.clear();
                        listMonth.addAll(retroFoodBean.getData().getOrderDateList());
                        ArrayList<DateTime> list = new ArrayList<>();
                        for (String s : listMonth) {
                            DateTime dateTime = new DateTime(s);
                            list.add(dateTime);
                        }
                        calendarView.updateMonthData(list);
                    }
                    // 列表已改, 立即刷新: 空状态的显隐会先触发一次布局
                    adapter.notifyDataSetChanged();
                } else {
                    // A 200 reply without data only shows the empty view and leaves the title,
                    // suppliers and dishes as they were.
                    linearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                ToastCommon.toast(getActivity(), retroFoodBean.getMessage());
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the school name under "titleName" only when it is non-empty, so a blank name never
     * overwrites a saved one.
     */
    private void saveName(String titleName) {
        if (!VStringUtil.isEmpty(titleName)) {
            VPreferenceUtils.put(getActivity(), "titleName", titleName);
        }
    }

    /**
     * calendarView is still set here, because reset in onDestroyView does not touch it; its
     * animations are unbound before the fragment finishes.
     */
    @Override
    public void onDestroy() {
        //强制解绑
        calendarView.unBindAnimations();
        super.onDestroy();
    }

    /**
     * After reset, the four injected fields are null, so no reply may reach parseFood after this
     * point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        ISFIRST = true;
    }
}
