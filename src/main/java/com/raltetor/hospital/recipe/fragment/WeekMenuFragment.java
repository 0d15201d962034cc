/*
 * Shows a school's daily dish menu under a week-strip calendar, with a supplier drop-down in the
 * title bar and tabs for menu groups. When the view is created it posts the first menu request for
 * today, and the reply fills the supplier title, the tabs, the dish list and the calendar marks.
 * Picking a date, a supplier or a tab posts a narrower request built from the shared fields
 * mSupplyDate, popWinId and tabLayoutId. Scrolling the calendar asks for the marked days near the
 * new position. Every reply arrives in onResponse, which dispatches on the request id.
 */
package com.raltetor.hospital.recipe.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mikesu.horizontalexpcalendar.HorizontalExpCalendar;
import com.mikesu.horizontalexpcalendar.common.Config;
import com.mikesu.horizontalexpcalendar.common.Marks;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.EduMenuGroupDtoListBean;
import com.raltetor.hospital.bean.MenuData;
import com.raltetor.hospital.bean.WeekMenuBean;
import com.raltetor.hospital.fragments.VDataFragment;
import com.raltetor.hospital.recipe.adapter.InlandAdapter;
import com.raltetor.hospital.recipe.bean.DishesListBean;
import com.raltetor.hospital.recipe.bean.WeekFirstInfo;
import com.raltetor.hospital.utils.DataWeekUtil;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class WeekMenuFragment extends VDataFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {


    /**
     * Backing list passed to the adapter; initMenuContent clears and refills it on each dish
     * reply.
     */
    List<DishesListBean> mLoadMore = new ArrayList<>();
    /**
     * Suppliers from the last first-load reply; each popup row keeps an index into this list when
     * the popup is built.
     */
    List<WeekFirstInfo.DataBean.SupplierListBean> supplierList = new ArrayList<>();
    /**
     * Kept parallel to the tabs: onTabSelected uses a tab's position as an index here, so
     * initTablyout rebuilds both together.
     */
    List<EduMenuGroupDtoListBean> tabList = new ArrayList<>();

    List<String> weekdays = DataWeekUtil.getWeekdays();
    /**
     * Millisecond timestamps of days that have a menu, turned into calendar marks; addData and
     * parseMonth keep the old contents when a reply brings none.
     */
    List<Long> munuList = new ArrayList<>();

    @InjectView(R.id.arrows_tv)
    TextView mArrowsTv;//上方标题名
    @InjectView(R.id.arrows_iv)
    ImageView mArrowsIv;//上方标题图标 箭头
    @InjectView(R.id.ll_title)
    LinearLayout mLlTitle;
    @InjectView(R.id.iv_main_user)
    ImageView mBackIv; //返回

    private int firstType;

    private TabLayout tabLayout;
    private VRecyclerView mVRecyclerView;
    private RelativeLayout mNoData;
    private ImageView mNoDataIv;
    private TextView mNoDataTv;
    private InlandAdapter mAdapter;
    private View mPopLine;
    private PopupWindow mPw;
    @InjectView(R.id.top_line_view)
    View mTopLineView;
    private Context mContext;
    private ImageView nextImage;
    private ImageView lastImage;
    private LinearLayout weekLl;
    private TextView YearMonthTv;
    private int year;
    private String day;
    private ImageView exp_button;
    HorizontalExpCalendar calendarView;
    private String time;
    /**
     * Selected supply date as yyyyMMdd; null until a date is picked or ensureSupplyDate or
     * getTabData fills in today.
     */
    private String mSupplyDate = null;
    /**
     * Id of the selected menu group, sent as menuGroupId; set to the first group whenever the tabs
     * are rebuilt.
     */
    private String tabLayoutId = null;
    /**
     * Id of the selected supplier, sent as supplierId; null after a reply with an empty supplier
     * list.
     */
    private String popWinId = null;
    /**
     * Read again from preferences under sourceId on every loadFirstData call.
     */
    private String schoolId = null;
    public int RequestType;

    public String mSupplierName = "";
    /**
     * Last date picked on the calendar; being static, it outlives this instance and is shared by
     * all instances.
     */
    public static DateTime tempDate;
    public static final String LY_lOG = "---LY---";
    /**
     * True after a calendar date pick and false after a supplier or tab change; addMenuData uses
     * it to choose between a month redraw and a week redraw.
     */
    private boolean calendared = false;
    public boolean ISFIRST = true;
    public static final String TAG = WeekMenuFragment.class.getSimpleName();

    /**
     * Attaches an empty argument bundle.
     */
    public static Fragment newInstance(String text) {
        WeekMenuFragment mInstance = new WeekMenuFragment();
        Bundle bundle = new Bundle();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.layout_illegal;
    }

    /**
     * Injection must come first, because initView registers click listeners on the injected title
     * row and back icon; the first load, type 0, starts only once the views exist.
     */
    @Override
    protected void onInitFindView(View inflate) {
        ButterKnife.inject(this, inflate);
        mContext = getContext();
        year = DataWeekUtil.getYear();
        initView(inflate);
        loadFirstData(0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(View view) {
        // Sets the calendar library's static view-pager type to week mode.
        if (Config.currentViewPager != Config.ViewPagerType.WEEK) {
            Config.currentViewPager = Config.ViewPagerType.WEEK;
        }
        tabLayout = (TabLayout) view.findViewById(R.id.tab_FindFragment_title);
        mVRecyclerView = (VRecyclerView) view.findViewById(R.id.early_warning_vrv);
        mNoData = (RelativeLayout) view.findViewById(R.id.no_data_ll);
        mNoDataIv = (ImageView) view.findViewById(R.id.no_data_iv);
        mNoDataTv = (TextView) view.findViewById(R.id.no_data_tv);
        mPopLine = view.findViewById(R.id.pop_line);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVRecyclerView.setLayoutManager(layoutManager);
        mVRecyclerView.setPullRefreshEnabled(false);
        mAdapter = new InlandAdapter(getActivity());
        mVRecyclerView.setAdapter(mAdapter);
        mLlTitle.setOnClickListener(this);
        mBackIv.setOnClickListener(this);

        calendarView=(HorizontalExpCalendar)view.findViewById(R.id.menucalendar);
        // Formatting today as yyyy-MM-dd and parsing it back gives a DateTime at the start of
        // today, which becomes the selected mark.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String reSupplyDate = sdf.format(new Date());
        DateTime retempDate = new DateTime(reSupplyDate);
        Marks.refreshMarkSelected(retempDate);
        calendarView.setHorizontalExpCalListener( new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onCalendarScroll(DateTime dateTime) {
                String newMonth;
                String newDay;
                if(dateTime.getMonthOfYear() < 10){
                    newMonth = "0" +dateTime.getMonthOfYear();
                }else{
                    String a = "" + dateTime.getMonthOfYear();
                    newMonth = a.trim();
                }
                if(dateTime.getDayOfMonth() < 10){
                    newDay = "0" + dateTime.getDayOfMonth();
                }else{
                    String a = "" + dateTime.getDayOfMonth();
                    newDay = a.trim();
                }
                String nextFirstDay = dateTime.getYear() + newMonth + newDay;
                requestMonth(nextFirstDay);
            }
            @Override
            public void onDateSelected(DateTime dateTime) {
                tempDate=dateTime;
                Log.i(TAG, "onDateSelected: " + dateTime.toString());
                String newMonth;
                String newDay;

                //做0的补全
                if (dateTime.getMonthOfYear() < 10) {
                    newMonth = "0" + dateTime.getMonthOfYear();
                } else {
                    String a = "" + dateTime.getMonthOfYear();
                    newMonth = a.trim();
                }

                if (dateTime.getDayOfMonth() < 10) {
                    newDay = "0" + dateTime.getDayOfMonth();
                } else {
                    String a = "" + dateTime.getDayOfMonth();
                    newDay = a.trim();
                }
                mSupplyDate=dateTime.getYear() + newMonth + newDay;
                calendar();
                loadFirstData(1);
            }

            @Override
            public void onChangeViewPager(Config.ViewPagerType viewPagerType) {
                Log.i(TAG, "onChangeViewPager: "+viewPagerType.name());
            }
        });
    }

    /**
     * Type 0 asks for today with no supplier, for the first screen. Any other type sends
     * mSupplyDate, with today filled in if it is empty, and the selected supplier. Both send the
     * stored token in the edutk header, and both replies arrive under MENU_ID.
     */
    private void loadFirstData(int firstType) {

        schoolId = VPreferenceUtils.get(getActivity(), "sourceId", "").toString();
        if (firstType == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // This is a local variable, so the first load sends today's date without setting the
            // mSupplyDate field.
            String mSupplyDate = sdf.format(new Date());
            VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                    .url(MCApi.MENU_URL)
                    .id(MCApi.MENU_ID).tag(this)
                    .addParams("schoolId", schoolId == null ? "" : schoolId)
                    .addParams("supplyDate", mSupplyDate == null ? "" : mSupplyDate)
                    .build().execute(callBack);

        } else {
            ensureSupplyDate();
            VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                    .url(MCApi.MENU_URL)
                    .id(MCApi.MENU_ID).tag(this)
                    .addParams("schoolId", schoolId == null ? "" : schoolId)
                    .addParams("supplyDate", mSupplyDate == null ? "" : mSupplyDate)
                    .addParams("supplierId", popWinId == null ? "" : popWinId)
                    .build().execute(callBack);
        }
    }

    /**
     * Fills mSupplyDate with today as yyyyMMdd only when it is null or empty, so a picked date is
     * left untouched.
     */
    void ensureSupplyDate() {
        if (TextUtils.isEmpty(mSupplyDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            this.mSupplyDate = sdf.format(new Date());
        }
    }

    /**
     * Posted after a tab change with supplier, menu group, date and school; its reply, under
     * TAB_DATA_ID, replaces only the dish list.
     */
    private void getTabData() {

        if (TextUtils.isEmpty(mSupplyDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            mSupplyDate = sdf.format(new Date());
        }

        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.TAB_DATA_URL)
                .id(MCApi.TAB_DATA_ID).tag(this)
                .addParams("supplierId", popWinId == null ? "" : popWinId)
                .addParams("menuGroupId", tabLayoutId == null ? "" : tabLayoutId)
                .addParams("supplyDate", mSupplyDate == null ? "" : mSupplyDate)
                .addParams("schoolId", schoolId == null ? "" : schoolId)
                .build().execute(callBack);
    }

    /**
     * Asks for the marked days from the given yyyyMMdd date, for the current supplier and group;
     * parseMonth handles the reply under MENU_DATA_ID. This request is tagged with the activity,
     * not the fragment.
     */
    private void requestMonth(String nextFirstDay) {

        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.MENU_DATA_URL).id(MCApi.MENU_DATA_ID)
                .addParams("schoolId", schoolId == null ? "" : schoolId)
                .addParams("supplyDate", nextFirstDay == null ? "" : nextFirstDay)
                .addParams("supplierId", popWinId == null ? "" : popWinId)
                .addParams("menuGroupId", tabLayoutId == null ? "" : tabLayoutId)
                .tag(getActivity()).build().execute(callBack);

    }


    @Override
    protected void onResponse(String response, int id) {
        switch (id) {

            case MCApi.TAB_DATA_ID://选项卡数据
                Log.i(LY_lOG + "新增", response.toString());
                MenuData mMenuData = RestServiceJson.getMenuData(response);
                // A reply that does not parse or carries no data shows a retry toast and leaves
                // the current list as it is.
                if (mMenuData != null && mMenuData.getData() != null) {
                    initMenuContent(mMenuData.getData().getDishesList());
                } else {
                    ToastCommon.toast(mContext, "获取数据异常，请稍后重试！！！");
                }

                break;
            case MCApi.MENU_DATA_ID://刷新月份日历标记
                Log.d("--he", "monthMenu: " + response);
                parseMonth(response);


                break;
            case MCApi.MENU_ID://进入初始化
                //解析
                WeekFirstInfo warningPlaceInfo = RestServiceJson.getFirstWeek(response);
                Log.i(LY_lOG+"进入初始化", String.valueOf(warningPlaceInfo));
                Log.i(LY_lOG+"日历初始化", response.toString());
                // A reply that cannot be parsed and a non-200 or dataless reply show different
                // toasts, and both leave the screen unchanged.
                if (warningPlaceInfo != null) {
                    if (warningPlaceInfo.getStatus() == 200 && warningPlaceInfo.getData() != null) {


                        // initTopSelect sets popWinId and initTablyout sets tabLayoutId, and later
                        // tab, date and scroll requests read both.
                        initTopSelect(warningPlaceInfo.getData().getSupplierList());
                        //选项卡数据
                        if (warningPlaceInfo.getData().getEduMenuGroupDtoList() == null || warningPlaceInfo.getData().getEduMenuGroupDtoList().size() == 0) {
                            // With no menu groups the tab bar is hidden, while tabList and
                            // tabLayoutId keep their previous values.
                            tabLayout.setVisibility(View.GONE);
                        } else {
                            tabLayout.setVisibility(View.VISIBLE);
                            initTablyout(warningPlaceInfo.getData().getEduMenuGroupDtoList());
                        }

                        initMenuContent(warningPlaceInfo.getData().getDishesDtosList());
                        addData(warningPlaceInfo.getData().getDatePoint());
                    } else {
                        ToastCommon.toast(mContext, "获取数据异常，请稍后重试！！！");
                    }
                } else {
                    ToastCommon.toast(mContext, "后台异常！！！");
                }

                break;


            default:
                break;
        }
    }

    /**
     * Rebuilds the tabs from the given groups and selects the first by default; with exactly one
     * group the bar is made unclickable. A null or empty list leaves no tabs and sets tabLayoutId
     * to null.
     */
    private void initTablyout(List<EduMenuGroupDtoListBean> eduMenuGroupDtoList) {
        tabLayout.removeAllTabs();
        tabList.clear();
        if (eduMenuGroupDtoList != null) {
            tabList.addAll(eduMenuGroupDtoList);
        }
        if (tabList.size() == 1) {
            tabLayout.setClickable(false);
        } else {
            tabLayout.setClickable(true);
        }


        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i).getMenuGroupName()));
        }
        // Registered after the tabs are added. TabLayout selects the first added tab by itself, so
        // on the first call that selection reaches no listener and starts no request; the first
        // group's id is therefore set by hand below.
        tabLayout.addOnTabSelectedListener(this);

        if (tabList.size() > 0) {
            tabLayoutId = tabList.get(0).getId();
        } else {
            tabLayoutId = null;
        }


    }


    /**
     * Replaces the dish list shown by the adapter; a null or empty list shows the no-menu panel
     * and a grey list background instead of white.
     */
    private void initMenuContent(List<DishesListBean> warningPlaceInfo) {
        mLoadMore.clear();
        if (warningPlaceInfo != null) {
            mLoadMore.addAll(warningPlaceInfo);
        }
        if (mLoadMore.size() == 0) {
            mNoData.setVisibility(View.VISIBLE);
            mNoDataIv.setBackgroundResource(R.mipmap.no_menu);
            mNoDataTv.setText("未排菜");
            mVRecyclerView.setBackground(getResources().getDrawable(R.color.iteline));
        } else {
            mNoData.setVisibility(View.GONE);
            mVRecyclerView.setBackground(getResources().getDrawable(R.color.white));
        }
        mAdapter.setData(mLoadMore);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the first supplier as the default and shows its name in the title. A null list empties
     * supplierList but keeps the previous title and popWinId; an empty list clears both.
     */
    private void initTopSelect(List<WeekFirstInfo.DataBean.SupplierListBean> warningPlaceInfo) {
        supplierList.clear();
        if (warningPlaceInfo != null) {
            supplierList.addAll(warningPlaceInfo);

            if (supplierList.size() > 0) {
                mSupplierName = supplierList.get(0).getSupplierName();
                mArrowsTv.setText(mSupplierName);
                popWinId = supplierList.get(0).getId();
            } else {
                mArrowsTv.setText("");
                popWinId = null;
            }

        }
    }

    /**
     * Builds a drop-down with one row per supplier, as wide as the screen and as tall as its
     * measured content, shown under the top line view. Choosing a row records that supplier,
     * clears the calendared flag and reloads with loadFirstData(1). When the reply arrives,
     * initTopSelect sets the title and popWinId from the first supplier in the returned list.
     */
    public void showPopupFlight() {
        final LinearLayout popView = (LinearLayout) View.inflate(mContext, R.layout.item_pop_viewweek, null);
        for (int i = 0; i < supplierList.size(); i++) {
            // Final copy of the index, so the row's click listener can read it.
            final int temp = i;
            View inflate = View
                    .inflate(mContext, R.layout.item_pop_week, null);
            TextView suppliersNameTv = (TextView) inflate.findViewById(R.id.suppliers_name);
            suppliersNameTv.setText(supplierList.get(i).getSupplierName());
            popView.addView(inflate);

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPw.dismiss();
                    mSupplierName = supplierList.get(temp).getSupplierName();
                    popWinId = supplierList.get(temp).getId();
                    uncalendar();


                    loadFirstData(1);
                }
            });
        }
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // An UNSPECIFIED spec lets the rows measure to their natural height, which becomes the
        // window height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        popView.measure(w, h);
        int height = popView.getMeasuredHeight();
        mPw = new PopupWindow(popView, width, height);
        // Focusable, outside-touchable and given a background drawable, the window closes on a tap
        // outside it, and that fires the dismiss listener below.
        mPw.setFocusable(true);
        mPw.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(
                R.color.translucent));
        mPw.setBackgroundDrawable(dw);
        mPw.showAsDropDown(mTopLineView);
        // The arrow points up while the popup is open; the dismiss listener turns it down again.
        mArrowsIv.setImageResource(R.mipmap.arrows_up);
        mPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mArrowsIv.setImageResource(R.mipmap.arrows_down);
            }
        });

    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the generated injector's reset, so the fragment
        // holds no views after its view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // The back icon finishes the hosting activity; the title row opens the supplier drop-down.
        switch (v.getId()) {
            case R.id.iv_main_user:
                getActivity().finish();
                break;
            case R.id.ll_title:
                showPopupFlight();
                break;

            default:
                break;
        }
    }
    /**
     * Handles the marked-days reply. With status 200, a non-empty list replaces munuList and an
     * empty one keeps the old marks; either way the month is redrawn from munuList. Any other
     * status shows the server's message, and a reply that cannot be parsed shows a generic error
     * toast.
     */
    private void parseMonth(String response){
        WeekMenuBean wmb = RestServiceJson.getWeekMenuBean(response);
        if (wmb != null) {
            if (200 == wmb.getStatus()) {
                if (wmb.getData() != null && wmb.getData().size() > 0) {
                    munuList.clear();
                    munuList.addAll(wmb.getData());
                }
                ArrayList<DateTime> arrayList = new ArrayList<>();

                for (Long s : munuList)
                {
                    // getStrTime formats each timestamp as yyyy-MM-dd in the default time zone,
                    // and parsing that string back gives the start of that day.
                    DateTime dateTime = new DateTime(getStrTime(s));
                    arrayList.add(dateTime);
                }

                calendarView.updateMonthData(arrayList);

            } else {
                ToastCommon.toast(mContext, wmb.getMessage().toString());
            }
        } else {
            ToastCommon.toast(mContext, "数据异常");
        }
    }
    /**
     * Same list handling as parseMonth but with no status check; it takes the date points of the
     * first-load reply.
     */
    void addData(List<Long> mList){
        if (mList != null && mList.size() > 0) {
            munuList.clear();
            munuList.addAll(mList);
        }

        ArrayList<DateTime> arrayList = new ArrayList<>();

        for (Long s : munuList)
        {
            DateTime dateTime = new DateTime(getStrTime(s));
            arrayList.add(dateTime);
        }
        calendarView.updateMonthData(arrayList);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Unlike addData, this clears munuList first, so a null or empty list removes all marks. After
     * a calendar pick the marks go to a month redraw; otherwise they go to a week redraw anchored
     * on the last picked date, or on today if none was picked.
     */
    void addMenuData(List<Long> warningPlaceInfo, int type) {


        munuList.clear();

        if (warningPlaceInfo != null && warningPlaceInfo.size() > 0) {

            for (Long tList : warningPlaceInfo) {
                munuList.add(tList);

            }
        }
        ArrayList<DateTime> arrayList = new ArrayList<>();

        for (Long s : munuList)
        {
            DateTime dateTime = new DateTime(getStrTime(s));
            arrayList.add(dateTime);
        }

        if (isCalendar()) {
            calendarView.updateMonthData(arrayList);
        } else {
            if (tempDate!=null){
                calendarView.updateCurrentWeekData(arrayList,tempDate);
            }else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String today = sdf.format(new Date());
                // Start of today, found by formatting and parsing yyyy-MM-dd.
                DateTime tempDate = new DateTime(today);
                calendarView.updateCurrentWeekData(arrayList, tempDate);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    public void calendar() {
        calendared = true;
    }

    public void uncalendar() {
        calendared = false;
    }

    public boolean isCalendar() {
        return calendared;
    }

    /**
     * Formats a millisecond timestamp as yyyy-MM-dd in the device's default time zone, using a new
     * formatter on each call, so no SimpleDateFormat instance is shared between callers.
     */
    public static String getStrTime(Long  timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timeStamp));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Takes the group id at the tab's position in tabList, clears the calendared flag and
        // reloads the dishes for that group.
        tabLayoutId = tabList.get(tab.getPosition()).getId();
        uncalendar();

        getTabData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
