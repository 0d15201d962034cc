/*
 * Binds the retention edit screen's views to the activity's fields and routes five clickable views
 * to one shared handler. inject looks up each id through the finder and casts it to the field's
 * type. For the title icon, both radio buttons, the time text and the save button, it also
 * attaches a listener that calls onViewClicked. reset nulls every field inject set, so the target
 * no longer holds those views.
 */
package com.raltetor.hospital.daily.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

/**
 * Auto-generated file. Do not modify.
 */
public class RetentionEditActivity$$ViewInjector {
    /**
     * The quoted descriptions name the field, and the method where one is wired, for the message
     * findRequiredView gives when an id is not found in source.
     */
    public static void inject(final ButterKnife.Finder finder, final com.raltetor.hospital.daily.view.RetentionEditActivity target, Object source) {
        View view;
        // A single listener instance serves all five clickable views; onViewClicked tells them
        // apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        };
        view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onViewClicked'");
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // here.
        target.ivTitle = (ImageView) view;
        view.setOnClickListener(listener);
        view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_retention_name, "field 'tvRetentionName'");
        target.tvRetentionName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_retention_spec_inter, "field 'tvInterNation'");
        target.tvInterNation = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_retention_spec_lunch, "field 'tvLunch'");
        target.tvLunch = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_retention_company, "field 'tvCompany'");
        target.tvCompany = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_retention_date, "field 'tvDate'");
        target.tvDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.rb_retention_yes, "field 'rbYes' and method 'onViewClicked'");
        target.rbYes = (RadioButton) view;
        view.setOnClickListener(listener);
        view = finder.findRequiredView(source, R.id.rb_retention_no, "field 'rbNo' and method 'onViewClicked'");
        target.rbNo = (RadioButton) view;
        view.setOnClickListener(listener);
        // Section the activity shows or hides according to the Yes and No radio buttons.
        view = finder.findRequiredView(source, R.id.ll_retention_reserved, "field 'llReserved'");
        target.llReserved = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_retention_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = (TextView) view;
        view.setOnClickListener(listener);
        // Container the activity empties and refills with one inflated row per dish.
        view = finder.findRequiredView(source, R.id.ll_retention_dishes, "field 'llDishes'");
        target.llDishes = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_retention_notice, "field 'etNotice'");
        target.etNotice = (EditText) view;
        view = finder.findRequiredView(source, R.id.bt_retention_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = (Button) view;
        view.setOnClickListener(listener);
    }

    /**
     * Nulls the same fourteen fields inject set. Listeners already attached to the views are not
     * removed.
     */
    public static void reset(com.raltetor.hospital.daily.view.RetentionEditActivity target) {
        target.ivTitle = null;
        target.tvTitle = null;
        target.tvRetentionName = null;
        target.tvInterNation = null;
        target.tvLunch = null;
        target.tvCompany = null;
        target.tvDate = null;
        target.rbYes = null;
        target.rbNo = null;
        target.llReserved = null;
        target.tvTime = null;
        target.llDishes = null;
        target.etNotice = null;
        target.btSave = null;
    }
}
