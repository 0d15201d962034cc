/*
 * Shows the activity_uicompany layout and nothing else. Every BaseActivity hook it overrides has
 * an empty body, so it binds no views, loads no data and ignores responses.
 */
package com.raltetor.hospital.activities;

import android.os.Bundle;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;

public class UICompany extends BaseActivity {


    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_uicompany;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitData() {

    }


    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object result, int id) {

    }
}
