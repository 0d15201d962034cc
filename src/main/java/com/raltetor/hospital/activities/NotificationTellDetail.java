/*
 * Shows one notice or health item passed in by the caller. The title bar label comes from the type
 * extra, and the title, sender, date and HTML body come from the other extras. The back icon
 * closes the screen; the other bound clicks do nothing.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;

public class NotificationTellDetail extends BaseActivity {
    @InjectView(R.id.txt_title)
    TextView txtTitle;
    @InjectView(R.id.txt_sender)
    TextView txtSender;
    @InjectView(R.id.txt_datetime)
    TextView txtDatetime;
    @InjectView(R.id.webview)
    WebView mWebView;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_notice_tell_detail;
    }

    @Override
    protected void onResponse(String result, int requestCode) {

    }

    @Override
    protected void setData(Object response, int requestCode) {

    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // The starting intent must carry extras. Type 1 shows the notice title, type 3 the health
        // title, and any other value leaves the layout's text.
        int type = intent.getExtras().getInt("type");
        if (type == 1) {
            textCenter.setText(getString(R.string.notice));
        } else if (type == 3) {
            textCenter.setText(getString(R.string.healthy));
        }
    }

    @Override
    protected void onInitData() {

        Intent intent = getIntent();
        // Missing string extras come back null, and a TextView shows them as empty text.
        Bundle bundle = intent.getExtras();
        String title = bundle.getString("title");
        String createAdminName = bundle.getString("createAdminName");
        String date = bundle.getString("date");
        String content = bundle.getString("content");

        txtTitle.setText(title);
        txtSender.setText(createAdminName);
        txtDatetime.setText(date);
        WebSettings settings = mWebView.getSettings();
        // The single-column layout fits the HTML content to the width of the view.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The body is loaded as UTF-8 HTML with a base URL taken from the noticedetail string;
        // relative links and images resolve against that URL.
        mWebView.loadDataWithBaseURL(getString(R.string.noticedetail), content, "text/html", "utf-8", null);
    }


    @OnClick({R.id.imageLeft, R.id.txt_datetime, R.id.txt_sender, R.id.txt_title, R.id.webview})
    public void onClick(View v) {
        // Only imageLeft does anything; the other cases are empty.
        switch (v.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.txt_title:
                break;
            case R.id.txt_sender:
                break;
            case R.id.txt_datetime:
                break;
            case R.id.webview:

                break;
        }
    }
}
