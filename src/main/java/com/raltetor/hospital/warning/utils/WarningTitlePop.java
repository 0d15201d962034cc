/*
 * A PopupWindow subclass whose setContentView override only passes the view to the superclass.
 */
package com.raltetor.hospital.warning.utils;

import android.view.View;
import android.widget.PopupWindow;

public class WarningTitlePop extends PopupWindow{

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }
}
