/*
 * Binds the detail screen's layout views to the fields of DeliveryWarningDetailActivity and routes
 * its clickable views to that activity's single click handler. inject looks up each id in source
 * through the finder, casts the view to the field's type and stores it on target. Five views
 * (warn_bt, warning_bt, clean_warn_bt, warning_right_Rl and ll_back) also get a listener that
 * forwards the click to target.onViewClicked. reset later sets to null the eighteen fields that
 * inject filled.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class DeliveryWarningDetailActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field and method, so a required view missing from
   * the layout fails with a message saying which binding broke. The fields must be assigned before
   * the activity touches any of them.
   */
  public static void inject(ButterKnife.Finder finder, final DeliveryWarningDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_pro_tv, "field 'mDeliveryProTv'");
    target.mDeliveryProTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_unit_tv, "field 'mDeliveryUnitTv'");
    target.mDeliveryUnitTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_num_tv, "field 'mDeliveryNumTv'");
    target.mDeliveryNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_state_iv, "field 'mDeliveryStateIv'");
    target.mDeliveryStateIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.delivery_driver_tv, "field 'mDeliveryDriverTv'");
    target.mDeliveryDriverTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_car_tv, "field 'mDeliveryCarTv'");
    target.mDeliveryCarTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_time_tv, "field 'mDeliveryTimeTv'");
    target.mDeliveryTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.warn_bt, "field 'mWarnBt' and method 'onViewClicked'");
    target.mWarnBt = (Button) view;
    // The anonymous listener captures the final target and passes the clicked view on.
    // onViewClicked then picks the action from that view's id, so all four bound buttons and the
    // back row share one handler.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warned_bt, "field 'mWarnedBt'");
    target.mWarnedBt = (Button) view;
    view = finder.findRequiredView(source, R.id.warning_bt, "field 'mWarningBt' and method 'onViewClicked'");
    target.mWarningBt = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clean_warn_bt, "field 'mCleanWarnBt' and method 'onViewClicked'");
    target.mCleanWarnBt = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warning_right_Rl, "field 'mRightRl' and method 'onViewClicked'");
    target.mRightRl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view31, "field 'view31'");
    // view31 and view30 are plain dividers, so they are stored as View with no cast.
    target.view31 = view;
    view = finder.findRequiredView(source, R.id.warn_tx_tv, "field 'mWarnTxTv'");
    target.mWarnTxTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt3_ll, "field 'bt3Ll'");
    target.bt3Ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.already_warning_bt, "field 'alreadyWarningBt'");
    target.alreadyWarningBt = (Button) view;
    view = finder.findRequiredView(source, R.id.view3_0, "field 'view30'");
    target.view30 = view;
    // ll_back is bound only for its click and has no field, which is why reset has no entry for
    // it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * reset only drops the field references. The click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(DeliveryWarningDetailActivity target) {
    target.mTopTitle = null;
    target.mDeliveryProTv = null;
    target.mDeliveryUnitTv = null;
    target.mDeliveryNumTv = null;
    target.mDeliveryStateIv = null;
    target.mDeliveryDriverTv = null;
    target.mDeliveryCarTv = null;
    target.mDeliveryTimeTv = null;
    target.mWarnBt = null;
    target.mWarnedBt = null;
    target.mWarningBt = null;
    target.mCleanWarnBt = null;
    target.mRightRl = null;
    target.view31 = null;
    target.mWarnTxTv = null;
    target.bt3Ll = null;
    target.alreadyWarningBt = null;
    target.view30 = null;
  }
}
