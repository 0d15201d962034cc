/*
 * First step of changing the bound phone: it requests a verification code for the current number,
 * checks what the user types against the code the server returned, then opens the second step. The
 * current number arrives as the person_param extra. getCode sends the request, onResponse stores
 * the returned code and starts the countdown on the get-code button, and toNext compares the
 * input. When the second step reports success, its new number is passed back to the caller and
 * this screen closes.
 */
package com.raltetor.hospital.personal.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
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
import com.raltetor.hospital.utils.PatternUtil;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.TimeCount;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

public class PhoneChangeFirstActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_common_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.tv_first_num)
    TextView tvNum;
    @InjectView(R.id.et_input_num)
    EditText etNum;
    @InjectView(R.id.tv_get_code)
    TextView tvCode;
    private TimeCount timeCount = null;
    private String phone =null;
    /**
     * Stays null until a successful response carries data, so toNext rejects any input before
     * then.
     */
    private String code =null;
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_first_change;
    }

    @Override
    protected void onInitFindView(Bundle bundle) {
        ButterKnife.inject(this);
        phone = getIntent().getStringExtra("person_param");
        tvTitle.setText(getString(R.string.person_phone_change));
        tvTitleRight.setText(getString(R.string.person_phone_next));
        tvNum.setText("当前手机号:"+phone);
        etNum.setHint(getString(R.string.my_input_check_code));
        // Counts down 60 seconds in 1-second steps on tvCode; it starts only after a successful
        // code request.
        timeCount = new TimeCount(60000L, 1000L, tvCode, mContext);
        etNum.setInputType(InputType.TYPE_CLASS_PHONE);


    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String response, int id) {
        if (id == MCApi.VERIFYCODE_ID) {
            Log.d("--he","check_phone_number");
            BaseBean info = RestServiceJson.getBaseInfo(response);
            if (info!=null){
                // Only status 200 starts the countdown and updates code. Any other status shows
                // the server's message, and a reply that yields no info is ignored.
                if (200 == info.getStatus()){
                    timeCount.start();
                    if(info.getData()!=null){
                        code = info.getData().toString().trim();
                    }
                }else{
                    ToastCommon.toast(mContext,info.getMessage());
                }
            }
        }

    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick({R.id.iv_common_title, R.id.tv_common_title_right,R.id.tv_get_code})
    public
    void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_common_title:
                finish();
                break;
            case R.id.tv_common_title_right:
                toNext();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(){
        if(VStringUtil.isEmpty(phone)){
            ToastCommon.toast(mContext,getString(R.string.phoneNull));
            return;
        }
        // Any result other than -1 from PatternUtil.regex_phone lets the request go ahead, while
        // -1 falls through to the phone_legal toast. The number is appended to VERIFYCODE_URL, and
        // the stored token goes in the edutk header.
        if(PatternUtil.regex_phone(phone)!=-1){
            String token = VPreferenceUtils.get(mContext, "token", "").toString();
            VOkHttpUtils.get().addHeader("edutk",token).url(MCApi.VERIFYCODE_URL + phone).id(MCApi.VERIFYCODE_ID).tag(this).build().execute(callBack);
            return;
        }
        ToastCommon.toast(mContext,getString(R.string.phone_legal));
    }

    /**
     * 下一步
     */
    private void toNext(){
        String num = etNum.getText().toString().trim();
        if(VStringUtil.isEmpty(num)){
            ToastCommon.toast(mContext,getString(R.string.checkNull));
            return;
        }
        // The input is trimmed before the exact comparison, e.g. " 4821 " matches a stored "4821";
        // the second step opens only on a match.
        if (num.equals(code)) {
            Intent intent = new Intent(this, PhoneChangeSecondActivity.class);
            startActivityForResult(intent, 10001);
        }else{
            ToastCommon.toast(mContext,getString(R.string.checkError));
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String da = data.getExtras().getString("person_param");
            switch (requestCode) {
                case 10001:
                    // A 10000 result from the second step is passed on with the same person_param,
                    // so PersonalActivity receives the new number under its own request code; any
                    // other result keeps this screen open.
                    if (resultCode == 10000) {
                        Intent intent = new Intent();
                        intent.putExtra("person_param", da);
                        setResult(10000, intent);
                        finish();
                    }
                    break;
            }
        }
    }
}
