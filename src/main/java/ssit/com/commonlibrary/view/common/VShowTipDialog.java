/*
 * A process-wide singleton that checks connectivity before showing anything. When Wi-Fi or mobile
 * data is connected, showDialog shows a loading dialog with an animated image and returns true.
 * Otherwise it shows a VShowDialog offering the system settings screen and returns false. The
 * loading dialog is kept in a field so closeDialog can dismiss it later, and the context from the
 * latest showDialog call is kept for the settings button. isCanceled, changed through
 * setCanceledWithTure, decides whether the next loading dialog closes on an outside tap.
 */
package ssit.com.commonlibrary.view.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ssit.com.commonlibrary.R;

public class VShowTipDialog {
    Context mContext;
    /**
     * Recomputed on every showDialog call; it holds the result of the last check.
     */
    boolean connected = false;
    Dialog dialog;
    public boolean isCanceled = true;
    /**
     * 单例
     */
    private static VShowTipDialog instance = null;

    private VShowTipDialog() {

    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized VShowTipDialog getInstance() {
        if (instance == null) {
            instance = new VShowTipDialog();
        }
        return instance;
    }

    public boolean showDialog(Context context) {
        mContext = context;
        ConnectivityManager manger = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manger.getActiveNetworkInfo();
        // An available active network is not enough: Wi-Fi or mobile must also report CONNECTED,
        // so other transports such as Ethernet count as offline.
        if (info != null && info.isAvailable()) {

            // 获取网络连接状态，设备不支持该网络类型时为null
            NetworkInfo wifiInfo = manger.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = manger.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State wifi_state = wifiInfo != null ? wifiInfo.getState() : null;
            NetworkInfo.State moblie_state = mobileInfo != null ? mobileInfo.getState() : null;

            if (NetworkInfo.State.CONNECTED == wifi_state) { // 判断是否正在使用WIFI网络
                connected = true;
            } else if (NetworkInfo.State.CONNECTED == moblie_state) { // 判断是否正在使用移动网络
                connected = true;
            } else {
                connected = false;
            }
        } else {
            connected = false;
        }

        if (connected) {
            // Each call dismisses any previous dialog before creating a new one, so
            // closeDialog() dismisses the only open one.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new Dialog(mContext, R.style.dialog);//自定义的样式
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.v_show_dialog_narmal, null);
            LinearLayout layout = (LinearLayout) v.findViewById(R.id.show_dialog);
            ImageView loadingImage = (ImageView) v.findViewById(R.id.img_loading);
            // 加载动画
            Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.animation);
            // 使用ImageView显示动画
            loadingImage.startAnimation(loadingAnimation);
            dialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Read when the dialog is shown, so setCanceledWithTure must be called before
            // showDialog to affect this dialog.
            dialog.setCanceledOnTouchOutside(isCanceled);
            dialog.show();
            return true;
        } else {
            // On the offline path the context must be an Activity, because createCustomDialog
            // casts it to one.
            VShowDialog.Builder alertbBuilder = new VShowDialog.Builder(context);
            alertbBuilder.setTitle("未打开网络");
            alertbBuilder.setMessage("请打开您的网络连接，稍后再试!");
            // Opening settings is the negative button and closing is the positive one; both
            // buttons show because each has a text and a listener.
            alertbBuilder.setNegativeButton("网络设置",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the stored mContext, which a later showDialog call may have
                            // replaced.
                            mContext.startActivity(new Intent(
                                    Settings.ACTION_SETTINGS));
                            dialog.cancel();
                        }
                    }).setPositiveButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).createCustomDialog().show();
            return false;
        }
    }

    public void setCanceledWithTure(boolean success) {
        this.isCanceled = success;
    }

    /**
     * Dismisses only the loading dialog; the offline prompt is not kept in a field, so it is not
     * closed here.
     */
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
