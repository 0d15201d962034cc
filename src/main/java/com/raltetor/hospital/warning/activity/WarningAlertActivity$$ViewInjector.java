/*
 * Binds the alert activity's five widget fields and three click targets from a view source, and
 * clears those fields again on reset. inject looks up each id through the Finder, casts the view
 * to the field's widget type and stores it on the target. The three clickable ids get listeners
 * that all forward to the activity's one onClick, which tells them apart by view id. reset nulls
 * only the fields and leaves the listeners attached.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class WarningAlertActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.warning.activity.WarningAlertActivity target, Object source) {
    View view;
    // The quoted text names the field or method that needs this id, for the error raised when the
    // view is absent.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.send_title, "field 'mSendTitle'");
    target.mSendTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.send_et, "field 'mSendEt'");
    target.mSendEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.num_tv, "field 'mNumTv'");
    target.mNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.warn_text_tv, "field 'mWarnTextTv'");
    target.mWarnTextTv = (TextView) view;
    // The back bar, the send button and the background layout all share one handler, so adding a
    // clickable id here needs a matching case in the activity's switch.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_bt, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.base_view_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five field references are cleared here.
   */
  public static void reset(com.raltetor.hospital.warning.activity.WarningAlertActivity target) {
    target.mTopTitle = null;
    target.mSendTitle = null;
    target.mSendEt = null;
    target.mNumTv = null;
    target.mWarnTextTv = null;
  }
}
