/*
 * Base screen whose requests all report to one VStringCallback. A successful answer closes the
 * loading dialog and is posted as a what=1 message with the request id in arg1; the handler then
 * parses it with RestServiceJson.getBaseInfo and calls the onResponse and setData hooks.
 * initDialog and closeDialog share the isShowDlg flag, so after one initDialog shows the dialog,
 * further calls show nothing until closeDialog runs. Each screen joins AppManager in onCreate and
 * leaves it in onDestroy, which lets the expired-login path close all registered screens.
 */
package com.raltetor.hospital.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.LoginActivity;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.utils.AlertDialog;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.base.VBasePage;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;

import okhttp3.Call;
import okhttp3.Request;

import ssit.com.commonlibrary.view.common.VShowTipDialog;

/**
 * 页面基类 (VDataFragment 的 Activity 版): 网络结果经主线程 Handler 分发, 每次请求后关闭加载框,
 * 只有 status 为 200 的返回才交给 onResponse; 403 时提示登录过期并回到登录页。
 */
public abstract class BaseActivity extends VBasePage {

    private static final String TAG = "BaseActivity";

    /**
     * One instance serves every request of the screen; only the id passed on to onResponse and
     * setData tells the requests apart.
     */
    protected VStringCallback callBack = null;
    /**
     * True means the next initDialog shows the loading dialog; initDialog clears it and
     * closeDialog sets it back.
     */
    protected boolean isShowDlg = true;

    //是否显示土司 默认显示
    public boolean isToast = true;

    /**
     * what=1: obj 为返回内容, arg1 为请求 id
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // obj is the body that VStringCallback.onResponse posted; the handler was
                    // created with the no-argument constructor while the activity was being built,
                    // so parsing and the hooks run on the main thread.
                    parseRes(msg.obj.toString(), msg.arg1);
                    break;
            }
        }

        // 解析失败或 status 不是 200 时不回调 onResponse, 只提示
        private void parseRes(String res, int id) {
            try {
                BaseBean result = RestServiceJson.getBaseInfo(res);
                if (result != null) {
                    if (200 == result.getStatus()) {
                        // The raw body goes to onResponse before the data part goes to setData,
                        // both with the same request id.
                        onResponse(res, id);
                        setData(result.getData(), id);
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
                // This catch also takes exceptions thrown by a subclass's onResponse or setData,
                // so a failing hook ends in the data_exstion toast and a stack trace.
                if (isToast) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                }
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 回调须在 VBasePage 调用子类钩子之前建好, 子类在 onInitFindView 中就可能发请求
        callBack = new VStringCallback();
        // Registration lets finishAllActivity in the expired-login path reach this screen too.
        AppManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 回调已在 onCreate 中创建, 子类无需再初始化
     */
    @Override
    protected void onInitCallBack() {
    }

    public void initDialog() {
        // 如果需要显示加载框,则初始化显示加载框
        if (isShowDlg) {
            VShowTipDialog.getInstance().showDialog(mContext);
        }
        // 嵌套请求不再弹出第二个加载框, closeDialog 时恢复
        isShowDlg = false;
    }

    // 关闭加载框
    protected void closeDialog() {
        if (!isShowDlg) {
            isShowDlg = true;
        }
        // Reached from onResponse, onError and onAfter, so one request can close the dialog more
        // than once.
        VShowTipDialog.getInstance().closeDialog();
    }

    /**
     * status 为 200 的返回
     */
    protected void onResponse(String res, int id) {
    }

    /**
     * 子类处理已解析数据的钩子
     */
    protected void setData(Object result, int id) {
    }

    /**
     * Inner class, so it uses this activity's handler, isToast flag and loading dialog.
     */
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
            // 异常信息最后一个冒号后的内容为状态码, 403 表示登录过期
            String code = e.toString().substring(e.toString().lastIndexOf(":") + 1).trim();
            if (code.equals("403")) {
                new AlertDialog(BaseActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("登录已过期!")
                        .setPositiveButton("重新登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 清除登录信息, 保留用户名供登录页填写
                                String name = VPreferenceUtils.get(mContext, "name", "").toString();
                                // The name is read before the clear and written back after it, so
                                // it survives the clear.
                                VPreferenceUtils.clear(mContext);
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                VPreferenceUtils.put(mContext, "name", name);
                                startActivity(intent);
                                finish();
                                AppManager.getAppManager().finishAllActivity();
                            }
                        }).show();
            } else {
                if (isToast) {
                    ToastCommon.toast(mContext, "连接服务器失败");
                }
            }
            // The expired-login dialog is separate from the loading dialog, which is closed in
            // both branches.
            closeDialog();
        }

        @Override
        public void onResponse(String res, int id) {
            Log.d(TAG, "onResponse() called with: response = [" + res + "], id = [" + id + "]");
            // Closing before posting the message means the dialog is gone even if parsing or a
            // hook fails later.
            closeDialog();
            Message msg = new Message();
            msg.obj = res;
            msg.arg1 = id;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity before the screen leaves AppManager's list.
        VOkHttpUtils.getInstance().cancelTag(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
