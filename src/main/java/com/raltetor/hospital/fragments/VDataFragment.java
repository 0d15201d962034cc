/*
 * Base fragment for screens that load data over HTTP: subclasses pass callBack to their requests
 * and implement onResponse. VStringCallback closes the loading dialog on every outcome. On success
 * it posts the body to a Handler, which parses the common envelope and calls onResponse only for
 * status 200; other outcomes show a toast unless isToast is false. An HTTP error whose text ends
 * in 403 opens a re-login dialog. callBack is null until onCreate, so requests must start after
 * it.
 */
package com.raltetor.hospital.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.LoginActivity;
import com.raltetor.hospital.base.AppManager;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.utils.AlertDialog;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.base.VBaseFragment;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;

import okhttp3.Call;
import okhttp3.Request;

import ssit.com.commonlibrary.view.common.VShowTipDialog;

public abstract class VDataFragment extends VBaseFragment {

    protected VStringCallback callBack = null;
    private Context mContext = null;
    /**
     * True means the next initDialog shows the dialog; initDialog sets it false and closeDialog
     * sets it back, so one dialog is shown per request cycle.
     */
    protected boolean isShowDlg = true;

    //是否显示土司 默认显示
    public boolean isToast = true;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment, so parsing
     * and onResponse run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what 1, sent by VStringCallback.onResponse, is handled; other messages are
                // ignored.
                case 1:
                    parseRes(msg.obj.toString(), msg.arg1);
                    break;
            }
        }

        private void parseRes(String res, int id) {
            try {
                // A null envelope, a non-200 status and a parse exception each give a different
                // toast, and none of them reaches onResponse.
                BaseBean result = RestServiceJson.getBaseInfo(res);
                if (result != null) {
                    if (200 == result.getStatus()) {
                        // The raw string is passed on so that each subclass can parse it into its
                        // own bean type.
                        onResponse(res, id);
                    } else {
                        if (isToast) {
                            ToastCommon.toast(mContext, result.getMessage());
                        }
                    }
                } else {
                    if (isToast) {
                        ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    }
                }
            } catch (Exception e) {
                if (isToast) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                }
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the host activity, used for toasts, dialogs, preferences and the cancel tag
        // in onDestroy.
        this.mContext = getActivity();
        callBack = new VStringCallback();
    }


    public void initDialog() {
        // 如果需要显示加载框,则初始化显示加载框
        if (isShowDlg) {
            VShowTipDialog.getInstance().showDialog(mContext);
        }
        isShowDlg = false;
    }



    // 关闭加载框
    private void closeDialog() {
        // The singleton dialog is asked to close even when none was shown, because onAfter,
        // onError and onResponse all call this.
        if (!isShowDlg) {
            isShowDlg = true;
        }
        VShowTipDialog.getInstance().closeDialog();
    }

    protected abstract void onResponse(String res, int id);

    public class VStringCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // 只记录路径,查询参数中带有登录令牌
            Log.d("url", "onBefore: " + request.url().encodedPath());
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // 去掉加载框
            closeDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            // The code is the text after the last colon of the exception string, so text ending in
            // ": 403" gives "403"; with no colon, lastIndexOf returns -1 and the whole string is
            // compared.
            String code = e.toString().substring( e.toString().lastIndexOf(":")+1).trim();
            if(code.equals("403")){
                new AlertDialog(getActivity()).builder()
                        .setTitle("温馨提示")
                        .setMsg("登录已过期!")
                        .setPositiveButton("重新登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The saved name is read before clear and written back after it,
                                // so it survives while every other preference is removed.
                                String name = VPreferenceUtils.get(mContext, "name", "").toString();
                                VPreferenceUtils.clear(mContext);
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                VPreferenceUtils.put(mContext, "name", name);
                                startActivity(intent);
                                getActivity().finish();
                                AppManager.getAppManager().finishAllActivity();
                            }
                        }).show();

            }else{
                if (isToast) {
                    ToastCommon.toast(mContext, "连接服务器失败");
                }
            }

            closeDialog();
        }

        @Override
        public void onResponse(String res, int id) {
            Log.d(TAG, "onResponse() called with: response = [" + res + "], id = [" + id + "]");
            closeDialog();
            Message msg = new Message();
            msg.obj = res;
            msg.arg1 = id;
            msg.what = 1;
            // Sending through the handler moves the envelope check and the subclass callback onto
            // the handler's thread.
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        // Requests tagged with the host activity are cancelled before the fragment is torn down.
        VOkHttpUtils.getInstance().cancelTag(mContext);
        super.onDestroy();
    }

}
