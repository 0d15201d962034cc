/*
 * Binds the SearchCautionActivity views from its layout into the activity's fields. Taps on the
 * clear icon and the cancel text go to the activity's onClick, which switches on view id. reset
 * nulls each of the five fields that inject set.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * Auto-generated file. Do not modify.
 */
public class SearchCautionActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, which fails with the quoted description if the id is
     * missing from source. Each view is then cast to its field's type, so the layout must hold
     * widgets of those types.
     */
    public static void inject(final ButterKnife.Finder finder, final com.raltetor.hospital.activities.SearchCautionActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_input_keyword, "field 'etInput'");
        target.etInput = (EditText) view;
        // One lookup both fills ivDelete and installs the click forwarding, as the description
        // says.
        view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
        target.rvSearch = (VRecyclerView) view;
        view = finder.findRequiredView(source, R.id.not_find, "field 'notFind'");
        target.notFind = (TextView) view;
    }

    /**
     * Nulls the same fields that inject set, so the activity stops holding references to these
     * views.
     */
    public static void reset(com.raltetor.hospital.activities.SearchCautionActivity target) {
        target.etInput = null;
        target.ivDelete = null;
        target.tvCancel = null;
        target.rvSearch = null;
        target.notFind = null;
    }
}
