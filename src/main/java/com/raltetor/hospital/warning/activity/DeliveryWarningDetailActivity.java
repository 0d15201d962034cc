/*
 * Shows one logistics-delivery warning and the actions the current user may take on it. On start
 * the user type (0, 1 or 2) and sourceId are read from preferences, and the relation id, target id
 * and an unread flag are read from the intent; an unread warning is first marked read. Each
 * onResume posts the detail request, and onResponse routes every reply by its request id. A detail
 * reply fills the text fields, stores the first record in mBean and redraws the action buttons for
 * the user type. A clear reply shows a toast and reloads. Buttons open the remind/warn screen, a
 * dialog that posts a clear request, or the record list.
 */
package com.raltetor.hospital.warning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.bean.DeliveryDetailInfo;
import com.raltetor.hospital.wheelview.OnClickWithCancelAndConfirmListener;
import com.raltetor.hospital.wheelview.ProtectDetDialog;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;

public class DeliveryWarningDetailActivity extends BaseActivity {

    private static final String TAG = "DeliveryWarningDetailAc";
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    @InjectView(R.id.delivery_pro_tv)
    TextView mDeliveryProTv;
    @InjectView(R.id.delivery_unit_tv)
    TextView mDeliveryUnitTv;
    @InjectView(R.id.delivery_num_tv)
    TextView mDeliveryNumTv;
    @InjectView(R.id.delivery_state_iv)
    ImageView mDeliveryStateIv;
    @InjectView(R.id.delivery_driver_tv)
    TextView mDeliveryDriverTv;
    @InjectView(R.id.delivery_car_tv)
    TextView mDeliveryCarTv;
    @InjectView(R.id.delivery_time_tv)
    TextView mDeliveryTimeTv;
    @InjectView(R.id.warn_bt)
    Button mWarnBt;
    @InjectView(R.id.warned_bt)
    Button mWarnedBt;
    @InjectView(R.id.warning_bt)
    Button mWarningBt;
    @InjectView(R.id.clean_warn_bt)
    Button mCleanWarnBt;
    @InjectView(R.id.warning_right_Rl)
    RelativeLayout mRightRl;
    /**
     * The target id from the intent, sent only with the detail request.
     */
    private String mTargetId;
    /**
     * The relation id from the intent. It is appended to the detail URL, sent as relationIds when
     * marking read, and used as the detail request's relationId.
     */
    private String mId;
    /**
     * The user type from preferences. It selects both the record label in init and the button set
     * in initButton.
     */
    private int mSourceType;
    private String mSourceId;
    @InjectView(R.id.view31)
    View view31;
    @InjectView(R.id.warn_tx_tv)
    TextView mWarnTxTv;
    @InjectView(R.id.bt3_ll)
    LinearLayout bt3Ll;
    @InjectView(R.id.already_warning_bt)
    Button alreadyWarningBt;
    /**
     * The first record of the latest non-empty detail reply. It stays null until such a reply
     * arrives, and the remind, warn and clear actions all read it.
     */
    private DeliveryDetailInfo.DataBean mBean;
    @InjectView(R.id.view3_0)
    View view30;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_more_scope;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // The preference holds an int under userType, and the default 0 gives the same screen as
        // type 2.
        mSourceType = (Integer) VPreferenceUtils.get(this, "userType",0);
        mSourceId = VPreferenceUtils.get(this,"sourceId","").toString();
        init();

    }

    private void init() {
        mRightRl.setVisibility(View.VISIBLE);
        // Type 1 gets the warning-record label and hides the project line. Types 0 and 2 get the
        // reminder-record label and show it. Any other value leaves the layout's defaults.
        switch (mSourceType){
            case 0:
                mWarnTxTv.setText("提醒记录");
                mDeliveryProTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                mWarnTxTv.setText("警告记录");
                mDeliveryProTv.setVisibility(View.GONE);
                break;
            case 2:
                mWarnTxTv.setText("提醒记录");
                mDeliveryProTv.setVisibility(View.VISIBLE);
                break;
        }

        Intent intent = getIntent();
         mId = intent.getStringExtra("id");
        boolean unRead = intent.getBooleanExtra("unRead", false);
        mTargetId = intent.getStringExtra("targetId");
        // Marking read happens once, here, and its reply is ignored in onResponse.
        if (unRead) {
            tagRead();
        }
        mTopTitle.setText("物流配送警示详情");
    }

    private void loadData() {
        // mId is both appended to the URL and sent as relationId. The id() value is what
        // onResponse receives to tell this reply apart.
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token","").toString()).url(MCApi.WARNDELIVERYDETAILLIST_URL+mId).id(MCApi.WARNDELIVERYDETAILLIST_ID)
                .tag(this).addParams("relationId",mId).addParams("targetId",mTargetId).build().execute(callBack);
        Log.d(TAG, "onInitData: "+MCApi.WARNDELIVERYDETAILLIST_URL+mId);
    }


    /**
     * Reads mBean for the warnMasterId, so it needs a detail reply to have arrived first. The
     * dialog text is sent under the key massage.
     */
    private void cleanWarn(String msg) {
        PostFormBuilder builder = (PostFormBuilder) VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token","").toString()).url(MCApi.CLEANWARNDELIVERY_URL)
                .id(MCApi.CLEANWARNDELIVERY_ID)
                .addParams("warnMasterId", mBean.getWarnMasterId())
                .addParams("sourceId", mSourceId).addParams("massage",msg)
                .tag(this);
        builder.build().execute(callBack);
    }

    private void tagRead() {

        // Marks relation mId as read, sending this user's sourceId under the targetId key.
        PostFormBuilder builder = (PostFormBuilder) VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token","").toString()).url(MCApi.WARNDELIVERYTAGREAD_URL)
                .id(MCApi.WARNDELIVERYTAGREAD_ID)
                .addParams("relationIds", mId)
                .addParams("targetId", mSourceId)
                .tag(this);
        builder.build().execute(callBack);
    }




    /**
     * Loading happens in onResume instead, so the detail is fetched again each time the screen
     * returns to the foreground, for example after WarningAlertActivity closes.
     */
    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onResponse(String response, int id) {
        // All three requests share callBack, so the id set on each request is the only way to tell
        // which reply this is.
        switch (id) {
            case MCApi.WARNDELIVERYDETAILLIST_ID:
                DeliveryDetailInfo deliveryDetailInfo = RestServiceJson.getDeliveryDetailList(response);
                if (deliveryDetailInfo==null||deliveryDetailInfo.getData()==null){
                    ToastCommon.toast(mContext,getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // An empty list shows no error and leaves the earlier content, mBean and buttons
                // as they were.
                if (deliveryDetailInfo.getData().size()>0){
                    mBean= deliveryDetailInfo.getData().get(0);
                    initContent(mBean);
                    initButton(mBean.getWarnFlag(),mBean.getWarnStat());
                }
                break;
            case MCApi.CLEANWARNDELIVERY_ID:
                BaseBean baseInfo = RestServiceJson.getBaseInfo(response);
                if (baseInfo!=null){
                    // Only status 200 counts as success. Any other status shows the server's
                    // message, and a reply that fails to parse shows a generic retry toast.
                    if (baseInfo.getStatus()==200){
                        ToastCommon.toast(mContext,"消除预警成功");
                        // Reloading fetches the new warnStat and warnFlag, so the buttons are
                        // redrawn for the cleared state.
                        loadData();
                    }else {
                        ToastCommon.toast(mContext,baseInfo.getMessage());
                    }
                }else {
                    ToastCommon.toast(mContext,"消除预警失败,请重试");
                }

                break;
            // The mark-read reply needs no handling.
            case MCApi.WARNDELIVERYTAGREAD_ID:

                break;
        }
    }

    private void initContent(DeliveryDetailInfo.DataBean deliveryDetailInfos) {
            mDeliveryProTv.setText("项目点："+deliveryDetailInfos.getProjName());
            mDeliveryUnitTv.setText("触发警示单位："+deliveryDetailInfos.getSupplierName());
            mDeliveryNumTv.setText("配货批次："+deliveryDetailInfos.getBatchNo());
            mDeliveryDriverTv.setText("司机："+deliveryDetailInfos.getDriverName());
            mDeliveryCarTv.setText("车辆："+deliveryDetailInfos.getCarNo());
            mDeliveryTimeTv.setText("配送时间："+deliveryDetailInfos.getBatchDate());
            // A warnStat of 4 and of 1 each pick their own state image. Any other value keeps
            // whatever image the view already shows.
            switch (deliveryDetailInfos.getWarnStat()){
                case 4:
                    mDeliveryStateIv.setImageResource(R.mipmap.warning_onclear);
                    break;
                case 1:
                    mDeliveryStateIv.setImageResource(R.mipmap.waring_ing);
                    break;
            }
    }


    /**
     * The warn and warning cases dereference mBean. A tap before the detail reply
     * arrives would hit a null.
     */
    @OnClick({R.id.ll_back, R.id.warn_bt, R.id.warning_bt,R.id.clean_warn_bt,R.id.warning_right_Rl})
    public void onViewClicked(View view) {
        // The bound views all arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();

                break;
            case R.id.warn_bt:
                toAlertActivity(mBean.getWarnMasterId(),"提醒");
                break;
            case R.id.warning_bt:
                toAlertActivity(mBean.getWarnMasterId(),"警告");
                break;
            case R.id.clean_warn_bt:
                // The dialog itself opens without data, but confirming it calls cleanWarn, which
                // reads mBean.
                showEditDialog();
                break;
            case R.id.warning_right_Rl:
                if (mBean == null) {
                    break;
                }
                Intent intent = new Intent(this, DeliveryWarningRecordActivity.class);
                intent.putExtra("id", mBean.getId());
                // The label set in init is passed on as the title. For example, a type-1 user
                // opens a screen titled 警告记录 whose empty text reads 暂无警告记录.
                intent.putExtra("titleName", mWarnTxTv.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    /**
     * pagerType 2 and titleStr (提醒 or 警告) are passed unchanged to WarningAlertActivity. The
     * warningObject also comes from mBean.
     */
    private void toAlertActivity(String warnMasterId, String titleStr) {
        Intent intent = new Intent(this, WarningAlertActivity.class);
        intent.putExtra("pagerType", 2);
        intent.putExtra("warnMasterId", warnMasterId);
        intent.putExtra("warningObject", mBean.getWarningObject());
        intent.putExtra("titleStr", titleStr);
        startActivity(intent);
        overridePendingTransition(R.anim.stand, R.anim.splash);
    }

    /**
     * Confirm sends the entered text and then dismisses the dialog. Cancel only dismisses it.
     */
    private void showEditDialog() {
        ProtectDetDialog dialog = new ProtectDetDialog(this);
        dialog.setOnClickListenerWithCancelAndConfirm(new OnClickWithCancelAndConfirmListener() {
            @Override
            public void onCancelListener() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmListener(String inputText) {
                cleanWarn(inputText);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void setData(Object data, int id) {

    }

    /**
     * Shows the action buttons allowed for this user type and warning state. A warnStat of 4
     * leaves every button hidden. Types 0 and 2 behave the same: warnFlag above 0 shows the
     * already-reminded button, otherwise the remind button. Type 1 shows the three-button row with
     * clear. For example, warnStat 1 and warnFlag 0 show clear, the warn button and divider
     * view31, while warnFlag 2 shows the already-warned button and view30 instead.
     */
    private void initButton(int warnFlag,int warnStat) {
        // Everything is hidden first, so a reload after a state change never leaves a button from
        // the earlier reply visible.
        setButtonGoWithAll();
        switch (mSourceType){
            case 0:
                switch (warnStat){
                    case 4:
                        break;
                    default:
                        if (warnFlag > 0) {
                            mWarnedBt.setVisibility(View.VISIBLE);
                        } else {
                            mWarnBt.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case 1:
                switch (warnStat){
                    case 4:
                        break;
                    default:
                        bt3Ll.setVisibility(View.VISIBLE);
                        mCleanWarnBt.setVisibility(View.VISIBLE);
                        if (warnFlag > 0) {
                            alreadyWarningBt.setVisibility(View.VISIBLE);
                            view30.setVisibility(View.VISIBLE);
                        } else {
                            mWarningBt.setVisibility(View.VISIBLE);
                            view31.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case 2:
                switch (warnStat){
                    case 4:
                        break;
                    default:
                        if (warnFlag > 0) {
                            mWarnedBt.setVisibility(View.VISIBLE);
                        } else {
                            mWarnBt.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    private void setButtonGoWithAll() {
        mWarnBt.setVisibility(View.GONE);
        mWarnedBt.setVisibility(View.GONE);
        bt3Ll.setVisibility(View.GONE);
        alreadyWarningBt.setVisibility(View.GONE);
        view30.setVisibility(View.GONE);
        mWarningBt.setVisibility(View.GONE);
        view31.setVisibility(View.GONE);
        mCleanWarnBt.setVisibility(View.GONE);
    }

}
