/*
 * Lets the user replace the account's bound phone number after confirming a verification code.
 * Tapping get-code validates the typed number and posts it to the check-phone endpoint; a
 * status-200 reply starts timeCount and stores the returned code. Typing a 4-character code
 * enables the confirm title, and confirming compares the input with the stored code and the number
 * it was issued for before posting the change request. A successful change saves the number under
 * bindingPhone, returns it to the caller and closes the screen. Replies from both requests come
 * back through BaseActivity's callBack into onResponse, and code and codePhone carry state from
 * getCode to saveResult.
 */
package com.raltetor.hospital.personal.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/**
 * 修改手机号 新手机
 */
public class PhoneChangeSecondActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_common_title_right)
    TextView tvTitleRight;

    @InjectView(R.id.et_input_num_second)
    EditText etNum;
    @InjectView(R.id.tv_get_code)
    TextView tvCode;
    @InjectView(R.id.et_input_num_check)
    EditText etCheck;

    /**
     * Created in onInitFindView with 60000 and 1000 and the get-code view, and started only in
     * parsePhone after a successful check-phone reply.
     */
    private TimeCount timeCount = null;
    /**
     * Stays null until a check-phone reply carries data, and is set back to null by every new
     * getCode call, so an earlier code can never confirm a later request.
     */
    private String code = null;//验证码
    /**
     * Set in getCode to the number the code was requested for; saveResult refuses a code when the
     * number field no longer equals it.
     */
    private String codePhone = null;//验证码对应的手机号

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_phone_change_second;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvTitle.setText(getString(R.string.person_phone_change));
        tvTitleRight.setText(getString(R.string.retro_confirm));
        tvTitleRight.setTextColor(getResources().getColor(R.color.edit_color));

        etNum.setHint(getString(R.string.my_input_phone));
        etCheck.setHint(getString(R.string.my_input_check_code));

        // Both fields get the phone keypad, so the code field is typed on the same numeric pad.
        etNum.setInputType(InputType.TYPE_CLASS_PHONE);
        etCheck.setInputType(InputType.TYPE_CLASS_PHONE);

        timeCount = new TimeCount(60000, 1000, tvCode,mContext);
    }

    @Override
    protected void onInitData() {
        etCheck.addTextChangedListener(new TextWatcher() {       //输入验证码
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The phone is re-read on each keystroke in the code field; editing only the phone
                // field does not re-run this check.
                String phone = etNum.getText().toString().trim();
                //控制修改按钮显示模式
                if (!TextUtils.isEmpty(s.toString())) {
                    // Confirm is enabled only for exactly 4 characters with a non-empty phone:
                    // "123" and "12345" leave it grey and unclickable, "1234" turns it
                    // colorTabSelected and clickable.
                    if (s.toString().length() == 4 && !TextUtils.isEmpty(phone)) {
                        tvTitleRight.setTextColor(getResources().getColor(R.color.colorTabSelected));
                        tvTitleRight.setClickable(true);
                    } else {
                        tvTitleRight.setTextColor(getResources().getColor(R.color.edit_color));
                        tvTitleRight.setClickable(false);
                    }
                } else {
                    tvTitleRight.setTextColor(getResources().getColor(R.color.edit_color));
                    tvTitleRight.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void setData(Object result, int id) {

    }

    @Override
    protected void onResponse(String response, int id) {
        // Both ids go to parsePhone with the id so it can tell which request answered; any other
        // id is ignored.
        switch (id) {
            case MCApi.CHACK_PHONENUM_ID:      // 检测手机号
                Log.d("--he", "check_phone");
                parsePhone(response, id);
                break;
            case MCApi.CHANGE_USERPHONE_ID:      // 修改手机号
                Log.d("--he", "second: " + response);
                parsePhone(response, id);
                break;
        }
    }

    private void parsePhone(String response, int requestId) {
        // A reply that cannot be parsed yields null and is dropped without a toast.
        BaseBean baseBean = RestServiceJson.getBaseInfo(response);
        if (baseBean == null) {
            return;
        }
        if (200 == baseBean.getStatus()) {    //请求成功
            if (requestId == MCApi.CHACK_PHONENUM_ID) {
                // The timer starts on any status-200 check reply, even when data is null and code
                // therefore stays null.
                timeCount.start();
                if (baseBean.getData() != null) {
                    code = baseBean.getData().toString().trim();
                }

            } else if (requestId == MCApi.CHANGE_USERPHONE_ID) {
                Intent intent = new Intent();
                // The number is re-read from the field here, which saveResult already checked
                // equals codePhone before sending.
                String phoneNum = etNum.getText().toString().trim();
                intent.putExtra("person_param", phoneNum);
                VPreferenceUtils.put(mContext, "bindingPhone", phoneNum);
                // Result code 10000 with the number under person_param goes back to the activity
                // that started this one.
                setResult(10000, intent);
                finish();
            }
            // Runs after both success branches, so the server message is shown even though finish
            // was just called for the change request.
            ToastCommon.toast(mContext, baseBean.getMessage());
        } else {   //请求失败
            ToastCommon.toast(mContext, baseBean.getMessage());
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_common_title, R.id.tv_common_title_right, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                this.finish();
                break;
            case R.id.tv_common_title_right:
                saveResult();
                break;
            case R.id.tv_get_code:          //获取验证码
                getCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Empty and badly formed numbers are rejected with a toast before anything is sent.
        String phone = etNum.getText().toString().trim();
        if (VStringUtil.isEmpty(phone)) {
            ToastCommon.toast(mContext, getString(R.string.phoneNull));
            return;
        }
        if (PatternUtil.regex_phone(phone) == -1) {
            ToastCommon.toast(mContext, getString(R.string.phone_legal));
            return;
        }

        // Clearing the old code before the request means a reply for a previous number cannot be
        // matched against the new one.
        code = null;
        codePhone = phone;
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.CHACK_PHONENUM_URL)
                .id(MCApi.CHACK_PHONENUM_ID)
                .tag(this)
                .addParams("phoneNum", phone)
                .build()
                .execute(callBack);
    }

    /**
     * 修改手机号
     */
    private void saveResult() {
        // Checks run in order (empty phone, bad format, empty code), and only the first failure is
        // toasted.
        String phoneNumber = etNum.getText().toString().trim();
        String check = etCheck.getText().toString().trim();

        if (VStringUtil.isEmpty(phoneNumber)) {
            ToastCommon.toast(mContext, getString(R.string.phoneNull));
            return;
        }
        if (PatternUtil.regex_phone(phoneNumber) == -1) {
            ToastCommon.toast(mContext, getString(R.string.phone_legal));
            return;
        }
        if (VStringUtil.isEmpty(check)) {
            ToastCommon.toast(mContext, getString(R.string.checkNull));
            return;
        }

        // Example: a code is requested for number A and the user then edits the field to B;
        // codePhone is still A, so even the right code ends in the error_code toast.
        if (code != null && code.equals(check) && phoneNumber.equals(codePhone)) {
            //判断和原手机号码是不是一样
            if (VPreferenceUtils.get(mContext, "userNo", "").toString().equals(phoneNumber)) {
                ToastCommon.toast(mContext, getString(R.string.change_userNo));
                return;
            } else {          //请求接口
                requestModify(phoneNumber);
            }

        } else {
            ToastCommon.toast(mContext, getString(R.string.error_code));
        }
    }

    /**
     * 请求接口修改手机号
     *
     * @param phoneNumber
     */
    private void requestModify(String phoneNumber) {
        // The user id and the new number are path segments, not form parameters: a stored id of 7
        // gives CHANGE_USERPHONE_URL + "/7/" + the number.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.CHANGE_USERPHONE_URL + "/" + VPreferenceUtils.get(mContext, "id", "").toString() + "/" + phoneNumber)
                .id(MCApi.CHANGE_USERPHONE_ID)
                .tag(this)
                .build()
                .execute(callBack);
    }
}
