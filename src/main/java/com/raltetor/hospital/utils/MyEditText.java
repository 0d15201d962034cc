/*
 * Binds a clear button to an EditText. The button is visible only while the field holds text, both
 * when binding and after each change, and tapping it empties the field.
 */
package com.raltetor.hospital.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 输入框清除按钮: 有内容时显示删除图标, 点击图标清空输入框。
 */
public class MyEditText {

    public static void changeEdit(final EditText editText, final ImageView deleteView) {
        // The watcher fires only on later changes, so without this the button would keep the
        // visibility the layout gave it even when text is prefilled.
        deleteView.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deleteView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing triggers onTextChanged with an empty sequence, which hides the button.
                editText.setText("");
            }
        });
    }
}
