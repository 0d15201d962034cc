/*
 * Binds the check fragment's four view fields and its back-button click from a root view through
 * the ButterKnife finder, and nulls those fields again in reset.
 */
package com.raltetor.hospital.check.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;
import com.raltetor.hospital.utils.ClickTabs;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class CheckFragment$$ViewInjector {

    public static void inject(final ButterKnife.Finder finder, final com.raltetor.hospital.check.fragment.CheckFragment target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, and the quoted text names the target field
        // in that error.
        view = finder.findRequiredView(source, R.id.click_tabs, "field 'mClickTabs'");
        target.mClickTabs = (ClickTabs) view;
        view = finder.findRequiredView(source, R.id.check_vrv, "field 'mVRecyclerView'");
        target.mVRecyclerView = (VRecyclerView) view;
        view = finder.findRequiredView(source, R.id.no_data_rl, "field 'mNoDataRl'");
        target.mNoDataRl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.arrows_tv, "field 'mArrowsTv'");
        target.mArrowsTv = (TextView) view;
        // No field keeps this view; its listener forwards every click to the fragment's onClick,
        // which decides by view id.
        view = finder.findRequiredView(source, R.id.iv_main_user, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                }
        );
    }

    /**
     * Nulls only the four view fields, so the fragment keeps no views after onDestroyView calls
     * ButterKnife.reset; the click listener stays on its view.
     */
    public static void reset(com.raltetor.hospital.check.fragment.CheckFragment target) {
        target.mClickTabs = null;
        target.mVRecyclerView = null;
        target.mNoDataRl = null;
        target.mArrowsTv = null;

    }
}
