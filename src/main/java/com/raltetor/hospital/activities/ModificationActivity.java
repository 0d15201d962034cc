/*
 * Lets the user set a new password. Once the layout is bound, a confirm click checks the trimmed
 * input with checkPassword, hashes it with MD5 and posts it along with the stored account and
 * token. onResponse then shows the server's result and opens the login screen on success.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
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
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VMD5Util;
import com.xy.util.VPreferenceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;

public class ModificationActivity extends BaseActivity {


    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightText)
    TextView rightText;
    @InjectView(R.id.editName)
    EditText editTextName;
    @InjectView(R.id.sure_bg)
    Button sureBg;
    String account;
    Context mContext=this;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_modification_password;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // The account is read from the "mCount" preference at bind time, so it stays fixed for the
        // life of the screen; a missing key yields an empty string that is still sent.
        account=VPreferenceUtils.get(mContext,"mCount","").toString();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String response, int id) {
        switch (id) {
            case MCApi.REPASSWORD_ID:
                if (response != null) {
                    BaseBean data = RestServiceJson.getBaseInfo(response);
                    // Status 200 means success, and LoginActivity is started without finishing
                    // this screen; any other status shows the server's message.
                    if (data.getStatus() == 200) {
                        ToastCommon.toast(mContext,"密码重置成功");
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        ToastCommon.toast(mContext,data.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }
    @OnClick({R.id.imageLeft, R.id.sure_bg, R.id.rightText, R.id.textCenter, R.id.editName})
    public void onClick(View view) {

        // Only imageLeft and sure_bg have cases; the other bound views are clickable but their
        // clicks are ignored.
        switch (view.getId()){
            case R.id.imageLeft:
                finish();
                break;
            case R.id.sure_bg:
                // Empty input after trimming gets its own message before the pattern check, though
                // checkPassword would reject it as well.
                if(editTextName.getText().toString().trim().isEmpty()){
                    ToastCommon.toast(mContext,getString(R.string.not_emtory));
                }else if(checkPassword(editTextName.getText().toString().trim())){
                    String md5_pwd= VMD5Util.string2MD5(editTextName.getText().toString().trim());
                    ModificationPassword(account,md5_pwd);
                }else{
                    ToastCommon.toast(mContext,getString(R.string.new_psd_error));
                }

                break;
        }
    }
    private void ModificationPassword(String account,String password) {
        // Values are joined into the form body as they are, with the token in the edutk header;
        // REPASSWORD_ID is the id that onResponse switches on.
        String jsonParam = "account=" + account +  "&newPassword=" + password ;
        VOkHttpUtils.postString()
                .addHeader("edutk", VPreferenceUtils.get(mContext,"token","").toString())
                .url(MCApi.REPASSWORD_URL)
                .id(MCApi.REPASSWORD_ID)
                .tag(mContext)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(jsonParam)
                .build()
                .execute(callBack);
    }
    public static boolean checkPassword(String str){

        // Allows 6 to 20 characters drawn from digits, ASCII letters and the listed symbols, and
        // the lookaheads reject strings made only of digits, only of letters or only of symbols.
        // "abc123" passes; "123456", "abcdef", "ab1" (too short) and anything containing a space
        // fail.
        String strPattern ="^(?![0-9]+$)(?![a-zA-Z]+$)(?![~`,!@#\\$%\\^&\\*\\(\\)_\\-\\+=\\|\\\\\\\\\\}\\]\\{\\[:;\"'\\?\\/>\\.\\<]+$)[0-9A-Za-z~`,!@#\\$%\\^&\\*\\(\\)_\\-\\+=\\|\\\\\\\\\\}\\]\\{\\[:;\"'\\?\\/>\\.\\<]{6,20}$";

        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);

        return m.matches();
    }
}
