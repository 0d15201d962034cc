/*
 * Binds WarnReportDetail's views for ButterKnife. inject finds six required views in source and
 * stores each in its field. It gives the title, sender, date, web view and back image a listener
 * that calls the activity's onClick, while textCenter is only stored. reset nulls all six fields.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class WarnReportDetail$$ViewInjector {
    public WarnReportDetail$$ViewInjector() {
    }

    /**
     * A missing id makes findRequiredView fail with the quoted description, and a view of another
     * type fails its cast, so the detail layout must contain each of these ids with these types.
     */
    public static void inject(ButterKnife.Finder finder, final WarnReportDetail target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.txt_title, "field \'txtTitle\' and method \'onClick\'");
        //noinspection ResourceType
        target.txtTitle = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_sender, "field \'txtSender\' and method \'onClick\'");
        //noinspection ResourceType
        target.txtSender = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_datetime, "field \'txtDatetime\' and method \'onClick\'");
        //noinspection ResourceType
        target.txtDatetime = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // The click listener on the web view routes its clicks to onClick, where no case handles
        // them.
        view = (View) finder.findRequiredView(source, R.id.webview, "field \'mWebView\' and method \'onClick\'");
        //noinspection ResourceType
        target.mWebView = (WebView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.imageLeft, "field \'imageLeft\' and method \'onClick\'");
        //noinspection ResourceType
        target.imageLeft = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textCenter, "field \'textCenter\'");
        //noinspection ResourceType
        target.textCenter = (TextView) view;
    }

    /**
     * Only the references are cleared; the listeners attached by inject remain on the views.
     */
    public static void reset(WarnReportDetail target) {
        target.txtTitle = null;
        target.txtSender = null;
        target.txtDatetime = null;
        target.mWebView = null;
        target.imageLeft = null;
        target.textCenter = null;
    }
}
