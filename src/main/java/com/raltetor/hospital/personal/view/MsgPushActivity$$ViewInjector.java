/*
 * Binds the push-settings screen's views into MsgPushActivity's fields and clears them again.
 * inject looks up each required view by id in source through the ButterKnife finder, casts it to
 * the field's type and stores it. The title icon also gets a click listener that forwards to
 * target.onClick. reset nulls every field that inject set, so the activity no longer holds those
 * views.
 */
package com.raltetor.hospital.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;
import com.raltetor.hospital.personal.utils.MyToggleBtn;

public class MsgPushActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MsgPushActivity target, Object source) {
    View view;
    // The description string is what the finder reports when the id is missing from source,
    // because findRequiredView throws rather than returning null.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    // The listener captures target, which is why the parameter is final; each click on the title
    // icon goes straight to MsgPushActivity.onClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_push, "field 'btnPush'");
    // Each toggle cast assumes the layout declares that id as a MyToggleBtn; any other view type
    // there throws ClassCastException.
    target.btnPush = (MyToggleBtn) view;
    view = finder.findRequiredView(source, R.id.btn_notice_pub, "field 'btnNoticePub'");
    target.btnNoticePub = (MyToggleBtn) view;
    view = finder.findRequiredView(source, R.id.btn_health, "field 'btnHealth'");
    target.btnHealth = (MyToggleBtn) view;
    view = finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice'");
    target.btnNotice = (MyToggleBtn) view;
    view = finder.findRequiredView(source, R.id.btn_warn, "field 'btnWarn'");
    target.btnWarn = (MyToggleBtn) view;
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice'");
    target.btnVoice = (MyToggleBtn) view;
    view = finder.findRequiredView(source, R.id.btn_shock, "field 'btnShock'");
    target.btnShock = (MyToggleBtn) view;
    view = finder.findRequiredView(source, R.id.btn_warn_report, "field 'btnWarnReport'");
    target.btnWarnReport = (MyToggleBtn) view;
  }

  public static void reset(MsgPushActivity target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.btnPush = null;
    target.btnNoticePub = null;
    target.btnHealth = null;
    target.btnNotice = null;
    target.btnWarn = null;
    target.btnVoice = null;
    target.btnShock = null;
    target.btnWarnReport = null;
  }
}
