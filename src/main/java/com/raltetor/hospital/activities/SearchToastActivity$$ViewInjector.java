/*
 * Generated-style binder that connects SearchToastActivity's view fields to the views in its
 * layout and routes taps on three of them to the activity's single onClick handler. inject must
 * run after the layout is set and before any of those fields are read. reset clears the same
 * twelve fields again.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * @description 配合ButterKnife使用
 */
public class SearchToastActivity$$ViewInjector {
    /**
     * Looks up each required view in source, casts it to the field's declared type and stores it
     * on target. The string argument only describes the field for ButterKnife's error when the id
     * is missing from the layout.
     */
    public static void inject(ButterKnife.Finder finder, final SearchToastActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = (ImageView) view;
        // The search icon, the cancel text and the delete icon all forward to the same
        // target.onClick, which tells them apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onClick(v);
                    }
                });
        // The input, both lists, the layouts and the not-found labels are bound without listeners;
        // the activity attaches its own behaviour to them later.
        view = finder.findRequiredView(source, R.id.et_input_keyword, "field 'etInput'");
        target.etInput = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
        target.rvSearch = (VRecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_search_result, "field 'tvResult'");
        target.tvResult = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
        target.tvClear = (TextView) view;
        view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
        target.rvHistory = (VRecyclerView) view;
        view = finder.findRequiredView(source, R.id.ll_search_toast, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rl_search_toast, "field 'mRelativeLayout'");
        target.mRelativeLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.not_find, "field 'notFind'");
        target.notFind = (TextView) view;
        view = finder.findRequiredView(source, R.id.not_find_small, "field 'notFindSmall'");
        target.notFindSmall = (TextView) view;
    }

    /**
     * Sets every field filled by inject back to null, so the activity no longer holds the views
     * after unbinding; reading a field after this throws a NullPointerException.
     */
    public static void reset(SearchToastActivity target) {
        target.ivSearch = null;
        target.etInput = null;
        target.tvCancel = null;
        target.rvSearch = null;
        target.tvResult = null;
        target.ivDelete = null;
        target.tvClear = null;
        target.rvHistory = null;
        target.mLinearLayout = null;
        target.mRelativeLayout = null;
        target.notFind = null;
        target.notFindSmall = null;
    }
}
