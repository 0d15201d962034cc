/*
 * A VDataFragment that supplies only the layout_warnfragment layout. Its view setup,
 * initialisation and response hooks are empty, and newInstance returns it with an empty argument
 * Bundle.
 */
package com.raltetor.hospital.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.raltetor.hospital.R;

/**
 * 预警数据
 */

public class WarnFragment extends VDataFragment {
    public static final String TAG = WarnFragment.class.getSimpleName();
    public static Fragment newInstance(String traceId) {
        WarnFragment fragment = new WarnFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int onInitLayoutID() {
        return R.layout.layout_warnfragment;
    }

    @Override
    protected void onInitFindView(View view) {
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {

    }
    /**
     * The body is empty, so successful replies routed here by VDataFragment are discarded.
     */
    @Override
    protected void onResponse(String res, int id) {

    }

}
