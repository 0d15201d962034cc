/*
 * BaseActivity lifecycle hooks drive the flow. onInitFindView binds views, reads packageId, day
 * and supplierName from the intent, and seeds the time with the current clock. onInitData posts
 * the detail request, and onResponse dispatches replies by request id. A detail reply fills the
 * form and rebuilds one editable row per dish, keeping mData in the same order as those rows. The
 * save reply shows a toast, posts the day and closes the screen.
 */
package com.raltetor.hospital.daily.view;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.daily.bean.Dish;
import com.raltetor.hospital.daily.bean.SampleDetail;
import com.raltetor.hospital.daily.bean.SaveParam;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import ssit.com.commonlibrary.view.common.VTextNull;

/**
 * 留样登记编辑页面：读取一个套餐(packageId)的留样信息，登记是否留样、留样时间、各菜品留样数量和备注后提交；
 * 保存成功后以当天日期(day)发出 EventBus 消息，让留样列表刷新这一天。
 */
public class RetentionEditActivity extends BaseActivity {
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_retention_name)
    TextView tvRetentionName;
    @InjectView(R.id.tv_retention_spec_inter)
    TextView tvInterNation;
    @InjectView(R.id.tv_retention_spec_lunch)
    TextView tvLunch;
    @InjectView(R.id.tv_retention_company)
    TextView tvCompany;
    @InjectView(R.id.tv_retention_date)
    TextView tvDate;
    @InjectView(R.id.rb_retention_yes)
    RadioButton rbYes;
    @InjectView(R.id.rb_retention_no)
    RadioButton rbNo;
    @InjectView(R.id.ll_retention_reserved)
    LinearLayout llReserved;
    @InjectView(R.id.tv_retention_time)
    TextView tvTime;
    @InjectView(R.id.ll_retention_dishes)
    LinearLayout llDishes;
    @InjectView(R.id.et_retention_notice)
    EditText etNotice;
    @InjectView(R.id.bt_retention_save)
    Button btSave;

    /**
     * Null when the intent lacks it. The detail request then sends an empty string, while save
     * passes the field on unchanged.
     */
    private String packageId = null;
    /**
     * Posted on EventBus after a successful save, and only when it is not null.
     */
    private String day = null;
    /**
     * Current sample time, changed only through setTime so these values and the label stay in
     * step. The time picker also opens at this value.
     */
    private int reserveHour;
    private int reserveMinute;
    /**
     * Dish entries from the last detail reply. Index i matches the i-th child row of llDishes,
     * which save relies on to name each dish.
     */
    private ArrayList<SampleDetail.ReserveSampleDishesListBean> mData = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_retention_edit;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run before any bound field below is used.
        ButterKnife.inject(this);
        packageId = getIntent().getStringExtra("packageId");
        day = getIntent().getStringExtra("day");
        tvTitle.setText(getString(R.string.hover_register));
        // The company line comes from the intent extra, not from the detail reply.
        tvCompany.setText("团餐公司：" + VTextNull.getIsEmpty(getIntent().getStringExtra("supplierName")));
        // 未登记过时间的默认取当前时间
        Calendar calendar = Calendar.getInstance();
        // A later detail reply carrying a reserve record overwrites this time.
        setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    @Override
    protected void onInitData() {
        // Sends the token stored in preferences under "token" as the edutk header, and tags the
        // request with RESERVE_INFO_ID, which onResponse switches on.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.RESERVE_INFO_URL)
                .id(MCApi.RESERVE_INFO_ID)
                .addParams("packageId", packageId == null ? "" : packageId)
                .tag(mContext)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Ids other than the two cases below are ignored.
        switch (id) {
            case MCApi.RESERVE_INFO_ID:
                Log.d("--he", "onResponse: reserve_info" + response);
                // A null result or null payload leaves the form at its defaults with no message.
                BaseBean<SampleDetail> data = RestServiceJson.getSampleDetail(response);
                if (data != null && data.getData() != null) {
                    setText(data.getData());
                }
                break;
            case MCApi.RESERVE_EDIT_ID:
                // The toast is shown first; the event and finish follow.
                ToastCommon.toastSuccess(mContext, "保存成功");
                // 留样列表只刷新与 day 相同的那一天
                if (day != null) {
                    EventBus.getDefault().post(day);
                }
                finish();
                break;
        }
    }

    /**
     * Fills header texts, the reserved choice, time, remark and dish rows from one reply. It is
     * called only with a non-null detail.
     */
    private void setText(SampleDetail sampleDetail) {
        tvRetentionName.setText(VTextNull.getIsEmpty(sampleDetail.getSchoolName()));
        tvInterNation.setText(VTextNull.getIsEmpty(sampleDetail.getMenuGroupName()));
        tvLunch.setText(VTextNull.getIsEmpty(sampleDetail.getCaterTypeName()));
        tvDate.setText("就餐日期：" + VTextNull.getIsEmpty(TimeUtils.longToStringTime("yyyy-MM-dd", sampleDetail.getSupplyDate())));
        // Any value other than 1, such as 0, checks the No button.
        if (1 == sampleDetail.getReserved()) {
            rbYes.setChecked(true);
        } else {
            rbNo.setChecked(true);
        }
        // setChecked does not fire the click listener, so the reserved section is shown or hidden
        // here directly.
        showReserved(1 == sampleDetail.getReserved());
        // Without a reserve record, the time set in onInitFindView and the current remark text
        // stay as they are.
        if (sampleDetail.getReserveSample() != null) {
            setTime(sampleDetail.getReserveSample().getReserveHour(), sampleDetail.getReserveSample().getReserveMinute());
            etNotice.setText(VTextNull.getIsEmpty(sampleDetail.getReserveSample().getRemark()));
        }
        // 每个菜品一行，数量可编辑
        mData.clear();
        // The list and the rows are cleared together so their indexes stay aligned when a reply
        // arrives again.
        llDishes.removeAllViews();
        if (sampleDetail.getReserveSampleDishesList() != null) {
            mData.addAll(sampleDetail.getReserveSampleDishesList());
        }
        // Each row shows the dish name and an editable quantity prefilled from the reply.
        for (int i = 0; i < mData.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.retention_edit_item, llDishes, false);
            TextView tvName = (TextView) view.findViewById(R.id.tv_retention_key);
            EditText etValue = (EditText) view.findViewById(R.id.et_retention_value);
            tvName.setText(VTextNull.getIsEmpty(mData.get(i).getDishes()));
            etValue.setText(VTextNull.getIsEmpty(mData.get(i).getQuantity()));
            llDishes.addView(view);
        }
    }

    private void showReserved(boolean reserved) {
        llReserved.setVisibility(reserved ? View.VISIBLE : View.GONE);
    }

    private void setTime(int hour, int minute) {
        reserveHour = hour;
        reserveMinute = minute;
        // Zero-pads both parts: hour 9 and minute 5 give 09:05.
        tvTime.setText(String.format("%02d:%02d", hour, minute));
    }

    /**
     * 提交留样登记；已留样时每个菜品都要填数量
     */
    private void save() {
        // packageId and the trimmed remark are sent whether or not a sample was kept.
        SaveParam param = new SaveParam();
        param.setPackageId(packageId);
        param.setRemark(etNotice.getText().toString().trim());
        if (rbYes.isChecked()) {
            List<Dish> dishes = new ArrayList<>();
            // Walks the rows, reading each typed quantity; the dish name for row i comes from
            // mData at i.
            for (int i = 0; i < llDishes.getChildCount(); i++) {
                EditText etValue = (EditText) llDishes.getChildAt(i).findViewById(R.id.et_retention_value);
                String quantity = etValue.getText().toString().trim();
                // The first empty quantity shows a toast naming that dish and aborts the whole
                // save, so nothing is sent.
                if (VStringUtil.isEmpty(quantity)) {
                    ToastCommon.toast(mContext, "请输入" + mData.get(i).getDishes() + "的留样数量");
                    return;
                }
                Dish dish = new Dish();
                dish.setDishes(mData.get(i).getDishes());
                dish.setQuantity(quantity);
                dishes.add(dish);
            }
            param.setReserved(1);
            param.setReserveHour(reserveHour);
            param.setReserveMinute(reserveMinute);
            param.setReserveDish(dishes);
        } else {
            // With No checked, only the flag 0, the package id and the remark are set; the time
            // and dishes are left out.
            param.setReserved(0);
        }
        // Sends a JSON body built by Gson from SaveParam, with the same edutk header. The reply is
        // tagged RESERVE_EDIT_ID.
        VOkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.RESERVE_EDIT_URL)
                .id(MCApi.RESERVE_EDIT_ID)
                .tag(this)
                .content(new Gson().toJson(param))
                .build()
                .execute(callBack);
    }

    /**
     * Left empty; this screen handles its replies in onResponse.
     */
    @Override
    protected void setData(Object object, int id) {
    }

    /**
     * These ids are the same five the view injector wires to onViewClicked.
     */
    @OnClick({R.id.iv_common_title, R.id.rb_retention_yes, R.id.rb_retention_no, R.id.tv_retention_time, R.id.bt_retention_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            case R.id.rb_retention_yes:
                // Only toggles the section; save reads the Yes or No choice from rbYes itself.
                showReserved(true);
                break;
            case R.id.rb_retention_no:
                showReserved(false);
                break;
            case R.id.tv_retention_time:
                // Opens a 24-hour picker at the current time. A choice goes through setTime, and
                // cancelling leaves the time unchanged.
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        setTime(hour, minute);
                    }
                }, reserveHour, reserveMinute, true).show();
                break;
            case R.id.bt_retention_save:
                save();
                break;
        }
    }
}
