/*
 * Shows a password-recovery verification screen for the account and phone number saved in
 * preferences. Tapping the code button requests an SMS code from the server, and the reply arrives
 * in setData and is kept in the code field. Tapping the confirm button compares the typed code
 * with that stored value and opens ModificationActivity only on an exact match. A hotline link
 * opens a bottom popup that can start a phone call when the CALL_PHONE permission is already
 * granted.
 */
package com.raltetor.hospital.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.utils.TimeCountUtil;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

/**
 * 忘记密码的验证码
 */

public class CodePasswordActivity extends BaseActivity {
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightText)
    TextView rightText;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.bg_showCode)
    Button bgShowCode;
    @InjectView(R.id.sure_bg)
    Button sureBg;
    @InjectView(R.id.call_tv)
    TextView callTv;
    @InjectView(R.id.username_Tv)
    TextView usernameTv;
    @InjectView(R.id.phone_Tv)
    TextView phoneTv;
    private Context mContext = this;
    private String account;
    private String phoneName;//手机号
    /**
     * Stays null until the first GETCODE_ID reply, so confirming before requesting a code always
     * reaches the "wrong code" branch, because equals(null) is false. Each later reply replaces
     * the stored value.
     */
    private String code;//验证码

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_code_password;
    }

    @Override
    protected void onInitFindView(Bundle bundle) {
        ButterKnife.inject(this);
        // Missing preferences fall back to empty strings, so the username line then shows the
        // label with nothing appended, and phoneTv keeps its layout text.
        account = VPreferenceUtils.get(mContext, "mCount", "").toString();
        phoneName = VPreferenceUtils.get(mContext, "phoneNum", "").toString();
        if (account != null && phoneName != null) {
            usernameTv.setText( getString(R.string.userName)+ account);
            if (phoneName.length() >= 8) {
                // Characters 3 to 7 are replaced with five asterisks. For example, "13812345678"
                // becomes "138" + "*****" + "678" = "138*****678", and an 8-character number keeps
                // only its first three characters followed by the asterisks.
                phoneTv.setText(phoneName.substring(0, 3) + "*****" + phoneName.substring(8, phoneName.length()));
            }
        }
    }


    @Override
    protected void onInitData() {

    }


    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object result, int id) {
        // The reply is matched by the request id that getCode sets, and a null result leaves any
        // earlier code in place.
        if (id == MCApi.GETCODE_ID && result != null) {
            ToastCommon.toast(mContext, "验证码已发送");
            code = String.valueOf(result);
        }
    }

    @OnClick({R.id.imageLeft, R.id.textCenter, R.id.rightText, R.id.et_code, R.id.bg_showCode, R.id.sure_bg, R.id.call_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg_showCode:
                getCode(phoneName);
                // Every tap sends a new request and starts a new TimeCountUtil on the same button,
                // passing 60000 and 1000. textCenter, rightText and et_code taps reach the default
                // branch and do nothing.
                new TimeCountUtil(CodePasswordActivity.this, 60000, 1000, bgShowCode).start();

                break;
            case R.id.call_tv:
                showPop();
                break;
            case R.id.imageLeft:
                finish();
                break;
            case R.id.sure_bg:
                // Both checks trim the input, so surrounding spaces in the typed code do not cause
                // a mismatch, but the stored code itself is compared as received.
                if (etCode.getText().toString().trim().isEmpty()) {
                    ToastCommon.toast(mContext, "请输入手机验证码");
                } else if (etCode.getText().toString().trim().equals(code)) {
                    startActivity(new Intent(CodePasswordActivity.this, ModificationActivity.class));
                } else {
                    ToastCommon.toast(mContext, "请输入正确的验证码");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取手机验证码
     */
    private void getCode(String name) {

        // The phone number is appended directly to GETCODE_URL as the request's last part. The
        // stored token is sent in the edutk header, and the id lets setData recognise the reply.
        String url = MCApi.GETCODE_URL + name;
        VOkHttpUtils.get()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(url)
                .id(MCApi.GETCODE_ID)
                .tag(mContext)
                .build()
                .connTimeOut(5000)
                .execute(callBack);
    }

    //拨打电话
    private void callOnline() {

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
        // ACTION_CALL needs CALL_PHONE to be granted. Without it the method returns silently and
        // does not ask the user for the permission.
        if ( ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ) {
            return;
        }
        mContext.startActivity(intent);

    }

    private void showPop() {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.phone_pop, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvConfirm = (TextView) view.findViewById(R.id.tv_set_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_set_cancel);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup spans the full width, is pinned to the bottom of the window that holds callTv,
        // and is focusable so it takes input ahead of the screen beneath it.
        window.showAtLocation(callTv, Gravity.BOTTOM, 0, 0);

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The popup is dismissed whether or not callOnline actually started the call.
                callOnline();
                window.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                window.dismiss();

            }
        });
    }
}
