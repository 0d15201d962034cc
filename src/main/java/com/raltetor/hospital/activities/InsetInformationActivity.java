/*
 * Shows the detail of one material. Count and spec come directly from intent extras. The other
 * fields come from a POST to the ware-detail endpoint, keyed by material id and supplier name. The
 * request supplies its own inline callback, so the reply goes there and not to this class's
 * onResponse override. Views must be bound in onInitFindView before the reply can write to them.
 */
package com.raltetor.hospital.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.InsetInformationBean;
import com.raltetor.hospital.utils.ImageloaderUtils;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;

import okhttp3.Call;

public class InsetInformationActivity extends BaseActivity{
    @InjectView(R.id.iv_inset_info_item_icon)
    ImageView ivIcon;

    @InjectView(R.id.tv_inset_info_item_name)
    TextView tvName;

    @InjectView(R.id.tv_inset_info_item_shape)
    TextView tvShape;

    @InjectView(R.id.tv_inset_info_item_num)
    TextView tvNum;

    @InjectView(R.id.tv_inset_info_item_count)
    TextView tvCount;

    @InjectView(R.id.tv_inset_info_item_rule)
    TextView tvRule;

    @InjectView(R.id.tv_inset_info_item_safe)
    TextView tvSafe;

    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;

    @InjectView(R.id.tv_common_title)
    TextView tvTitle;

    @InjectView(R.id.tv_inset_info_item_supplier)
    TextView tvSupplier;

    @InjectView(R.id.ll_supplier_allow)
    LinearLayout llSupplierAllow;


    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_inset_information;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // Set right after binding, since tvTitle is null until inject runs.
        tvTitle.setText(getResources().getString(R.string.retro_inset_info_detail));

    }

    @Override
    protected void onInitData() {
        String inset = getIntent().getStringExtra("amountUnit");
        String spceStr = getIntent().getStringExtra("spce");

        // Missing extras are shown as empty text.
        tvCount.setText(inset == null ? "" : inset);
        tvRule.setText(spceStr == null ? "" : spceStr);

                String waresId = getIntent().getStringExtra("waresId");
        String supplyNames = getIntent().getStringExtra("supplierName");
        // Either parameter is sent as an empty string when its extra is missing. mContext and the
        // token preference come from the inherited BaseActivity state.
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.WAREDETAIL_URL).id(MCApi.WAREDETAIL_ID).tag(this)
                .addParams("materialId", waresId == null ? "" : waresId)
                .addParams("supplyName", supplyNames == null ? "" : supplyNames)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the screen keeps the count and rule from the intent
                // and the layout defaults elsewhere.
                Log.d("--he", "i: " + e);

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("--he", "inset___info: " + response);
                InsetInformationBean bean = RestServiceJson.getInsetInformationBean(response);
                if (bean != null) {
                    // Status 200 fills the fields, and any other status shows the server message
                    // as a toast. A reply that parses to null changes nothing.
                    if (bean.getStatus() == 200) {
                        setText(bean);
                    } else {
                        ToastCommon.toast(mContext, bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Does nothing when data is null. The image path is appended to a fixed base address, with
     * supplier_default as the placeholder. Each null text value is shown as an empty string.
     */
    private void setText(InsetInformationBean bean) {
        if (bean.getData() != null) {
            ImageloaderUtils.showImgaeWithPh("http://images.example" + bean.getData().getShowImage(), ivIcon, R.mipmap.supplier_default);
            tvName.setText(bean.getData().getMaterialName() == null ? "" : bean.getData().getMaterialName());
            tvShape.setText(bean.getData().getTypeName() == null ? "" : bean.getData().getTypeName());
            tvNum.setText(bean.getData().getWaresNumber() == null ? "" : bean.getData().getWaresNumber());
            tvSafe.setText(bean.getData().getShelfLife() == null ? "" : bean.getData().getShelfLife());
            tvSupplier.setText(bean.getData().getSupplyName() == null ? "" : bean.getData().getSupplyName());
        }
    }

    /**
     * Left empty because this screen's only request uses the inline callback in onInitData.
     */
    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object data, int id) {

    }

    /**
     * The back icon closes the screen.
     */
    @OnClick({R.id.iv_common_title})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_common_title:
                finish();
                break;
        }
    }
}
