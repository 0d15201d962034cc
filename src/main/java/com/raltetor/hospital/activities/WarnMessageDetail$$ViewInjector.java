/*
 * Binds the six views of WarnMessageDetail's layout to its fields. For five of them it also
 * attaches a listener that forwards clicks to the activity's onClick. inject looks each view up by
 * id through the finder and casts it to the field type; textCenter is bound as a field only. reset
 * sets all six fields back to null.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class WarnMessageDetail$$ViewInjector {
  /**
   * Every id must exist in the layout, since findRequiredView fails with the quoted binding
   * description otherwise.
   */
  public static void inject(ButterKnife.Finder finder, final WarnMessageDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onClick'");
    target.txtTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_sender, "field 'txtSender' and method 'onClick'");
    target.txtSender = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_datetime, "field 'txtDatetime' and method 'onClick'");
    target.txtDatetime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView' and method 'onClick'");
    // The WebView is cast and given a click listener like the text views, although onClick ignores
    // it.
    target.mWebView = (WebView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The header title gets no listener; this matches its absence from the activity's @OnClick
    // list.
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
    target.textCenter = (TextView) view;
  }

  /**
   * Only the references are cleared; listeners stay on the views.
   */
  public static void reset(WarnMessageDetail target) {
    target.txtTitle = null;
    target.txtSender = null;
    target.txtDatetime = null;
    target.mWebView = null;
    target.imageLeft = null;
    target.textCenter = null;
  }
}
