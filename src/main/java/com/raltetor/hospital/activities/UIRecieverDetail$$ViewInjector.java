/*
 * Binds the two view fields of a UIRecieverDetail, imageLeft and textCenter, to views found by id
 * in a source, without click listeners; reset nulls both fields again.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class UIRecieverDetail$$ViewInjector {
    public UIRecieverDetail$$ViewInjector() {
    }

    public static void inject(ButterKnife.Finder finder, UIRecieverDetail target, Object source) {
        View view = finder.findRequiredView(source, 2131231090, "field \'imageLeft\'");
        target.imageLeft = (ImageView)view;
        view = finder.findRequiredView(source, 2131231650, "field \'textCenter\'");
        target.textCenter = (TextView)view;
    }

    public static void reset(UIRecieverDetail target) {
        target.imageLeft = null;
        target.textCenter = null;
    }
}
