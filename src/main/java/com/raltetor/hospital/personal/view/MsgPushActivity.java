/*
 * Lets the user switch push-message categories and notification sound and vibration, keeping each
 * switch as an int flag in preferences and sending the category flags to the server. On setup the
 * views are injected, the activity registers as change listener on every toggle, and getChange
 * restores toggle positions from preferences. Later, onChange writes the changed flag and then
 * either calls requestPushState or changes the ringer mode. requestPushState derives the master
 * switch from the five category flags and posts them as one status string; the reply only reaches
 * onResponse, which logs it.
 */
package com.raltetor.hospital.personal.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.personal.utils.MyToggleBtn;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

public class MsgPushActivity extends BaseActivity implements MyToggleBtn.OnChangeListener{
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.btn_push)
    MyToggleBtn btnPush;
    @InjectView(R.id.btn_notice_pub)
    MyToggleBtn btnNoticePub;
    @InjectView(R.id.btn_health)
    MyToggleBtn btnHealth;
    @InjectView(R.id.btn_notice)
    MyToggleBtn btnNotice;
    @InjectView(R.id.btn_voice)
    MyToggleBtn btnVoice;
    @InjectView(R.id.btn_shock)
    MyToggleBtn btnShock;
    @InjectView(R.id.btn_warn)
    MyToggleBtn btnWarn;
    @InjectView(R.id.btn_warn_report)
    MyToggleBtn btnWarnReport;
    
    private boolean mCheck = true;
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_push;
    }

    @Override
    protected void onInitFindView(Bundle bundle) {
        // Injection must run before any field is used, since tvTitle and the toggles are null
        // until ButterKnife.inject fills them.
        ButterKnife.inject(this);
        tvTitle.setText(R.string.set_message_push);
        setChange();
        getChange();//每次进来获取一下开关状态

    }

    private void setChange(){
        btnPush.setOnChangeListener(this);
        btnNoticePub.setOnChangeListener(this);
        btnHealth.setOnChangeListener(this);
        btnNotice.setOnChangeListener(this);
        btnWarn.setOnChangeListener(this);
        btnWarnReport.setOnChangeListener(this);
        btnVoice.setOnChangeListener(this);
        btnShock.setOnChangeListener(this);
    }
    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String response, int id) {
        // Only the push-update reply is handled, and it is logged without being parsed, so a
        // failed update leaves the local flags as they are.
        if (id == MCApi.UPDATE_PUSH_ID) {
            Log.d("--he","update_push: "+response.toString());

        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick({R.id.iv_common_title})
    public
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onChange(MyToggleBtn toggle, int state) {
        // Each push-category case stores the toggle's state under its own preference key and
        // resends the full status. The voice and vibration cases instead change the device ringer
        // mode and send nothing to the server.
        switch (toggle.getId()) {
            case R.id.btn_health: //详细页面 健康宣教总开关
                VPreferenceUtils.put(mContext, "healthEdu", state);
                requestPushState();
                break;
            case R.id.btn_notice:     //详细页面 通知总开关
                VPreferenceUtils.put(mContext, "notification", state);
                requestPushState();
                break;
            case R.id.btn_notice_pub: //详细页面 公告总开关
                VPreferenceUtils.put(mContext, "announcement", state);
                requestPushState();
                break;
            case R.id.btn_push://消息推送总开关
                // The master switch copies its state onto all five category keys before any toggle
                // is redrawn, so the status sent below repeats that value five times, e.g. state 0
                // gives "00000".
                VPreferenceUtils.put(mContext, "btn_push", state);
                VPreferenceUtils.put(mContext, "announcement",state); //1.详细页面一总开关
                VPreferenceUtils.put(mContext, "healthEdu",state);    //1.详细页面一总开关
                VPreferenceUtils.put(mContext, "notification",state);    //1.详细页面一总开关
                VPreferenceUtils.put(mContext, "warnInfo", state);
                VPreferenceUtils.put(mContext, "warnReport",state);
                // The value is read back from the store rather than taken from state; any non-zero
                // value turns every category toggle on and 0 turns them all off.
                int btn = (int) VPreferenceUtils.get(mContext, "btn_push", 0);
                if (btn == 0) {
                    btnNoticePub.setCurrState(false);
                    btnHealth.setCurrState(false);
                    btnNotice.setCurrState(false);
                    btnWarn.setCurrState(false);
                    btnWarnReport.setCurrState(false);
                } else {
                    btnNoticePub.setCurrState(true);
                    btnHealth.setCurrState(true);
                    btnNotice.setCurrState(true);
                    btnWarn.setCurrState(true);
                    btnWarnReport.setCurrState(true);
                }
                requestPushState();
                break;
            case R.id.btn_warn:     //详细页面 预警总开关
                VPreferenceUtils.put(mContext, "warnInfo", state);
                requestPushState();
                break;
            case R.id.btn_warn_report:     //详细页面 预警报告总开关
                VPreferenceUtils.put(mContext, "warnReport", state);
                requestPushState();
                break;
            case R.id.btn_voice:
                VPreferenceUtils.put(mContext,"btn_voice",state);
                setVoiceShock(0);
                break;
            case R.id.btn_shock:
                VPreferenceUtils.put(mContext,"btn_shock",state);
                setVoiceShock(1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the status from the five category flags in a fixed order: announcement, healthEdu,
     * notification, warnInfo, warnReport. For example, announcement on with the rest off gives
     * "10000", and missing keys read as 0.
     */
    private void requestPushState() {
        String message = String.valueOf((int) VPreferenceUtils.get(mContext, "announcement", 0));
        String health = String.valueOf((int) VPreferenceUtils.get(mContext, "healthEdu", 0));
        String notice = String.valueOf((int) VPreferenceUtils.get(mContext, "notification", 0));
        String warn = String.valueOf((int) VPreferenceUtils.get(mContext, "warnInfo", 0));
        String warnReport = String.valueOf((int) VPreferenceUtils.get(mContext, "warnReport", 0));
        // The master toggle is on when at least one category flag equals 1 and off only when none
        // does, so it is redrawn from the categories after every change.
        if (message.equals("1") || health.equals("1") || notice.equals("1") || warn.equals("1") || warnReport.equals("1")) {
            btnPush.setCurrState(true);
        } else {
            btnPush.setCurrState(false);
        }
            // The user id stored under "id" goes out as sourceId and the stored token as the edutk
            // header, each empty when unset. The request id lets onResponse recognise the reply.
            String account = VPreferenceUtils.get(this, "id", "").toString();
            VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                    .url(MCApi.UPDATE_PUSH_URL)
                    .id(MCApi.UPDATE_PUSH_ID)
                    .tag(this)
                    .addParams("sourceId", account)
                    .addParams("status", message + health + notice + warn + warnReport)
                    .build().execute(callBack);
    }

    /**
     *
     * @param flag 0代表变声音  1代表变振动
     */
    void setVoiceShock(int flag){

        // The mode follows the two stored flags, and both branch sets below map them the same way.
        // Voice on gives normal, voice off with vibration on gives vibrate, and both off gives
        // silent. A flag or stored value other than 0 or 1 matches no branch and leaves the mode
        // unchanged.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int flag_voice = (int) VPreferenceUtils.get(mContext,"btn_voice",0);//获取当前是否开启了声音推送
        int flag_shock = (int) VPreferenceUtils.get(mContext,"btn_shock",0);//获取当前是否开启了振动推送
        if(flag ==0 && flag_voice ==1 && flag_shock == 1) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else if(flag ==0 && flag_voice ==0 && flag_shock == 1) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        } else if(flag ==0 && flag_voice ==1 && flag_shock == 0) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else if(flag ==0 && flag_voice ==0 && flag_shock == 0) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        } else if(flag ==1 && flag_shock == 1 && flag_voice == 1) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else if(flag ==1 && flag_shock == 0 && flag_voice == 1) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else if(flag ==1 && flag_shock == 1 && flag_voice == 0) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        } else if(flag ==1 && flag_shock == 0 && flag_voice == 0) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }

    }

    /**
     * 刚进来通知栏的状态
     */
    private void getChange(){
        // Each flag defaults to 0 when unset, so a first visit shows every toggle off.
        int message = (int) VPreferenceUtils.get(mContext, "announcement", 0);
        int health = (int) VPreferenceUtils.get(mContext, "healthEdu", 0);
        int notice = (int) VPreferenceUtils.get(mContext, "notification", 0);
        int warn = (int) VPreferenceUtils.get(mContext, "warnInfo", 0);
        int warnReport = (int) VPreferenceUtils.get(mContext, "warnReport", 0);
        int push = (int) VPreferenceUtils.get(mContext, "btn_push", 0);
        int flag_voice = (int) VPreferenceUtils.get(mContext,"btn_voice",0);//获取当前是否开启了声音推送
        int flag_shock = (int) VPreferenceUtils.get(mContext,"btn_shock",0);//获取当前是否开启了振动推送
        // The master flag is recomputed from the five categories and written back, so a stored
        // btn_push that disagrees is overwritten, e.g. btn_push 1 with all categories 0 becomes 0.
        if (message == 1 || health == 1 || notice == 1 || warn == 1 || warnReport == 1){
            btnPush.setCurrState(true);
            VPreferenceUtils.put(mContext, "btn_push", 1);
        }else {
            btnPush.setCurrState(false);
            VPreferenceUtils.put(mContext, "btn_push", 0);
        }
        // Each toggle is on only when its flag is exactly 1; any other stored value shows it off.
        if (message == 1) btnNoticePub.setCurrState(true);
        else btnNoticePub.setCurrState(false);
        if (health == 1) btnHealth.setCurrState(true);
        else btnHealth.setCurrState(false);
        if (notice == 1) btnNotice.setCurrState(true);
        else btnNotice.setCurrState(false);
        if (warn == 1) btnWarn.setCurrState(true);
        else btnWarn.setCurrState(false);
        if (warnReport == 1) btnWarnReport.setCurrState(true);
        else btnWarnReport.setCurrState(false);
        if (flag_voice == 1) btnVoice.setCurrState(true);
        else btnVoice.setCurrState(false);
        if (flag_shock == 1) btnShock.setCurrState(true);
        else btnShock.setCurrState(false);

    }
}
