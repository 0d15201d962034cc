/*
 * Starts password recovery: a captcha image is drawn when the screen opens, and the confirm button
 * checks that a user name was entered and that the typed captcha matches, then asks the server
 * whether the name exists. A 200 reply stores the account, and the bound phone if there is one, in
 * preferences. It then opens CodePasswordActivity when a phone is bound and ForgetPwdActivity when
 * it is not. A hotline link opens a bottom popup whose confirm button places a phone call, asking
 * for CALL_PHONE first and completing the call in onRequestPermissionsResult. The view fields are
 * filled by ButterKnife.inject in onInitFindView, which must run before any of them is used.
 */
package com.raltetor.hospital.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.ForgetPassWordBean;
import com.raltetor.hospital.utils.Code;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

public class ForgetPassWordActivity extends BaseActivity {
    /**
     * The field initializer runs when the activity object is built, so this holds the activity
     * itself.
     */
    private Context mContext = this;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightText)
    TextView rightText;
    @InjectView(R.id.editTextName)
    EditText editTextName;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.iv_showCode)
    ImageView ivShowCode;
    @InjectView(R.id.sure_bg)
    Button sureBg;
    @InjectView(R.id.call_tv)
    TextView callTv;
    /**
     * 正确的验证码
     */
    private String realCode;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection must come before the lines below, which use editTextName and ivShowCode.
        ButterKnife.inject(this);
        String name = getIntent().getStringExtra("name");
        // A name passed in the extras pre-fills the field; null or empty leaves it blank.
        if(!VStringUtil.isEmpty(name)){
            editTextName.setText(name);
        }
        upDataCode();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String response, int id) {
        if(id == MCApi.CHECKUSERNAME_ID){
            if (response != null) {

                ForgetPassWordBean data = RestServiceJson.getCheckUserName(response);

                // A null parse result or any non-200 status does nothing, so the user stays on
                // this screen with no message.
                if (data != null && data.getStatus() == 200) {
                    data.getData().getSourceType();
                    String account = data.getData().getAccount();
                    String phoneNun = data.getData().getBindingPhone();
                    // Both branches store the account under mCount; only a non-empty bound phone
                    // is stored under phoneNum, and only then does the user go to
                    // CodePasswordActivity.
                    if (TextUtils.isEmpty(phoneNun)){
                        VPreferenceUtils.put(mContext, "mCount", account);
                        Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                        startActivity(intent);
                    } else {
                        VPreferenceUtils.put(mContext, "mCount", account);
                        VPreferenceUtils.put(mContext, "phoneNum", phoneNun);
                        Intent intent = new Intent(mContext, CodePasswordActivity.class);
                        startActivity(intent);
                    }

                }
            }
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    //更换验证码
    private void upDataCode() {
        // The image and its code are read in this order from the same Code instance, so realCode
        // matches the picture on screen.
        ivShowCode.setImageBitmap(Code.getInstance().createBitmap());
        realCode = Code.getInstance().getCode().toLowerCase();
    }

    @OnClick({R.id.imageLeft, R.id.textCenter, R.id.editTextName, R.id.rightText, R.id.et_code, R.id.sure_bg, R.id.call_tv, R.id.iv_showCode})
    public void onClick(View v) {
        // Clicks on textCenter, rightText, editTextName and et_code have no case and do nothing.
        switch (v.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.iv_showCode:
                upDataCode();
                break;
            case R.id.call_tv:
                //拨打电话
                showPop();
                break;
            case R.id.sure_bg:

                String name = editTextName.getText().toString().trim();
                // The name is trimmed but the captcha is only lower-cased, so typing "AbC1"
                // becomes "abc1" and matches a realCode of "abc1", while "abc1 " with a trailing
                // space does not.
                String phoneCode = etCode.getText().toString().toLowerCase();
                if (TextUtils.isEmpty(name)) {
                    ToastCommon.toast(mContext,"请输入用户名");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    ToastCommon.toast(mContext,"请输入正确的验证码");
                } else if (!phoneCode.equals(realCode)) {
                    ToastCommon.toast(mContext,"请输入正确的验证码");
                } else {
                    sureData(name);
                }
                // The captcha is redrawn after every confirm, whether it passed or failed, so a
                // retry needs the new code.
                upDataCode();
                break;
        }
    }
//确认用户名是否存在

    private void sureData(String code) {
        // The user name is appended to CHECKUSERNAME_URL for a GET with a 5000 ms connection
        // timeout; the reply reaches onResponse under CHECKUSERNAME_ID.
        final String token = VPreferenceUtils.get(mContext, "token", "").toString();
        String jsonParam = code;
        VOkHttpUtils.get()
                .addHeader("edutk", token)
                .url(MCApi.CHECKUSERNAME_URL + jsonParam)
                .id(MCApi.CHECKUSERNAME_ID)
                .tag(mContext)
                .build()
                .connTimeOut(5000)
                .execute(callBack);
    }
    //拨打热线电话
    private void callOnline() {
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:400-555-0100"));
        // Without CALL_PHONE the method requests it with code 11 and returns; the call is then
        // placed from onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 11);
            return;
        }
        mContext.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Checks the permission again instead of reading grantResults; if it is still denied,
        // nothing happens.
        if (requestCode == 11) {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:400-555-0100"));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        }
    }
    //底部popupWindow
    private void showPop() {
        View bottomView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.phone_pop, null);
        // Full-width popup sized to its content, shown at the bottom of the window that holds
        // callTv.
        final PopupWindow window = new PopupWindow(bottomView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tv_confirm = (TextView) bottomView.findViewById(R.id.tv_set_confirm);
        TextView tv_cancle = (TextView) bottomView.findViewById(R.id.tv_set_cancel);

        //设置弹出窗体可获取焦点
        window.setFocusable(true);

        //实例化一个半透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        window.setBackgroundDrawable(dw);

        //设置弹出动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置Popupwindow显示位置（从底部弹出）
        window.showAtLocation(callTv, Gravity.BOTTOM, 0, 0);

        //底部确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed after callOnline, whether it placed the call or only
                // asked for permission.
                callOnline();
                window.dismiss();
            }
        });

        //底部取消
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }
}
