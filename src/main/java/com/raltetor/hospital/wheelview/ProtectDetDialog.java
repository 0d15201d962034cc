/*
 * Shows a dialog from dialog_protect_det with one text field and two tappable labels, neither of
 * which closes the dialog itself. Each tap only forwards to the listener given to
 * setOnClickListenerWithCancelAndConfirm, so that listener must be set before the first tap and
 * must dismiss the dialog when it wants it gone.
 */
package com.raltetor.hospital.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltetor.hospital.R;

/**
 * 消除预警对话框: 输入处理说明, 取消或确定; 确定时把输入的文字交给监听, 由调用方关闭对话框。
 */
public class ProtectDetDialog extends Dialog {

    private EditText mEtContent;
    private OnClickWithCancelAndConfirmListener mListener;

    public ProtectDetDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_protect_det);
        mEtContent = (EditText) findViewById(R.id.et_protect_content);
        TextView tvCancel = (TextView) findViewById(R.id.tv_protect_cancel);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_protect_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancelListener();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed at both ends, so input made only of spaces reaches the
                // listener as an empty string.
                mListener.onConfirmListener(mEtContent.getText().toString().trim());
            }
        });
    }

    public void setOnClickListenerWithCancelAndConfirm(OnClickWithCancelAndConfirmListener listener) {
        mListener = listener;
    }
}
