/*
 * Builds a dialog anchored to the bottom of the screen, showing a title and a column of tappable
 * entries. The Builder collects the title plus parallel lists of labels and click listeners.
 * create inflates the dialog layout, adds one row per entry in insertion order, and stretches the
 * window across the full width at the bottom. Each listener receives only the tapped row view, so
 * closing the dialog is up to the code that supplied it.
 */
package com.raltetor.hospital.check.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的菜单对话框（如上传照片时的“拍照 / 从本地选择”）：一个标题加若干菜单项，
 * 由 Builder 逐项添加，点击菜单项执行对应的监听，是否关闭由监听自己决定。
 */
public class BottomMenuDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private BottomMenuDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        /**
         * mMenus and mListeners stay index-aligned: addMenu appends to both, and create pairs
         * entry i of one with entry i of the other.
         */
        private List<String> mMenus = new ArrayList<>();
        private List<View.OnClickListener> mListeners = new ArrayList<>();

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        /**
         * 按添加顺序自上而下排列
         */
        public Builder addMenu(String text, View.OnClickListener listener) {
            mMenus.add(text);
            mListeners.add(listener);
            return this;
        }

        public BottomMenuDialog create() {
            BottomMenuDialog dialog = new BottomMenuDialog(mContext);
            // Requested before setContentView, because window features must be requested before
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.dialog_bottom_menu, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_bottom_menu_title);
            LinearLayout llMenu = (LinearLayout) view.findViewById(R.id.ll_bottom_menu);
            tvTitle.setText(mTitle);
            for (int i = 0; i < mMenus.size(); i++) {
                // Inflating with llMenu as parent but without attaching applies the item layout's
                // params; addView then places the row.
                TextView tvMenu = (TextView) inflater.inflate(R.layout.bottom_menu_item, llMenu, false);
                tvMenu.setText(mMenus.get(i));
                // The listener is attached as given, so a null listener leaves that row doing
                // nothing when tapped.
                tvMenu.setOnClickListener(mListeners.get(i));
                llMenu.addView(tvMenu);
            }
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height makes the sheet span
            // the screen and only as tall as its rows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
