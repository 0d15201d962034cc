/*
 * Shows a school's reserve-sample groups for one day in a list, with a horizontal expandable
 * calendar as the list's header. onInitFindView picks the school id and the title text from the
 * stored user type, and the shown name from the intent or preferences. onInitData builds the
 * header and adapter, then requests the list. Date selection and month scrolling send further POST
 * requests, and all of them return through onResponse, which dispatches by request id to parseData
 * or parseMonth. The day field is shared state: it is set before each day request, handed to the
 * adapter, and matched against EventBus string events to reload.
 */
package com.raltetor.hospital.daily.view;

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
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.daily.adapter.RetentionAdapter;
import com.raltetor.hospital.daily.bean.SampleMonth;
import com.raltetor.hospital.daily.bean.SampleRetention;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class SampleRetentionActivity extends BaseActivity {

    private static final String TAG = SampleRetentionActivity.class.getName();
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_sample_school_name)
    TextView tvName;
    @InjectView(R.id.rv_retention)
    VRecyclerView mRecyclerview;
    @InjectView(R.id.rl_retention_back)
    RelativeLayout rlBack;

    //头部视图控件
    private HorizontalExpCalendar calendarView;
    /**
     * exp_button, llLunch, tvLunch and calendarView come from the inflated header rather than from
     * injection. They stay null until initCalender runs.
     */
    private ImageView exp_button;//月历展开按钮
    private  LinearLayout llLunch;
    private TextView tvLunch;

    /**
     * Read from the "userType" preference. A value of 1 selects the "sourceId" preference as the
     * school id and the hover_register title; any other value, including the default 0, uses
     * "schoolIdMenu" and hover_register_look.
     */
    private int sourceType=0;
    private RetentionAdapter adapter;

    /**
     * The same list instance is passed to the adapter through setData. parseData clears and
     * refills it in place.
     */
    private ArrayList<SampleRetention.ReserveSampleGroupBean> mList=new ArrayList<>();
    /**
     * Date shown in the list, as yyyy-MM-dd. Set by request() and by onDateSelected.
     */
    private String day;
    /**
     * Date strings used to build the calendar's marked days.
     */
    private ArrayList<String> listMonth=new ArrayList<>();
    private String schoolId=null;//学校Id
    /**
     * Intent extra "mPosition". When it is 1, the name comes from the "schoolName" extra;
     * otherwise it comes from the "sourceTypeValue" preference.
     */
    private int mPosition=0;
    private String schoolName=null;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_retention;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection must happen before tvName and tvTitle are used below.
        ButterKnife.inject(this);
        // Registration here is undone in onDestroy. Because the subscriber is sticky, a string
        // event posted before registration can still be delivered to it.
        EventBus.getDefault().register(this);
        sourceType = (int) VPreferenceUtils.get(SampleRetentionActivity.this,"userType",0);
        String name = VPreferenceUtils.get(SampleRetentionActivity.this,"sourceTypeValue","").toString();

        schoolName=getIntent().getStringExtra("schoolName");
        mPosition=getIntent().getIntExtra("mPosition",0);
        if (mPosition == 1){
            tvName.setText(schoolName);
        }else {
            tvName.setText(name);
        }

        if (sourceType==1){
            schoolId = VPreferenceUtils.get(mContext,"sourceId","").toString();
            tvTitle.setText(getString(R.string.hover_register));
        }else {
            schoolId = VPreferenceUtils.get(mContext,"schoolIdMenu","").toString();
            tvTitle.setText(getString(R.string.hover_register_look));
        }
    }

    //订阅者的响应函数，它运行在主线程当中，sticky=true，表示在EventBus已经发送的普通事件MessageEvent仍然能被订阅者接收
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageEvent) {
        // Only an event whose text equals the currently shown day reloads the list. If an event
        // arrives while day is still null, equals returns false and nothing is requested.
        if (messageEvent.equals(day)){
            requestDaySample();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onInitData() {
        // The header views and the adapter must exist before the first response arrives, because
        // parseData and parseMonth write to llLunch, tvLunch, calendarView and adapter.
        initCalender();
        adapter=new RetentionAdapter(mContext);
        mRecyclerview.setAdapter(adapter);
        request();

    }

    /**
     * Sets day to today's date in yyyy-MM-dd but sends an empty "nowadays", whereas
     * requestDaySample sends day itself. The response carries RESERVE_LIST_ID, so it is handled by
     * parseData. A null schoolId is sent as an empty string.
     */
    private void request() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        day = dateFormat.format(new Date());
        // The "edutk" header carries the token stored in preferences. All three requests in this
        // class send it.
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.RESERVE_LIST_URL)
                .id(MCApi.RESERVE_LIST_ID)
                .addParams("schoolId",schoolId==null?"":schoolId)
                .addParams("nowadays","")
                .tag(mContext)
                .build()
                .execute(callBack);
    }

    /**
     * Sets a vertical layout manager, turns off pull-to-refresh, and builds the calendar header
     * with its listeners before attaching it to the list.
     */
    private void initCalender() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setPullRefreshEnabled(false);

        // The header is inflated with a null parent, so layout params from the root of
        // sample_header are not applied by the inflater.
        View header=LayoutInflater.from(mContext).inflate(R.layout.sample_header,null);

        calendarView = (HorizontalExpCalendar) header.findViewById(R.id.calendar);
        exp_button = (ImageView) header.findViewById(R.id.exp_button);
        llLunch= (LinearLayout) header.findViewById(R.id.ll_header_lunch);
        tvLunch = (TextView) header.findViewById(R.id.tv_header_lunch);
       //月历显示按钮
        exp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.initBottomContainer();
                // The arrow is chosen from the calendar's view mode after initBottomContainer
                // returns: any mode other than WEEK shows the up arrow, and WEEK shows the down
                // arrow.
                if (Config.currentViewPager != Config.ViewPagerType.WEEK) {
                    exp_button.setImageResource(R.drawable.icon_arrow_up);
                } else {
                    exp_button.setImageResource(R.drawable.icon_arrow_down);
                }
            }
        });
        //月历点击
        calendarView.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onCalendarScroll(DateTime dateTime) {
                Log.i(TAG, "onCalendarScroll: " + dateTime.toString());
                // Month data is requested only while the month view is showing. Scrolling in the
                // week view only logs.
                if (Utils.isMonthView()){
                    //获取到学校Id
                    String sourceId1 = "";
                    // The school id is read again from the same preference keys as in
                    // onInitFindView, instead of using the schoolId field.
                    if (sourceType == 1) {
                        sourceId1 = VPreferenceUtils.get(mContext, "sourceId", "").toString();
                    } else {
                        sourceId1 = VPreferenceUtils.get(mContext, "schoolIdMenu", "").toString();
                    }
                    // The month request uses the 15th of the scrolled month, with the month not
                    // zero-padded. For example, month 3 gives "<year>-3-15", unlike the padded
                    // form used for day.
                    String nowDay=dateTime.getYear()+"-"+dateTime.getMonthOfYear()+"-15";
                    requestMonth(sourceId1,nowDay);
                }


            }

            @Override
            public void onDateSelected(DateTime dateTime) {
                Log.i(TAG, "onDateSelected: " + dateTime.toString());
                String newDMonth="";
                // Pads month and day to two digits so day matches yyyy-MM-dd. Month 3 and day 7
                // become "03" and "07", while 11 stays "11".
                if (dateTime.getMonthOfYear()<10){
                    newDMonth="0"+dateTime.getMonthOfYear();
                }else {
                    newDMonth=dateTime.getMonthOfYear()+"";
                    newDMonth=newDMonth.trim();
                }

                String newDay ="";
                if (dateTime.getDayOfMonth()<10){
                    newDay="0"+dateTime.getDayOfMonth();
                }  else {
                    newDay=dateTime.getDayOfMonth()+"";
                    newDay=newDay.trim();
                }

                // day is assigned before the request so the request, adapter.setDay and later
                // EventBus matches all use the selected date.
                day= dateTime.getYear()+"-"+newDMonth+"-"+newDay;
                requestDaySample();

            }

            @Override
            public void onChangeViewPager(Config.ViewPagerType viewPagerType) {
                Log.i(TAG, "onChangeViewPager: " + viewPagerType.name());
            }
        });
        // The header is added only after its listeners are set.
        mRecyclerview.addHeaderView(header);
    }

    /**
     * The response carries MONTH_DATE_ID and is routed to parseMonth. A null sourceId1 is sent as
     * an empty string.
     */
    private void requestMonth(String sourceId1,String nowDay) {
        PostFormBuilder postFormBuilder = (PostFormBuilder) VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.MONTH_DATE_URL)
                .id(MCApi.MONTH_DATE_ID)
                .addParams("schoolId", sourceId1!=null?sourceId1:"")
                .addParams("nowadays",nowDay)
                .tag(mContext);
        postFormBuilder.build().execute(callBack);
    }

    /**
     * Reloads the list for the date in day. Its response uses RESERVE_LIST_ID, the same id as
     * request(), so it also goes to parseData.
     */
    private void requestDaySample() {
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.RESERVE_LIST_URL)
                .id(MCApi.RESERVE_LIST_ID)
                .addParams("schoolId",schoolId==null?"":schoolId)
                .addParams("nowadays",day)
                .tag(mContext)
                .build()
                .execute(callBack);
    }
    @Override
    protected void onResponse(String response, int id) {
        // Responses with any other id are ignored.
        switch (id){
            case MCApi.RESERVE_LIST_ID:
                Log.d(TAG, "onResponse: reserve_list"+response);
                parseData(response);
                break;
            case MCApi.MONTH_DATE_ID:
                Log.d(TAG, "onResponse: reserve_month"+response);
                parseMonth(response);
                break;
        }
    }

    /**
     * If parsing yields null, nothing happens. A status other than 200 shows the server message. A
     * 200 status with non-empty data converts each timestamp to yyyy-MM-dd, appends it to
     * listMonth, and marks the whole of listMonth on the calendar. A 200 status with empty data
     * changes nothing.
     */
    private void parseMonth(String response) {
        SampleMonth monthMenu = RestServiceJson.getSampleMonth(response);
        if (monthMenu!=null){
            if (200 == monthMenu.getStatus()){
                if (monthMenu.getData()!=null && monthMenu.getData().size()>0){

                    for (int i = 0; i < monthMenu.getData().size(); i++) {
                        String s = TimeUtils.longToStringTime("yyyy-MM-dd", monthMenu.getData().get(i));
                        listMonth.add(s);
                    }
                    ArrayList<DateTime> mListDateTIme=new ArrayList<>();
                    for (String s:listMonth){
                        // Each yyyy-MM-dd string is parsed by Joda's DateTime string constructor.
                        DateTime d=new DateTime(s);
                        mListDateTIme.add(d);
                    }
                    calendarView.updateMonthData(mListDateTIme);

                    adapter.notifyDataSetChanged();
                }
            }else {
                ToastCommon.toast(mContext,monthMenu.getMessage());
            }
        }
    }

    /**
     * Four outcomes. A null parse clears the list but leaves the header views as they are.
     * Non-null data with status 200 replaces the list and chooses between the lunch row and
     * rlBack. Non-null data with any other status does nothing. Null data shows the message if
     * present, clears the list and shows rlBack.
     */
    private void parseData(String response) {
       BaseBean<SampleRetention> sample= RestServiceJson.getSample(response);
       if (sample==null){
           if (mList!=null) {
               mList.clear();
               adapter.notifyDataSetChanged();
           }
       }else {
           if (sample.getData()!=null) {
               if (200 == sample.getStatus()) {
                   mList.clear();
                   if (sample.getData().getReserveSampleGroup()!=null && sample.getData().getReserveSampleGroup().size()>0){
                       mList.addAll(sample.getData().getReserveSampleGroup());
                       // With at least one group, rlBack is hidden and the header's lunch row
                       // shows the first group's caterTypeName, or an empty string when that name
                       // is null.
                       rlBack.setVisibility(View.GONE);
                       llLunch.setVisibility(View.VISIBLE);
                       tvLunch.setText(mList.get(0).getCaterTypeName()==null?"":mList.get(0).getCaterTypeName());
                   }else {
                       llLunch.setVisibility(View.GONE);
                       rlBack.setVisibility(View.VISIBLE);
                   }
                   // The adapter receives the same mList and the current day each time, then is
                   // refreshed by notifyDataSetChanged further down.
                   adapter.setData(mList);
                   adapter.setDay(day);

                   // listMonth is cleared before refilling, so the calendar marks only this
                   // response's initDate dates. When initDate is null or empty, the calendar is
                   // not updated and keeps its previous marks.
                   listMonth.clear();
                   if (sample.getData().getInitDate()!=null && sample.getData().getInitDate().size()>0){
                       listMonth.addAll(sample.getData().getInitDate().getDateWithStr());
                       ArrayList<DateTime> mListDateTIme=new ArrayList<>();
                       for (String s:listMonth){
                           DateTime d=new DateTime(s);
                           mListDateTIme.add(d);
                       }
                       calendarView.updateMonthData(mListDateTIme);
                   }
                   adapter.notifyDataSetChanged();
               }
           }else if (sample.getData()==null){
               if (sample.getMessage()!=null){
                   ToastCommon.toast(mContext,sample.getMessage());
               }
               mList.clear();
               llLunch.setVisibility(View.GONE);
               rlBack.setVisibility(View.VISIBLE);
               adapter.notifyDataSetChanged();
           }
       }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    /**
     * Bound to the title icon through the injector. It closes the activity only when the clicked
     * view has that id.
     */
    @OnClick(R.id.iv_common_title)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_common_title){
            finish();
        }
    }
    /**
     * Releases the calendar's animations and ends the EventBus registration made in
     * onInitFindView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        calendarView.unBindAnimations();
        EventBus.getDefault().unregister(this);
    }
}
