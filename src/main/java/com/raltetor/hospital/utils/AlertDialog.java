/*
 * Chained wrapper around a platform Dialog built from R.layout.view_alertdialog. builder()
 * inflates and wires the views, the set* calls store text and flags, and show() makes the flagged
 * views visible before displaying the dialog. builder() must be called first because every setter
 * uses views it creates. An optional quantity field, revealed by showEditText, is checked as the
 * user types: it keeps at most four decimal places and twelve characters, and the positive button
 * does nothing while it is blank. Neither back nor an outside touch cancels the dialog, so only
 * its buttons close it.
 */
package com.raltetor.hospital.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;

public class AlertDialog {
    private static final String TAG = AlertDialog.class.getSimpleName();
    /**
     * The maximum number of digits the input watcher keeps after the decimal point.
     */
    private static final int DECIMAL_DIGITS = 4;//小数的精度

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_pos;
    private TextView mBtn_cancel;

    private View mCancelLine;

    private Display display;
    /**
     * Set by the matching setters and applied by setLayout when the dialog is shown; builder()
     * starts these views as GONE.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;

    private TextView mTextInputLayout;

    private LinearLayout mEtLl;
    private EditText mEditText;

    private TextView mUnitTv;

    /**
     * Only caches the default display; call builder() before anything else.
     */
    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog, null);
        mEtLl = (LinearLayout) view.findViewById(R.id.et_ll);
        mTextInputLayout = (TextView) view.findViewById(R.id.show_err_tv);

        mEditText = (EditText) view.findViewById(R.id.et);
        // Runs on every edit, including text set by showEditText and by the truncations below.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only input shows a hint and skips the other checks.
                if (s == null || "".equals(s.toString().trim())) {
                    mTextInputLayout.setVisibility(View.VISIBLE);
                    mTextInputLayout.setText("提示:请输入数量");
                    return;
                } else {
                    mTextInputLayout.setVisibility(View.GONE);
                    //判断是否有小数点
                    if (s.toString().contains(".")) {
                        // Counts the characters after the first dot. For "12.345678" (9
                        // characters, dot at index 2), 9 - 1 - 2 = 6 > 4, so the text is cut at
                        // index 2 + 4 + 1 = 7, giving "12.3456".
                        if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                            //如果小数点后位数超过4位则保留4未有效数字，并给出提示
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                            // setText runs this watcher again on the shorter text, which hides the
                            // hint. The hint is therefore shown only after that call returns, and
                            // the selection moves the cursor to the end.
                            mEditText.setText(s);
                            mEditText.setSelection(s.length());
                            mTextInputLayout.setVisibility(View.VISIBLE);
                            mTextInputLayout.setText("提示:小数点后最多保留四位有效数字");
                            return;
                        }
                    }

                    // Checked after the decimal rule; for example, the 13 characters
                    // "1234567890123" become "123456789012".
                    if (s.length() > 12) {//输入长度最多12位
                        s = s.toString().substring(0, 12);
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                        mTextInputLayout.setVisibility(View.VISIBLE);
                        mTextInputLayout.setText("提示:输入长度最多12位");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mUnitTv = (TextView) view.findViewById(R.id.edit_unit_tv);

        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.GONE);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        mBtn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        mCancelLine = view.findViewById(R.id.btn_cancel_line);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Opens the soft keyboard only if showEditText made the quantity field visible before
        // show().
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mEtLl.getVisibility() == View.VISIBLE) {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        dialog.setContentView(view);
        // Since back and outside touches are ignored, a button must close the dialog. The card
        // width is then set to 85% of the display width, e.g. 918 px on a 1080 px screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 设置标题
     */
    public AlertDialog setTitle(String title) {
        // An empty string is replaced by a placeholder; the title becomes visible only in show().
        showTitle = true;
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    /**
     * 设置内容
     */
    public AlertDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    /**
     * 关闭对话框，参数未使用
     */
    public AlertDialog setCancelable(boolean cancel) {
        dialog.dismiss();
        return this;
    }

    /**
     * 确定
     */
    public AlertDialog setPositiveButton(String strPositive,
                                         final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(strPositive)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(strPositive);
        }
        btn_pos.setTextSize(14);
        btn_pos.setTextColor(context.getResources().getColor(R.color.holo__yellow_light));
        // While the quantity field is visible, a blank entry makes the tap do nothing and the
        // dialog stays open. The listener receives the EditText, not the button, so the caller can
        // read the entered value; the dialog closes after the listener returns.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEtLl.getVisibility() == View.VISIBLE) {
                    if (mEditText.getText() == null || "".equals(mEditText.getText().toString().trim())) {
                        return;
                    }
                }
                if (listener != null) {
                    listener.onClick(mEditText);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 取消
     */
    public AlertDialog setNegativeButton(String strNegative) {
        // Unlike the positive button, cancel becomes visible here rather than in setLayout, and
        // calling this also shrinks the title and message text.
        mBtn_cancel.setVisibility(View.VISIBLE);
        mCancelLine.setVisibility(View.VISIBLE);
        if ("".equals(strNegative)) {
            mBtn_cancel.setText("取消");
        } else {
            mBtn_cancel.setText(strNegative);
        }
        txt_title.setTextColor(context.getResources().getColor(R.color.color_text_normal));
        txt_title.setTextSize(13);
        txt_msg.setTextSize(12);
        mBtn_cancel.setTextSize(14);
        mBtn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Only ever turns views on; a flag left false keeps the GONE state set in builder().
     */
    private void setLayout() {
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

        if (showPosBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示编辑数量的布局
     */
    public void showEditText(String textStr, String unitStr) {
        // textStr must be non-null because its length places the cursor at the end. Setting the
        // text runs the input watcher, so an overlong value is cut at once.
        mEtLl.setVisibility(View.VISIBLE);
        mEditText.setText(textStr);
        mEditText.setSelection(textStr.length());
        mUnitTv.setText(unitStr);
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    /**
     * 修改标题字体大小和颜色
     */
    public void setTitleText(int size, int color){
        txt_title.setTextSize(size);
        txt_title.setTextColor(context.getResources().getColor(color));
    }

    /**
     * 修改信息字体大小和颜色
     */
    public void setMessageText(int size, int color){
        txt_msg.setTextSize(size);
        txt_msg.setTextColor(context.getResources().getColor(color));
    }
}
