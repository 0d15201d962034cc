/*
 * Settings page that shows the app's cache size, offers to clear it and links to the push-message
 * settings. onInitFindView fills in the cache size from DataCleanManager, and onClick sends the
 * cache row to a bottom popup, the push row to MsgPushActivity and the back icon to finish.
 * Confirming in the popup dismisses it, clears the cache and reads the size again into the same
 * text view.
 */
package com.raltetor.hospital.personal.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.utils.DataCleanManager;

/**
 * 我的设置页面
 */
public class SettingActivity extends BaseActivity {
    private static final String TAG = SettingActivity.class.getName();
    @InjectView(R.id.tv_set_count)
    TextView tvCount;
    @InjectView(R.id.ll_set)
    LinearLayout llSet;
    @InjectView(R.id.ll_push)
    LinearLayout llPush;
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;

    /**
     * Set to this activity in onInitFindView before the cache size is read; the cache calls and
     * the popup both use it.
     */
    private Context mContext;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_set;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        mContext = this;

        tvTitle.setText(getResources().getString(R.string.personal_set));

        // If the size cannot be read, the stack trace is printed and the text keeps its layout
        // value.
        try {
            tvCount.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void setData(Object result, int id) {
    }

    @Override
    protected void onResponse(String response, int id) {

    }


    @OnClick({R.id.ll_push, R.id.ll_set, R.id.iv_common_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_set:             //清除缓存
                showPop();
                break;
            case R.id.ll_push:      //消息推送设置
                Intent intent = new Intent(SettingActivity.this, MsgPushActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_common_title:      //返回
                finish();
                break;
        }

    }

    /**
     * 清除缓存引导页
     */
    private void showPop() {
        // A new popup is inflated on every tap of the cache row; nothing keeps a reference to an
        // earlier one.
        Context pop_context = mContext;
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(pop_context.LAYOUT_INFLATER_SERVICE);
        View popView = layoutInflater.inflate(R.layout.setting_pop, null);
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_set_confirm);
        TextView tvCancel = (TextView) popView.findViewById(R.id.tv_set_cancel);

        // Focusable together with a background drawable lets the popup take key events and be
        // dismissed without the buttons.
        window.setFocusable(true);
        // ARGB colour int with partial alpha over black, used as the popup background.
        ColorDrawable dw = new ColorDrawable(0xb0000000);    //设置弹出框颜色
        //back键关闭对话框
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // tvCount only supplies the window to attach to; Gravity.BOTTOM with zero offsets puts the
        // full-width popup at the bottom of the screen.
        window.showAtLocation(tvCount, Gravity.BOTTOM, 0, 0);
        //确认点击事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before clearing, and the size is read again afterwards so
                // the text shows the value after clearing.
                window.dismiss();
                DataCleanManager.clearAllCache(mContext);
                try {
                    tvCount.setText(DataCleanManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //取消点击事件
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }

    /**
     * Adds nothing beyond BaseActivity's onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
