/*
 * Shows a popup from the bottom of the screen that offers to call a phone number. showPopWindow
 * inflates the layout and shows the window over the activity's decor view. It then wires the call
 * text to open the dialer with the number and the cancel text to close the window. Each call
 * builds a fresh popup.
 */
package com.raltetor.hospital.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltetor.hospital.R;

/**
 * 拨打电话弹窗: 从底部弹出, 显示号码, 点击后打开拨号界面。
 */
public class CallPhonePop {

    public static void showPopWindow(final Context context, final String phone) {
        View view = View.inflate(context, R.layout.popwindowlayout, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCall = (TextView) view.findViewById(R.id.tv_call);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCall.setText("呼叫 " + phone);

        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The context must be an Activity, because its window's decor view anchors the popup; any
        // other context fails this cast.
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so the user still places the call; the
                // popup closes either way.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
                window.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }
}
