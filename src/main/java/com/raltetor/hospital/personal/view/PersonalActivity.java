/*
 * Shows the signed-in user's name, account and bound phone number from preferences, and opens the
 * phone-change flow from the phone row. The phone text is loaded in onInitData, refreshed in
 * onResume, and set directly in onActivityResult when a change screen returns a new number. Which
 * change screen opens depends on whether a number is currently shown.
 */
package com.raltetor.hospital.personal.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

public class PersonalActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivBack;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @InjectView(R.id.tv_personal_user)
    TextView tvPersonalUser;
    @InjectView(R.id.tv_personal_phone)
    TextView tvPersonalPhone;
    @InjectView(R.id.ll_personal_phone)
    LinearLayout llPhone;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onInitFindView(Bundle bundle) {
        ButterKnife.inject(this);
        tvTitle.setText(getString(R.string.my_personal));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up a number saved to preferences while another screen was in front.
        String bindPhone = VPreferenceUtils.get(mContext, "bindingPhone", "").toString();
        if(bindPhone!=null){
            tvPersonalPhone.setText(bindPhone);
        }else{
            tvPersonalPhone.setText("");
        }
    }

    @Override
    protected void onInitData() {
        // Missing keys read as an empty string, leaving those fields blank. The account line shows
        // the my_account label followed by the stored name, which may be empty.
        String userName = VPreferenceUtils.get(mContext, "account", "").toString();//11位字符串，真实名称
        String acountName = VPreferenceUtils.get(mContext, "name", "").toString();//用户账号名字，我的账号
        String bindPhone = VPreferenceUtils.get(mContext, "bindingPhone", "").toString();//手机号码
        tvPersonalName.setText(userName == null ? "" : userName);
        tvPersonalUser.setText(acountName == null ? "" : getString(R.string.my_account) +acountName);
        if(bindPhone!=null){
            tvPersonalPhone.setText(bindPhone);
        }else{
            tvPersonalPhone.setText("");
        }
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick({R.id.iv_common_title, R.id.ll_personal_phone})
    public
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            case R.id.ll_personal_phone:
                // With no number shown, the user goes straight to entering a new one (request
                // 10001). Otherwise the current number is passed as person_param to the
                // verification screen first (request 10009).
                String textNum = tvPersonalPhone.getText().toString().trim();
                if (VStringUtil.isEmpty(textNum)) {
                    Intent intent = new Intent(mContext, PhoneChangeSecondActivity.class);
                    startActivityForResult(intent, 10001);
                }else{
                    Intent intent = new Intent(this, PhoneChangeFirstActivity.class);
                    intent.putExtra("person_param", textNum);
                    startActivityForResult(intent, 10009);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10000 with data counts as a completed change, and both request codes
        // then show the returned person_param. Any other outcome leaves the shown number as it
        // was.
        if (data != null && resultCode == 10000) {
            String da = data.getExtras().getString("person_param");
            switch (requestCode) {
                case 10001:
                    tvPersonalPhone.setText(da);
                    break;
                case 10009:
                    tvPersonalPhone.setText(da);
                    break;
            }
        }
    }
}
