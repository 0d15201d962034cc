/*
 * Lets the user enter or edit a kitchen-waste collection unit and posts it to the server.
 * onInitFindView binds the views, sets the title from the "position" extra, and prefills the four
 * inputs and the unit id from intent extras. The save button runs save, which validates the input
 * and posts the form. onResponse parses the reply and hands the saved unit back to the caller as
 * an activity result; the unit id field links these steps and stays null when no "id" extra was
 * given.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.kitchen_waste.bean.UnitBean;
import com.raltetor.hospital.utils.PatternUtil;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import ssit.com.commonlibrary.view.common.VTextNull;

/**
 * 描述：添加(position 1)或编辑(position 2)餐厨垃圾回收单位，保存成功后把单位的 "name" 和 "id" 带回调用方
 */
public class AddUnitActivity extends BaseActivity {
    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.et_add_unit_name)
    EditText etName;
    @InjectView(R.id.et_add_unit_contact)
    EditText etContact;
    @InjectView(R.id.et_add_unit_phone)
    EditText etPhone;
    @InjectView(R.id.et_add_unit_address)
    EditText etAddress;
    @InjectView(R.id.bt_unit_save)
    Button btSave;

    /**
     * Unit being edited; null when adding, and sent as an empty string in that case.
     */
    private String id = null;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_add_unit;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Views must be bound before the lines below touch them, or the fields are still null.
        ButterKnife.inject(this);
        // A missing extra defaults to 1, so only an explicit other value, for example 2, switches
        // the title to edit mode.
        int position = getIntent().getIntExtra("position", 1);
        tvCommonTitle.setText(position == 1 ? "添加回收单位" : "编辑回收单位");
        id = getIntent().getStringExtra("id");
        etName.setText(VTextNull.getIsEmpty(getIntent().getStringExtra("name")));
        etContact.setText(VTextNull.getIsEmpty(getIntent().getStringExtra("contact")));
        etPhone.setText(VTextNull.getIsEmpty(getIntent().getStringExtra("phone")));
        etAddress.setText(VTextNull.getIsEmpty(getIntent().getStringExtra("address")));
    }

    @Override
    protected void onInitData() {
    }

    /**
     * 保存回收单位，新增时 id 为空
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // 按表单顺序检查，只提示第一项
        if (VStringUtil.isEmpty(name)) {
            ToastCommon.toast(mContext, "请输入回收单位名称");
        } else if (VStringUtil.isEmpty(contact)) {
            ToastCommon.toast(mContext, "请输入联系人");
        } else if (PatternUtil.regex_phone(phone) == -1) {
            ToastCommon.toast(mContext, "请输入正确的联系电话");
        } else if (VStringUtil.isEmpty(address)) {
            ToastCommon.toast(mContext, "请输入地址");
        } else {
            // Token and sourceId come from stored preferences, each defaulting to an empty string
            // when absent. The request carries ADD_SUPPLIER_ID, which is the value onResponse
            // checks for.
            VOkHttpUtils.post()
                    .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                    .url(MCApi.ADD_SUPPLIER_URL)
                    .id(MCApi.ADD_SUPPLIER_ID)
                    .addParams("id", id == null ? "" : id)
                    .addParams("sourceId", VPreferenceUtils.get(mContext, "sourceId", "").toString())
                    .addParams("supplierName", name)
                    .addParams("contacts", contact)
                    .addParams("telephone", phone)
                    .addParams("address", address)
                    .tag(this)
                    .build()
                    .execute(callBack);
        }
    }

    @Override
    protected void onResponse(String response, int id) {
        // Here id is the request id passed in by the callback, not the unit id field, which this
        // parameter hides.
        if (id == MCApi.ADD_SUPPLIER_ID) {
            BaseBean<UnitBean> baseBean = RestServiceJson.getUnitBean(response);
            // On an unparseable reply or empty data the screen stays open with the typed values,
            // so the user can try saving again.
            if (baseBean == null || baseBean.getData() == null) {
                ToastCommon.toast(mContext, getString(R.string.get_data_exstion));
                return;
            }
            // 调用方从结果中读取单位名称和id
            Intent intent = new Intent();
            intent.putExtra("name", baseBean.getData().getSupplierName());
            intent.putExtra("id", baseBean.getData().getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void setData(Object result, int id) {
    }

    @OnClick({R.id.iv_common_title, R.id.bt_unit_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon finishes without calling setResult, so the caller sees a cancelled
            // result.
            case R.id.iv_common_title:
                finish();
                break;
            case R.id.bt_unit_save:
                save();
                break;
        }
    }
}
