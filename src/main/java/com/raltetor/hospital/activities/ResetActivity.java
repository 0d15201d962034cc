/*
 * Lets a signed-in user change their password. The account name comes from stored preferences, and
 * the old, new and confirmation passwords come from three text fields. Tapping the right title
 * text runs booleanRequest, which stops at the first failed check with a toast. If every check
 * passes, both passwords are MD5-hashed and posted as a form body with the stored token in the
 * "edutk" header. The reply arrives in onResponse under MCApi.REST_ID, and parseReset handles it:
 * on status 200 it clears preferences except name and pwd, opens the login screen and asks
 * AppManager to finish all activities.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.AppManager;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.Reset;
import com.raltetor.hospital.utils.MyEditText;
import com.raltetor.hospital.utils.PatternUtil;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VMD5Util;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import okhttp3.MediaType;

public class ResetActivity extends BaseActivity {
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvMidTitle;
    @InjectView(R.id.tv_common_title_right)
    TextView tvTitleRight;

    @InjectView(R.id.tv_reset_title)
    TextView tvTitle;
    @InjectView(R.id.et_reset_old_pwd)
    EditText etOld;
    @InjectView(R.id.et_reset_new_pwd)
    EditText etNew;
    @InjectView(R.id.et_reset_confirm_pwd)
    EditText eConfirm;

    @InjectView(R.id.iv_reset_old_delete)
    ImageView ivOldDelete;
    @InjectView(R.id.iv_reset_new_delete)
    ImageView ivNewDelete;
    @InjectView(R.id.iv_reset_confirm_delete)
    ImageView ivConfirmDelete;

    private String account;
    /**
     * Accepted trimmed length range, inclusive on both ends: 6 to 20 characters.
     */
    private int LIMIT_SHORT=6;
    private int LIMIT_LENGHT=20;
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_reset;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run before the field accesses below, because it assigns every @InjectView field.
        ButterKnife.inject(this);
        tvMidTitle.setText(getResources().getString(R.string.personal_reset));
        tvTitleRight.setText(getResources().getString(R.string.app_confirm));
        // The stored account name, or empty when none is saved; the title shows it only when it is
        // non-empty.
        account = VPreferenceUtils.get(mContext, "name", "").toString();
        if (!VStringUtil.isEmpty(account)) {
            tvTitle.setText(account);
        }
        MyEditText.changeEdit(etOld, ivOldDelete);
        MyEditText.changeEdit(etNew, ivNewDelete);
        MyEditText.changeEdit(eConfirm, ivConfirmDelete);
    }

    private void booleanRequest(){
        // All three values are trimmed, so "  abc123 " is checked and hashed as "abc123".
        String oldPwd=etOld.getText().toString().trim();
        String newPwd=etNew.getText().toString().trim();
        String confirm=eConfirm.getText().toString().trim();
        if(VStringUtil.isEmpty(oldPwd)){
            ToastCommon.toast(mContext,getResources().getString(R.string.reset_old_null));
            return;
        }
        if(VStringUtil.isEmpty(newPwd)){
            ToastCommon.toast(mContext,getResources().getString(R.string.reset_new_null));
            return;
        }
        if(VStringUtil.isEmpty(confirm)){
            ToastCommon.toast(mContext,getResources().getString(R.string.reset_confirm_null));
            return;
        }
        // Length example: "abc12" (5 characters) or any 21-character value is rejected, while
        // "abc123" (6) passes.
        if(oldPwd.length()<LIMIT_SHORT||oldPwd.length()>LIMIT_LENGHT){
            ToastCommon.toast(mContext,getResources().getString(R.string.nameError));
            return;
        }
        if(newPwd.length()<LIMIT_SHORT||newPwd.length()>LIMIT_LENGHT){
            ToastCommon.toast(mContext,getResources().getString(R.string.nameError));
            return;
        }
        if(confirm.length()<LIMIT_SHORT||confirm.length()>LIMIT_LENGHT){
            ToastCommon.toast(mContext,getResources().getString(R.string.nameError));
            return;
        }
        // Only the new and confirmation values go through the pattern check; a result of -1
        // rejects the value.
        if(PatternUtil.reset_pwd(newPwd)==-1){
            ToastCommon.toast(mContext,getString(R.string.nameError));
            return;
        }
        if(PatternUtil.reset_pwd(confirm)==-1){
            ToastCommon.toast(mContext,getString(R.string.nameError));
            return;
        }
        // The match check runs before the old-versus-new check, so a mismatched confirmation is
        // reported first.
        if(!newPwd.equals(confirm)){
            ToastCommon.toast(mContext,getResources().getString(R.string.reset_same));
            return;
        }
        if(oldPwd.equals(newPwd)){
            ToastCommon.toast(mContext,getResources().getString(R.string.reset_same2));
            return;
        }
        // The request carries only the MD5 digests of the trimmed passwords, while the account
        // goes in as stored.
        String md5_oldpwd= VMD5Util.string2MD5(oldPwd);
        String md5_newpwd=VMD5Util.string2MD5(newPwd);
        requestReset(md5_oldpwd,md5_newpwd);
    }

    private void requestReset(String oldPwd, String newPwd) {
        String token = VPreferenceUtils.get(mContext, "token", "").toString();
        // A form body of three key=value pairs joined by &, e.g.
        // account=name&oldPwd=digest&newPwd=digest, matching the urlencoded media type set below.
        String jsonParam = "account=" + account + "&oldPwd=" + oldPwd + "&newPwd=" + newPwd;
        // The id set here is the value onResponse switches on to route the reply to parseReset.
        VOkHttpUtils.postString()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.REST_URL)
                .id(MCApi.REST_ID)
                .tag(this)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(jsonParam)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String result, int requestID) {
        // Only REST_ID is handled; replies under any other id are ignored.
        switch (requestID) {
            case MCApi.REST_ID:
                Log.d("--he","reset: "+result);
                parseReset(result);
                break;
        }
    }

    @Override
    protected void setData(Object result, int requestID) {

    }

    private void parseReset(String result) {
        // If parsing yields null, nothing happens and no toast is shown.
        Reset reset = RestServiceJson.getReset(result);
        if (reset != null) {
            if (200 == reset.getStatus()) {
                ToastCommon.toast(mContext, reset.getMessage());
                // Name and pwd are read before clear and written back after it, so they survive
                // while everything else, the token included, is removed.
                String name = VPreferenceUtils.get(mContext, "name", "").toString();
                String password = VPreferenceUtils.get(mContext, "pwd", "").toString();
                VPreferenceUtils.clear(mContext);
                Intent intent = new Intent(mContext, LoginActivity.class);
                VPreferenceUtils.put(mContext,"name",name);
                VPreferenceUtils.put(mContext,"pwd",password);
                startActivity(intent);
                finish();
                AppManager.getAppManager().finishAllActivity();
            } else {
                // On any status other than 200, the server's message is shown as it is and the
                // screen stays open.
                ToastCommon.toast(this, reset.getMessage());
            }
        }
    }

    @OnClick({R.id.iv_common_title, R.id.tv_common_title_right})
    public void onClick(View view) {
        // The title image closes the screen without sending anything; the right title text starts
        // validation and submission.
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            case R.id.tv_common_title_right:
                booleanRequest();
                break;
        }
    }
}
