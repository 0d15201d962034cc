/*
 * Shows the forgotten-password screen: the stored account name plus a call option whose
 * confirmation popup phones a fixed number. onInitLayoutID supplies the layout, and onInitFindView
 * binds the views before anything reads them. onResponse and setData are empty because this screen
 * sends no request. Tapping the call text opens a bottom popup. Confirming runs callOnline, which
 * either starts the call or asks for CALL_PHONE, and onRequestPermissionsResult calls it again
 * once the permission is granted.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.xy.util.VPreferenceUtils;

public class ForgetPwdActivity extends BaseActivity {

    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.tv_ft_name)
    TextView userName;
    @InjectView(R.id.tf_call_tv)
    TextView tvCall;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection must come before initTitle and the setText below, because both read fields
        // that stay null until then.
        ButterKnife.inject(this);
        initTitle();
        String account = VPreferenceUtils.get(mContext,"mCount", "").toString();
        if(account!=null){
            // The label is the userName string resource followed directly by the stored "mCount"
            // value.
            userName.setText(getString(R.string.userName)+account);
        }
    }
    void initTitle(){
        textCenter.setText(getString(R.string.forget_pwd_title));
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object returnData, int id) {

    }

    @OnClick({R.id.imageLeft,R.id.tf_call_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.tf_call_tv:
                showPop();
                break;
        }
    }
    /**
     * Places the call directly with ACTION_CALL. Without the CALL_PHONE permission it asks for it
     * and places the call once it is granted.
     */
    private void callOnline() {
        // ACTION_CALL dials at once instead of opening the dialer, which is why CALL_PHONE is
        // needed; the call is started through mContext.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:400-000-0000"));
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
            return;
        }
        mContext.startActivity(intent);
    }

    /**
     * Request code that links the request in callOnline to its result; results carrying any other
     * code are ignored.
     */
    private static final int REQUEST_CALL_PHONE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is CALL_PHONE because it is the only permission requested; an empty
        // array (request cancelled) or a denial leaves the call unplaced with no message.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callOnline();
        }
    }
    /**
     * 弹窗
     */
    private void showPop(){
        Context cxt = mContext;
        // The service is fetched from the activity; cxt only supplies the constant's name.
        LayoutInflater inflater = (LayoutInflater) getSystemService(cxt.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the size comes from the PopupWindow arguments: full width
        // and content height.
        View view = inflater.inflate(R.layout.phone_pop, null);
        final PopupWindow window = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView confirm = (TextView) view.findViewById(R.id.tv_set_confirm);
        TextView cancel  = (TextView) view.findViewById(R.id.tv_set_cancel);

        // 设置可以获得焦点
        window.setFocusable(true);
        // 半透明背景
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        window.setBackgroundDrawable(dw);
        // 设置弹窗的动画效果
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // tvCall only provides the window to attach to; the popup sits at its bottom edge with no
        // offset.
        window.showAtLocation(tvCall,
                Gravity.BOTTOM, 0, 0);
        // The popup is dismissed even when callOnline only asked for permission; the call then
        // follows from onRequestPermissionsResult.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOnline();
                window.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

}
