/*
 * Binds the search screen's views into a SearchSchoolActivity and releases them again. inject
 * looks up each of six views by resource ID, casts it to the type of the matching field, and hooks
 * the search icon, cancel text and delete icon to the activity's single onClick handler. reset
 * clears the same six fields. inject must run after the activity's layout is set, because every
 * lookup is required to succeed.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

/**
 * Auto-generated file. Do not modify.
 */
public class SearchSchoolActivity$$ViewInjector {
    /**
     * Each findRequiredView call reuses the one local view variable. The description string names
     * the field and method so that a missing ID can be reported, and the lookup fails rather than
     * storing null.
     */
    public static void inject(final ButterKnife.Finder finder, final com.raltetor.hospital.activities.SearchSchoolActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = (ImageView) view;
        // All three listeners pass the clicked view straight to target.onClick, which tells them
        // apart by getId.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_input_keyword, "field 'etInput'");
        target.etInput = (EditText) view;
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
        view = finder.findRequiredView(source, R.id.tv_search_result, "field 'tvResult'");
        target.tvResult = (TextView) view;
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
        view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
        target.rvSearch = (ListView) view;
    }

    /**
     * Nulls every field that inject set, so the activity no longer holds these views after reset.
     */
    public static void reset(com.raltetor.hospital.activities.SearchSchoolActivity target) {
        target.ivSearch = null;
        target.etInput = null;
        target.tvCancel = null;
        target.tvResult = null;
        target.ivDelete = null;
        target.rvSearch = null;
    }
}
