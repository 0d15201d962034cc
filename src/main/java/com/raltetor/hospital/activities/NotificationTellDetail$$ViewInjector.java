/*
 * Binds NotificationTellDetail's views. inject fetches each required view by id into its field
 * and, for every view except textCenter, also sends clicks to target.onClick(View). reset clears
 * the six fields. The views are looked up one after another through one local, so each listener
 * belongs to the view fetched just above it.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class NotificationTellDetail$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.activities.NotificationTellDetail target, Object source) {
        View view;
        // When the id is absent, findRequiredView throws with this description in its message, so
        // each id must be in the layout.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onClick'");
        target.txtTitle = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.txt_sender, "field 'txtSender' and method 'onClick'");
        target.txtSender = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.txt_datetime, "field 'txtDatetime' and method 'onClick'");
        target.txtDatetime = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The WebView is cast and given the same forwarding listener as the text views.
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView' and method 'onClick'");
        target.mWebView = (WebView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
        target.imageLeft = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // textCenter only gets its field; its clicks are not sent to onClick.
        view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
        target.textCenter = (TextView) view;
    }

    /**
     * Nulls every field that inject set; the click listeners stay attached.
     */
    public static void reset(com.raltetor.hospital.activities.NotificationTellDetail target) {
        target.txtTitle = null;
        target.txtSender = null;
        target.txtDatetime = null;
        target.mWebView = null;
        target.imageLeft = null;
        target.textCenter = null;
    }
}
