/*
 * Handles the login screen: it refills the account and password boxes from preferences, then
 * checks the input, hashes the password with MD5 and posts a form-encoded login. Every request
 * shares one callBack, and onResponse routes each reply by its request id. A successful login
 * saves the profile, starts a push-permission request, and then opens MainActivity and finishes.
 * If that request returns status 200, a second push request follows, and its reply stores the
 * notification switches. The fields mContext, pwd, id and token carry state between these steps,
 * so each must be set before a later call reads it.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.raltetor.hospital.bean.LoginBean;
import com.raltetor.hospital.personal.bean.CheckPush;
import com.raltetor.hospital.utils.MyEditText;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.umeng.analytics.MobclickAgent;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VMD5Util;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    @InjectView(R.id.et_username)
    EditText etName;//账号编辑框
    @InjectView(R.id.et_pwd)
    EditText etPwd;//密码编辑框
    @InjectView(R.id.tv_forget_pwd)
    TextView tvForget;//忘记密码
    @InjectView(R.id.bt_login)
    Button btLogin;//登录按钮
    @InjectView(R.id.iv_login_name_delete)
    ImageView nameView;//账号清楚
    @InjectView(R.id.iv_login_password_delete)
    ImageView passwordView;//密码清除

    /**
     * Assigned in onInitFindView; every preference, toast and intent call below reads it, so it
     * stays null until then.
     */
    private Context mContext = null;
    /**
     * Set from the login reply in parseLogin; checkPush1 later sends it as sourceId.
     */
    private String id = null;//userId
    private String token = null;//令牌
    /**
     * Holds the plain trimmed password from checkMsg, not the hash; parseLogin passes this value
     * to save under "pwd".
     */
    private String pwd;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Binding must come first, because changeEdit below and every later use of the view fields
        // need them non-null.
        ButterKnife.inject(this);
        mContext = this;
        MyEditText.changeEdit(etName, nameView);
        MyEditText.changeEdit(etPwd, passwordView);
    }

    @Override
    protected void onInitData() {
        // The stored value comes back as an Object, hence toString(). The "" default means nothing
        // was saved, and the box is then left as the layout set it.
        String name = VPreferenceUtils.get(mContext, "name", "").toString();
        String password = VPreferenceUtils.get(mContext, "pwd", "").toString();
        if (!VStringUtil.isEmpty(name)) {
            etName.setText(name);
        }
        if (!VStringUtil.isEmpty(password)) {
            etPwd.setText(password);
        }
    }

    /*-----------------------------------点击事件---------------------------------------*/

    @Override
    @OnClick({R.id.bt_login, R.id.tv_forget_pwd, R.id.base_ll})
    public void onClick(View v) {
        // The three cases match the ids the injector wires to this method.
        switch (v.getId()) {
            case R.id.bt_login://登录
                checkMsg();

                break;
            case R.id.tv_forget_pwd://忘记密码
                Intent intent1 = new Intent(mContext, ForgetPassWordActivity.class);
                // The trimmed account is passed only when it is non-empty, so the next screen can
                // prefill it.
                if (!VStringUtil.isEmpty(etName.getText().toString().trim())) {
                    intent1.putExtra("name", etName.getText().toString().trim());
                }
                startActivity(intent1);
                break;
            case R.id.base_ll:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The password box's window token identifies the window whose soft keyboard is
                // closed.
                imm.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    /*------------------------------------功能函数----------------------------------------*/

    /**
     * 检测账号密码
     */
    private void checkMsg() {
        /*
         * 如果账号和密码都不为空，请求网络，否则提示账号密码不能为空
        */
        String userName = etName.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();

        // Writing the trimmed text back makes the boxes show exactly what is sent and saved; for
        // example, " bob " becomes "bob".
        etName.setText(userName);
        etPwd.setText(pwd);
        if (!VStringUtil.isEmpty(userName) && !VStringUtil.isEmpty(pwd)) {
            // Only the hash goes into the request. The field pwd keeps the plain text, and save
            // stores that plain text.
            String md5_pwd = VMD5Util.string2MD5(pwd);//MD5加密密码
            loginData(userName, md5_pwd);
        } else {
            ToastCommon.toast(mContext, getString(R.string.nameNull));
        }
    }

    /**
     * 登录请求网络
     */
    private void loginData(String userName, String pwd) {
        //传参请求网络
        String param = "account=" + userName + "&password=" + pwd;
        // The reply comes back through callBack with LOGIN_ID, and onResponse hands it to
        // parseLogin. tag(this) labels the request with this activity.
        VOkHttpUtils.postString().url(MCApi.LOGIN_URL)
                .id(MCApi.LOGIN_ID)
                .tag(this)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(param)
                .build().execute(callBack);

        Log.d(TAG, "loginData: " + MCApi.LOGIN_URL);
    }

    /**
     * 解析登录数据
     */
    private void parseLogin(String result) {
        // Reads the account from the box, which checkMsg has already trimmed and written back.
        String name = etName.getText().toString().trim();
        LoginBean login = RestServiceJson.getLogin(result);
        // A null parse result shows a generic retry toast, and a non-200 status shows the server's
        // message; neither case saves anything or leaves the screen.
        if (login != null) {
            if (login.getStatus() == 200) {
                id = login.getData().getId();
                String account = login.getData().getName();
                token = login.getData().getToken();
                String sourceId = login.getData().getSourceId();
                int userType = login.getData().getSourceType();
                String userNo = login.getData().getUserNo();
                String roleName = login.getData().getRoleName();
                String sourceTypeValue = login.getData().getSourceTypeValue();
                String bindingPhone = login.getData().getBindingPhone();
                int mode = login.getData().getCanteenMode();
                int isAdmin = login.getData().getIsadmin();
                String roleId = login.getData().getRoleId();

                // The push check is started before finish; its reply arrives through the same
                // callBack under CHECK_PUSH_ID.
                checkPush(sourceId, token);//获取开关状态
                // The field pwd (plain text) is saved here, not the hash that was sent; onInitData
                // reads this same key to refill the password box.
                save(account, token, sourceId, userType, pwd, name, id, userNo, roleName, sourceTypeValue, mode, roleId, isAdmin, bindingPhone);

                // SDK统计-登录
                MobclickAgent.onProfileSignIn(account);
                // 通知日历清除数据
                EventBus.getDefault().post("initcalendar");
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the login screen, so pressing Back from MainActivity does not
                // return here.
                finish();
            } else {
                ToastCommon.toast(mContext, login.getMessage());
            }
        } else {
            ToastCommon.toast(mContext, "登录异常，请重试");
        }
    }

    /**
     * 保存登录数据
     */
    private void save(String account, String token, String sourceId, int userType, String pwd, String name, String userId, String code, String roleName, String sourceTypeValue, int mode, String roleId, int isAdmin, String bindingPhone) {
        // Each string is written only when it is non-empty, so an empty value in the reply leaves
        // any earlier stored value for that key unchanged.
        if (!VStringUtil.isEmpty(account)) {
            VPreferenceUtils.put(mContext, "account", account);
        }
        if (!VStringUtil.isEmpty(token)) {
            VPreferenceUtils.put(mContext, "token", token);
        }
        if (!VStringUtil.isEmpty(sourceId)) {
            VPreferenceUtils.put(mContext, "sourceId", sourceId);
        }
        // String.valueOf of an int is never empty, so userType is always written.
        if (!VStringUtil.isEmpty(String.valueOf(userType))) {
            VPreferenceUtils.put(mContext, "userType", userType);
        }
        if (!VStringUtil.isEmpty(pwd)) {
            VPreferenceUtils.put(mContext, "pwd", pwd);
        }
        if (!VStringUtil.isEmpty(name)) {
            VPreferenceUtils.put(mContext, "name", name);
        }
        if (!VStringUtil.isEmpty(userId)) {//userId
            VPreferenceUtils.put(mContext, "id", userId);
        }
        if (!VStringUtil.isEmpty(code)) {//工号 ,userNo
            VPreferenceUtils.put(mContext, "userNo", code);
        }
        if (!VStringUtil.isEmpty(roleName)) {//身份
            VPreferenceUtils.put(mContext, "roleName", roleName);
        }
        if (!VStringUtil.isEmpty(sourceTypeValue)) {//角色
            VPreferenceUtils.put(mContext, "sourceTypeValue", sourceTypeValue);
        }
        // canteenMode and isAdmin are written with no check, so they always overwrite the previous
        // values.
        VPreferenceUtils.put(mContext, "canteenMode", mode);//用餐模式
        VPreferenceUtils.put(mContext, "isAdmin", isAdmin);//是否是管理员
        if (!VStringUtil.isEmpty(roleId)) {
            VPreferenceUtils.put(mContext, "roleId", roleId);//角色id
        }
        if (!VStringUtil.isEmpty(bindingPhone)) {//登录人电话号码
            VPreferenceUtils.put(mContext, "bindingPhone", bindingPhone);//登录人电话号码
        }

    }

    /**
     * 获取推送权限
     */
    private void checkPush(String sourceId, String token) {
        // The first push request uses the login's sourceId and sends the token in the edutk
        // header.
        VOkHttpUtils.post().addHeader("edutk", token).url(MCApi.CHECK_PUSH_URL).id(MCApi.CHECK_PUSH_ID).tag(this).addParams("sourceId", sourceId).build().execute(callBack);
    }

    /**
     * 第二次获取推送权限
     */
    private void checkPush1() {
        // The second request sends the field id (the userId) as sourceId and uses request id
        // 10281, which onResponse routes to parsePush.
        VOkHttpUtils.post().addHeader("edutk", token).url(MCApi.CHECK_PUSH_URL).id(10281).tag(this).addParams("sourceId", id).build().execute(callBack);
    }

    @Override
    protected void onResponse(String result, int id) {
        // Replies are matched by request id; any id not listed here is ignored.
        switch (id) {
            case MCApi.LOGIN_ID:
                Log.d("--he", "onResponse: " + result.toString());
                parseLogin(result);
                break;
            case 10281:
                Log.d("--he", "check_push1: " + result.toString());
                parsePush(result);
                break;
            case MCApi.CHECK_PUSH_ID:
                Log.d("--he", "check_push: " + result.toString());
                BaseBean base = RestServiceJson.getBaseInfo(result.toString());
                // A null base is dropped without a toast. Status 200 starts the second push
                // request, and any other status shows the server's message.
                if (base != null) {
                    if (base.getStatus() == 200) {
                        checkPush1();
                    } else {
                        ToastCommon.toast(mContext, base.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Left empty; every reply on this screen is handled in onResponse.
     */
    @Override
    protected void setData(Object result, int id) {

    }

    /**
     * 解析推送
     */

    private void parsePush(String result) {
        BaseBean<CheckPush> login = RestServiceJson.getCheckPush(result);
        if (login != null) {
            // When data is null, nothing is stored, including the voice and vibration switches
            // below.
            if (login.getData() != null) {
                int announcement = login.getData().getAnnouncement();// 1.开；0.关
                int healthEdu = login.getData().getHealthEdu();// 1.开；0.关
                int notification = login.getData().getNotification();// 1.开；0.关
                int warnInfo = login.getData().getWarnInfo();// 1.开；0.关
                int warnReport = login.getData().getWarnReport();// 1.开；0.关
                // Each flag is an int, so this check always passes and all five flags are written.
                if (!VStringUtil.isEmpty(String.valueOf(announcement))) {
                    VPreferenceUtils.put(mContext, "announcement", announcement);
                }
                if (!VStringUtil.isEmpty(String.valueOf(healthEdu))) {
                    VPreferenceUtils.put(mContext, "healthEdu", healthEdu);
                }
                if (!VStringUtil.isEmpty(String.valueOf(notification))) {
                    VPreferenceUtils.put(mContext, "notification", notification);
                }
                if (!VStringUtil.isEmpty(String.valueOf(warnInfo))) {
                    VPreferenceUtils.put(mContext, "warnInfo", warnInfo);
                }
                if (!VStringUtil.isEmpty(String.valueOf(warnReport))) {
                    VPreferenceUtils.put(mContext, "warnReport", warnReport);
                }
                //设置声音，震动开关默认都是开
                VPreferenceUtils.put(mContext, "btn_voice", 1);//声音开关
                // Voice and vibration are set to 1 on every reply that has data, whatever the
                // server returned.
                VPreferenceUtils.put(mContext, "btn_shock", 1);//震动开关
            }
        }
    }
}
