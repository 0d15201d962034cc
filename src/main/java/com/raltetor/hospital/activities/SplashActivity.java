/*
 * Splash screen that shows the installed version, asks for storage, location and camera
 * permissions, and asks a server for the latest version once storage write access is granted. If
 * the server reports a newer version, it offers an update, streams the APK to app-specific
 * external storage on a background thread and opens the system installer. Otherwise, after a
 * one-second delay, it opens the main screen when a saved token exists, or the login screen when
 * not. mHandler carries delayed navigation, download progress and the install step back to the
 * main thread. mVersionChecked keeps onResume and the permission callback, which can both schedule
 * checkVersion, from starting two requests.
 */
package com.raltetor.hospital.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.CheckVersion;
import com.raltetor.hospital.check.view.DownProgressDialog;
import com.raltetor.hospital.utils.AlertDialog;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.umeng.analytics.MobclickAgent;
import com.xy.base.VBasePage;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;

public class SplashActivity extends VBasePage {

    // 延迟1秒
    private static final long SPLASH_DELAY_MILLIS = 1000;
    /**
     * Message codes for mHandler that pick the next screen after the splash delay.
     */
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    public static final int PERMISSIONS_REQUEST = 1000;
    private DownProgressDialog mDownProgressDialog;
    /**
     * Message codes for mHandler: IN_PROGRESS carries the byte count in arg1, and IN_STALL starts
     * installing the downloaded file.
     */
    private static final int IN_STALL = 200;
    private static final int IN_PROGRESS = 201;
    /**
     * Set by getVersion in onInitFindView; checkVersion splits it to compare against the server
     * version.
     */
    private String versionName = null;
    /**
     * Written by the download thread before it sends IN_STALL, then read by the handler on the
     * main thread.
     */
    private File file = null;
    private AlertDialog mPermissionDialog;
    /**
     * Set on the first checkVersion call so later calls return at once; only the IN_STALL handler
     * clears it.
     */
    private boolean mVersionChecked = false;
    /**
     * 跳转到..
     */
    private void goGuide() {
        jump2Next(LoginActivity.class);
    }

    /**
     * 初始化
     */
    private void init() {
        // An empty saved token leads to the login screen; otherwise the account name is reported
        // to analytics and the main screen follows.
        String userToken = VPreferenceUtils.get(this, "token", "").toString();
        String userName = VPreferenceUtils.get(this, "account", "").toString();

        if (VStringUtil.isEmpty(userToken)) {
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        } else {
            MobclickAgent.onProfileSignIn(userName);
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }
    private void goHome() {
        jump2Next(MainActivity.class);
    }
    /**
     * 获取控制器
     */
    private Handler mHandler = new Handler() {

        // Runs on the main thread, so background work posts here to update the dialog or start
        // activities.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
                case IN_PROGRESS:
                    mDownProgressDialog.setProgresBar(msg.arg1);
                    break;
                case IN_STALL:
                    // A return from the installer checks the version again.
                    mVersionChecked = false;
                    // Hands the file saved by getFileFromServer to the system installer.
                    installApk(file);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        // Any exception from reading the version is caught so the layout still loads, leaving the
        // label unset.
        try {
            getVersion();
            tvVersion.setText(("V" + versionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only write storage decides whether to ask, but all four permissions are requested in one
        // dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // 没有授予该权限，申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {
                // WRITE_EXTERNAL_STORAGE is first in the requested array, so grantResults[0] is
                // its result; an empty result, as when the request is interrupted, goes to the
                // settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            checkVersion();
                        }
                    }, 500);
                }else{
                    // Built once and kept, so onResume can show it again while the permission is
                    // still missing.
                    if (mPermissionDialog == null) {
                        mPermissionDialog = new AlertDialog(mContext).builder().setTitle("权限未开启")
                                .setMsg("请至权限页面开启存储空间权限，确保应用正常使用.")
                                .setPositiveButton("立即前往", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);

                                    }
                                });
                    }
                    mPermissionDialog.show();
                }
                break;
            }
        }
    }
    /**
     * Reads versionName for this package from PackageManager, stores it in the field and returns
     * it.
     */
    private String getVersion() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = packInfo.versionName;
        return versionName;
    }
    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitCallBack() {

    }

    /**
     * 检查版本信息
     */
    private void checkVersion() {
        if (mVersionChecked) {
            return;
        }
        mVersionChecked = true;
        // The request id VERSION_ID is checked again in onResume; on any network error, init runs
        // so the app still moves on after the splash delay.
        VOkHttpUtils.get().url(MCApi.VERSION_URL+1).id(MCApi.VERSION_ID).tag(this).build().connTimeOut(5000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                SplashActivity.this.init();
            }

            @Override
            public void onResponse(String s, int i) {
                if (i == MCApi.VERSION_ID) {
                    CheckVersion checkVersion = RestServiceJson.getCheckVersion(s);
                    int resultVersion = 0;
                    if (checkVersion != null && 200 == checkVersion.getStatus()) {
                        if (checkVersion.getData() != null && !checkVersion.getData().getVersion().isEmpty()) {
                            // 逐段按数字比较服务器版本与本机 versionName, 缺的段按 0 算
                            String[] temp = checkVersion.getData().getVersion().split("\\.");
                            String[] own = versionName.split("\\.");
                            // Compares segment by segment and stops at the first difference;
                            // server "1.2.10" against own "1.2.9" gives 0, 0, then compare(10, 9)
                            // = 1, so an update is offered, while "1.3" against "1.3.0" pads the
                            // missing segment with 0 and ends at 0, leading to init.
                            for (int n = 0; resultVersion == 0 && n < Math.max(temp.length, own.length); n++) {
                                resultVersion = Integer.compare(n < temp.length ? Integer.parseInt(temp[n]) : 0,
                                        n < own.length ? Integer.parseInt(own[n]) : 0);
                            }
                            if (resultVersion > 0) {
                                // With an empty link only a toast appears and init is not called,
                                // so no navigation is scheduled here.
                                if (TextUtils.isEmpty(checkVersion.getData().getUrl())) {
                                    ToastCommon.toast(mContext, "更新链接为空");
                                } else {
                                    show(checkVersion.getData().getUrl());
                                }
                            } else {
                                init();
                            }
                        } else {
                            init();
                        }
                    } else {
                        init();
                    }
                }
            }
        });

    }
    /**
     * 提示更新
     */
    private void show(final String url) {
        // Pressing the update button starts downLoadApk with the same url.
        try {
            AlertDialog builder = new AlertDialog(mContext).builder().setTitle("温馨提示")
                    .setMsg("发现新版本").setPositiveButton("更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(url)) {
                                downLoadApk(url);
                            }
                        }
                    });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a progress dialog that the back key and outside taps cannot close, then downloads on a
     * new thread so the network read stays off the main thread.
     */
    private void downLoadApk(final String url) {
        mDownProgressDialog = new DownProgressDialog(this);
        mDownProgressDialog.setCancelable(false);//设置进度条是否可以按退回键取消
        mDownProgressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
        mDownProgressDialog.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // The file field is assigned before IN_STALL is sent, so the handler sees the
                    // finished file.
                    file = getFileFromServer(url, mDownProgressDialog);
                    mDownProgressDialog.dismiss();
                    mHandler.sendEmptyMessage(IN_STALL);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 下载失败: 关掉进度框, 重新提示更新
                    mDownProgressDialog.dismiss();
                    // show builds a dialog, so it is posted to the UI thread instead of being
                    // called from the download thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show(url);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Downloads url1 into a fixed file under app-specific external storage and reports progress
     * through mHandler; returns null when external storage is not mounted.
     */
    public File getFileFromServer(String url1, DownProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(url1);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            // Each download overwrites the same file name.
            File file = new File(getExternalFilesDir(null), "sunshinelunch.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Each chunk of up to 1024 bytes posts the running total; reads of 1024, 1024 and 500
            // post 1024, 2048 and 2548.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //获取当前下载量
                Message mg = new Message();
                mg.what = IN_PROGRESS;
                mg.arg1 = total;
                mHandler.sendMessage(mg);
            }
            // The streams are closed only after the read loop ends normally.
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }
    }

    /**
     * 安装程序
     */
    protected void installApk(File file) {
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            Uri apkUri =
                    FileProvider.getUriForFile(this, "com.raltetor.hospital.fileprovider", file);//在AndroidManifest中的android:authorities值
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first start and returns from settings or the
        // installer; checkVersion's flag limits it to one request unless an install reset it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    checkVersion();
                }
            }, 500);
        }else{
            if (mPermissionDialog!=null){
                mPermissionDialog.show();
            }
        }
    }
}
