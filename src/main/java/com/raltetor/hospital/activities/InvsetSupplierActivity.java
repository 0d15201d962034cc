/*
 * Shows one supplier's details and licences in a list whose header is a horizontal expandable
 * calendar marking dates that carry ledger entries. onInitFindView binds views, builds that header
 * and sets the title names from preferences. onInitData reads the supplier and material ids, hands
 * mList, listMonth and proList to a new adapter, and posts today's request. Replies come back
 * through onResponse by request id: parseResponse refills all three lists and the calendar marks,
 * while parseMonth, fired by month-view scrolls, refreshes only the marked dates. Picking a day
 * passes it to the adapter as a padded date string.
 */
package com.raltetor.hospital.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mikesu.horizontalexpcalendar.HorizontalExpCalendar;
import com.mikesu.horizontalexpcalendar.common.Config;
import com.mikesu.horizontalexpcalendar.common.Utils;
import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.InsetSupplierAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.InsetMonthMenu;
import com.raltetor.hospital.bean.InsetSupBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class InvsetSupplierActivity extends BaseActivity {
    @InjectView(R.id.tv_inset_supplier_title_name)
    TextView tvTitleName;
    @InjectView(R.id.tv_inset_supplier_enter)
    TextView tvEnter;
    @InjectView(R.id.rv_inset_supplier)
    VRecyclerView mRecyclerview;
    @InjectView(R.id.ll_inset_supplier_back)
    RelativeLayout llBack;
    @InjectView(R.id.iv_retro_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_retro_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_inset_supplier_back)
    TextView tvInsetSupplierBack;
    private InsetSupplierAdapter mAdapter;
    private boolean ifExpand = true;
    private ImageView expandIV;
    private ImageView exp_button;
    private ImageView leftCalendar;
    private ImageView rightCalendar;
    private TextView yearMonthTv;
    /**
     * Log tag used by the calendar listener callbacks.
     */
    public static final String TAG = InvsetSupplierActivity.class.getSimpleName();
    /**
     * Assigned in initRecycler. parseResponse, parseMonth and onDestroy all use it, so they rely
     * on initRecycler having run.
     */
    HorizontalExpCalendar calendarView;
    /**
     * 定义当前月份 (1, 12)
     */
    int monthNow;
    /**
     * 定义当前年份
     */
    int yearNow;

    /**
     * After a successful parseResponse, this holds exactly the one supplier entry from the reply.
     */
    private ArrayList<InsetSupBean.DataBean.SupplierDtoBean> mList = new ArrayList<>();
    /**
     * Licence entries of that supplier, replaced only when the reply carries a licence list.
     */
    private ArrayList<InsetSupBean.DataBean.SupplierDtoBean.ProLicenseDtoListBean> proList = new ArrayList<>();
    /**
     * Ledger date strings. Each is handed to Joda's DateTime constructor, which throws on text it
     * cannot parse as an ISO date.
     */
    private ArrayList<String> listMonth = new ArrayList<>();
    private String waresSupplierId;
    private String waresId;
    public int MSG_SCHOOL = 18;
    int itemNow = 500;
    public boolean ISFIRST = true;
    private String supplierName = null;
    private String waresSupplierName;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_invset_supplier;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvTitle.setText(getResources().getString(R.string.retro_provider));
        initRecycler();
        waresSupplierName = VPreferenceUtils.get(mContext, "supplierName", "").toString();
        String warestName = VPreferenceUtils.get(mContext, "waresName", "").toString();
        tvTitleName.setText(waresSupplierName + "");
        tvEnter.setText(warestName + "");
        /**
         * 获取当前月
         */
        monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
        /**
         * 获取当前的年
         */
        yearNow = Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Besides setting the list layout, this creates the header that hosts the calendar. It must
     * run before any reply is parsed, because those handlers update calendarView.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setPullRefreshEnabled(false);
        View header = LayoutInflater.from(mContext).inflate(R.layout.retrospect_header, null);
        calendarView = (HorizontalExpCalendar) header.findViewById(R.id.calendar);
        RelativeLayout rl_header = (RelativeLayout) header.findViewById(R.id.rl_calendar_header);
        ImageView view = (ImageView) header.findViewById(R.id.view_calendar_header);
        ImageView view1 = (ImageView) header.findViewById(R.id.view_calendar_header1);
        view1.setVisibility(View.VISIBLE);
        rl_header.setBackgroundColor(getResources().getColor(R.color.white));
        view.setBackgroundColor(getResources().getColor(R.color.color_line_gray));
        exp_button = (ImageView) header.findViewById(R.id.exp_button);
        // After initBottomContainer, the icon is chosen from the library's static
        // Config.currentViewPager: an up arrow for any view but WEEK, and a down arrow for WEEK.
        exp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.initBottomContainer();
                if (Config.currentViewPager != Config.ViewPagerType.WEEK)
                    exp_button.setImageResource(R.drawable.icon_arrow_up);
                else
                    exp_button.setImageResource(R.drawable.icon_arrow_down);
            }
        });
        /**
         * 设置日历监听
         */
        calendarView.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            // Scrolls trigger a request only in month view. The request date uses the shown year,
            // the unpadded month and a fixed day 15, so month 3 gives "<year>-3-15", a day that
            // exists in every month.
            @Override
            public void onCalendarScroll(DateTime dateTime) {
                Log.i(TAG, "onCalendarScroll: " + dateTime.toString());
                if (Utils.isMonthView()) {
                    /**
                     * 请求本月份台账
                     */
                    String supplyDate = dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-15";
                    requestMonth(supplyDate);
                }
            }

            // Builds a zero-padded year-month-day string and hands it to the adapter before
            // redrawing the list. For example, day 5 of month 9 becomes "-09-05" after the year.
            @Override
            public void onDateSelected(DateTime dateTime) {
                Log.i(TAG, "onDateSelected: " + dateTime.toString());
                String dat = "";
                if (dateTime.getDayOfMonth() < 10) {
                    dat = "0" + dateTime.getDayOfMonth();
                } else {
                    dat = dateTime.getDayOfMonth() + "";
                }
                String mon = "";
                if (dateTime.getMonthOfYear() < 10) {
                    mon = "0" + dateTime.getMonthOfYear();
                } else {
                    mon = dateTime.getMonthOfYear() + "";
                    mon = mon.trim();
                }
                String day = dateTime.getYear() + "-" + mon + "-" + dat;
                mAdapter.setDate(day);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChangeViewPager(Config.ViewPagerType currentViewPager) {
                Log.i(TAG, "onChangeViewPager: " + currentViewPager.name());
            }
        });
        mRecyclerview.addHeaderView(header);
    }

    private void imageInit(View header) {
    }

    public void clickToScroll(boolean scroll2Left) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the ids both requests use, then creates the adapter over the three lists that the
     * parse methods later refill in place. The stored waresSupplierId is sent as supplyId.
     */
    @Override
    protected void onInitData() {
        waresSupplierId = VPreferenceUtils.get(mContext, "waresSupplierId", "").toString();
        supplierName = VPreferenceUtils.get(mContext, "supplierName", "").toString();
        waresId = VPreferenceUtils.get(mContext, "waresId", "").toString();
        mAdapter = new InsetSupplierAdapter(mContext);
        mAdapter.setData(mList, listMonth, proList);
        mRecyclerview.setAdapter(mAdapter);
        requestData(waresSupplierId, waresId);
    }

    /**
     * Always asks for today's data. The warestId parameter, not the waresId field, supplies
     * materialId, and null ids become empty strings.
     */
    private void requestData(String waresSupplierId, String warestId) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String today_time = df.format(new Date());
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.INVESTIGATIONINDEX_URL)
                .addParams("supplyId", waresSupplierId == null ? "" : waresSupplierId)
                .addParams("supplyName", supplierName == null ? "" : supplierName)
                .addParams("supplyDate", today_time)
                .addParams("materialId", warestId == null ? "" : warestId)
                .id(MCApi.INVESTIGATIONINDEX_ID)
                .tag(this)
                .build()
                .execute(callBack);
    }

    /**
     * Uses the same parameters as requestData except supplyDate, which comes from the calendar
     * scroll. The reply carries SELECTLEDGER_ID.
     */
    private void requestMonth(String supplyDate) {
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.SELECTLEDGER_URL)
                .addParams("supplyId", waresSupplierId == null ? "" : waresSupplierId)
                .addParams("supplyName", supplierName == null ? "" : supplierName)
                .addParams("supplyDate", supplyDate)
                .addParams("materialId", waresId == null ? "" : waresId)
                .id(MCApi.SELECTLEDGER_ID)
                .tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String result, int id) {
        // Dispatches by request id; replies with other ids fall through unhandled.
        switch (id) {
            case MCApi.INVESTIGATIONINDEX_ID:
                Log.d("--he", "inset___sup: " + result);
                parseResponse(result);
                break;
            case MCApi.SELECTLEDGER_ID:
                Log.d("--he", "inset___month: " + result);
                parseMonth(result);
                break;
        }
    }

    /**
     * Only a status-200 reply changes anything. The supplier is replaced whenever data exists,
     * licences only when a list is present, and ledger dates only when that list is non-empty, so
     * an empty one keeps the previous marks. Other statuses toast the server message, and an
     * unparseable reply does nothing.
     */
    private void parseResponse(String result) {
        InsetSupBean insetSupBean = RestServiceJson.getInsetSup(result);
        if (insetSupBean != null) {
            if (insetSupBean.getStatus() == 200) {
                if (insetSupBean.getData() != null) {
                    InsetSupBean.DataBean.SupplierDtoBean bean = insetSupBean.getData().getSupplierDto();
                    mList.clear();
                    mList.add(bean);
                }
                if (insetSupBean.getData() != null && insetSupBean.getData().getSupplierDto() != null
                        && insetSupBean.getData().getSupplierDto().getProLicenseDtoList() != null) {
                    proList.clear();
                    proList.addAll(insetSupBean.getData().getSupplierDto().getProLicenseDtoList());
                }
                if (insetSupBean.getData() != null && insetSupBean.getData().getLedgerDateList() != null && insetSupBean.getData().getLedgerDateList().size() > 0) {
                    listMonth.clear();
                    listMonth.addAll(insetSupBean.getData().getLedgerDateList());
                    // The calendar takes DateTime values, so each date string is parsed before
                    // updateMonthData marks them.
                    ArrayList<DateTime> hasMealDates2 = new ArrayList<>();
                    for (String m : listMonth) {
                        DateTime plusDays = new DateTime(m);
                        hasMealDates2.add(plusDays);
                    }
                    calendarView.updateMonthData(hasMealDates2);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastCommon.toast(mContext, insetSupBean.getMessage());
            }
        }
    }

    /**
     * Acts only on a status-200 reply with data. An empty date list keeps the old dates and marks,
     * and failures show no toast.
     */
    private void parseMonth(String result) {
        InsetMonthMenu monthMenu = RestServiceJson.getInsetMonthMenu(result);
        if (monthMenu != null) {
            if (200 == monthMenu.getStatus() && monthMenu.getData() != null) {
                if (monthMenu.getData() != null && monthMenu.getData().size() > 0) {
                    listMonth.clear();
                    listMonth.addAll(monthMenu.getData());
                    ArrayList<DateTime> hasMealDates2 = new ArrayList<>();
                    for (String m : listMonth) {
                        DateTime plusDays = new DateTime(m);
                        hasMealDates2.add(plusDays);
                    }
                    calendarView.updateMonthData(hasMealDates2);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void setData(Object data, int id) {

    }

    /**
     * Bound to both tvEnter and the title image, but only the title image has a case, and it
     * closes the screen.
     */
    @OnClick({R.id.tv_inset_supplier_enter, R.id.iv_retro_common_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_retro_common_title:
                finish();
                break;
        }
    }

    /**
     * Releases the calendar's animations before the base teardown. This relies on initRecycler
     * having set calendarView.
     */
    @Override
    protected void onDestroy() {
        ISFIRST = true;
        calendarView.unBindAnimations();
        super.onDestroy();
    }
}
