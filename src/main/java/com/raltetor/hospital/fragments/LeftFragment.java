/*
 * Gives the fragment_left layout id to the VDataFragment base and adds no behaviour of its own,
 * since its view, start-up and response hooks are all empty.
 */
package com.raltetor.hospital.fragments;

import android.os.Bundle;
import android.view.View;

import com.raltetor.hospital.R;

public class LeftFragment extends VDataFragment {
    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_left;
    }

    @Override
    protected void onInitFindView(View v) {

    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void onResponse(String response, int taskId) {

    }
}
