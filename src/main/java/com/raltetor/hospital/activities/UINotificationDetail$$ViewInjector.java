/*
 * Binds nine view fields of a UINotificationDetail to views found in a source by integer id, and
 * later clears them. inject looks up each view, casts it to the field's type, stores it on the
 * target and attaches a listener that forwards clicks to target.onClick. Every bound view
 * therefore routes its clicks to one handler, which tells them apart by view id. reset nulls the
 * same fields so the target stops holding the view references; the listeners stay attached to the
 * views.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class UINotificationDetail$$ViewInjector {
    public UINotificationDetail$$ViewInjector() {
    }

    /**
     * target is final because each anonymous listener captures it. findRequiredView is
     * ButterKnife's lookup that fails when the id is absent from source, and the description
     * string names the field and method for that failure.
     */
    public static void inject(ButterKnife.Finder finder, final UINotificationDetail target, Object source) {
        View view = finder.findRequiredView(source, 2131231962, "field \'txtTitle\' and method \'onClick\'");
        // The cast throws ClassCastException if the view found under this id is not a TextView, so
        // the layout's view types must match the field types.
        target.txtTitle = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131231961, "field \'txtSender\' and method \'onClick\'");
        target.txtSender = (TextView)view;
        // Each listener is a separate instance, but all of them call the same target method with
        // the clicked view.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131231958, "field \'txtDatetime\' and method \'onClick\'");
        target.txtDatetime = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131231960, "field \'txtRead\' and method \'onClick\'");
        target.txtRead = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131231963, "field \'txtUnread\' and method \'onClick\'");
        target.txtUnread = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // The web view is bound the same way and also gets a click listener.
        view = finder.findRequiredView(source, 2131232044, "field \'mWebView\' and method \'onClick\'");
        target.mWebView = (WebView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // imageLeft is the only ImageView among the bindings.
        view = finder.findRequiredView(source, 2131231090, "field \'imageLeft\' and method \'onClick\'");
        target.imageLeft = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131231650, "field \'textCenter\' and method \'onClick\'");
        target.textCenter = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131231492, "field \'rightText\' and method \'onClick\'");
        target.rightText = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; it does not touch the views themselves.
     */
    public static void reset(UINotificationDetail target) {
        target.txtTitle = null;
        target.txtSender = null;
        target.txtDatetime = null;
        target.txtRead = null;
        target.txtUnread = null;
        target.mWebView = null;
        target.imageLeft = null;
        target.textCenter = null;
        target.rightText = null;
    }
}
