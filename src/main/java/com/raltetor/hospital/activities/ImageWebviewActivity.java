/*
 * Shows one picture from the "pic" intent extra in a PhotoView under a title taken from "picName",
 * with a back image that finishes the activity. Glide loads the URL into the view and shows
 * not_uploaded if loading fails. initView must run before setClick, because setClick uses the
 * views that initView finds.
 */
package com.raltetor.hospital.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.photoview.PhotoView;

public class ImageWebviewActivity extends Activity {
    private PhotoView imageView;
    private ImageView ivBack;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
        setClick();
    }

    private void initView() {

        String strName=getIntent().getStringExtra("picName");
        imageView = (PhotoView) findViewById(R.id.image_webview);
        ivBack = (ImageView) findViewById(R.id.iv_common_title);
        tvTitle = (TextView) findViewById(R.id.tv_common_title);
        // Concatenating with "" turns a missing extra into the text "null".
        tvTitle.setText(""+strName);
    }

    private void setClick() {
        String url = getIntent().getStringExtra("pic");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Glide.with(this).load(url)
                .error(R.mipmap.not_uploaded)
                .into(imageView);

    }
}
