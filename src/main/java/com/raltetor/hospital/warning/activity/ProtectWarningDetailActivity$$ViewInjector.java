/*
 * Binds every injected view field of ProtectWarningDetailActivity to its view in the layout and
 * routes button clicks to the activity's single onClick method. inject looks up each id in source
 * through the ButterKnife Finder, casts it to the field's type and stores it on the target. It
 * registers the same onClick for four views: warn_bt, warning_bt, clean_warn_bt and ll_back. reset
 * clears the same fields again. The activity must call inject before it touches any of these
 * fields, because they stay null until then.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class ProtectWarningDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so if any of these ids is missing from source the
   * lookup fails with an error that uses the quoted description. Later fields are then left unset.
   * The views are assigned in the order they are listed, and one local variable is reused for each
   * of them.
   */
  public static void inject(ButterKnife.Finder finder, final ProtectWarningDetailActivity target, Object source) {
    View view;
    // The quoted text only names the field or method in the error message; it plays no part in the
    // lookup itself.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.material_tv, "field 'mMaterialTv'");
    target.mMaterialTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.batch_tv, "field 'mBatchTv'");
    target.mBatchTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.warn_date_tv, "field 'mWarnDateTv'");
    target.mWarnDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_date_tv, "field 'mDeliveryDateTv'");
    target.mDeliveryDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.pro_name_tv, "field 'mProNameTv'");
    target.mProNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.warn_unit_tv, "field 'mWarnUnitTv'");
    target.mWarnUnitTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.car_tv, "field 'mCarTv'");
    target.mCarTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.driver_tv, "field 'mDriverTv'");
    target.mDriverTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.production_date_tv, "field 'mProductionDateTv'");
    target.mProductionDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.keep_date_tv, "field 'mKeepDateTv'");
    target.mKeepDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.state_tv, "field 'mStateTv'");
    target.mStateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_ll, "field 'mItemLl'");
    target.mItemLl = (LinearLayout) view;
    // warn_bt is both stored in a field and wired to a click handler, which is why its description
    // names the field and onClick together.
    view = finder.findRequiredView(source, R.id.warn_bt, "field 'mWarnBt' and method 'onClick'");
    target.mWarnBt = (Button) view;
    // Each anonymous listener captures the final target and passes on the clicked view, so onClick
    // can tell the buttons apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warned_bt, "field 'mWarnedBt'");
    target.mWarnedBt = (Button) view;
    view = finder.findRequiredView(source, R.id.warning_bt, "field 'mWarningBt' and method 'onClick'");
    target.mWarningBt = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clean_warn_bt, "field 'mCleanWarnBt' and method 'onClick'");
    target.mCleanWarnBt = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // view31 and view30 are kept as plain View references with no cast; the activity only toggles
    // their visibility.
    view = finder.findRequiredView(source, R.id.view31, "field 'view31'");
    target.view31 = view;
    view = finder.findRequiredView(source, R.id.already_warning_bt, "field 'alreadyWarningBt'");
    target.alreadyWarningBt = (Button) view;
    view = finder.findRequiredView(source, R.id.view3_0, "field 'view30'");
    target.view30 = view;
    view = finder.findRequiredView(source, R.id.bt3_ll, "field 'bt3Ll'");
    target.bt3Ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.warn_record_ll, "field 'mWarnRecordLl'");
    target.mWarnRecordLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.warning_counts, "field 'mWarningCountsTv'");
    target.mWarningCountsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.car_info_ll, "field 'mCarInfoLl'");
    target.mCarInfoLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.driver_info_ll, "field 'mDriverInfoLl'");
    target.mDriverInfoLl = (LinearLayout) view;
    // ll_back gets a click listener but no field, so the activity can only react to it in onClick
    // and holds no reference to the view.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same view fields that inject fills, and in the same order. The click listeners are
   * left as they are: the views still hold them and they still point at the target.
   */
  public static void reset(ProtectWarningDetailActivity target) {
    target.mTopTitle = null;
    target.mMaterialTv = null;
    target.mBatchTv = null;
    target.mWarnDateTv = null;
    target.mDeliveryDateTv = null;
    target.mProNameTv = null;
    target.mWarnUnitTv = null;
    target.mCarTv = null;
    target.mDriverTv = null;
    target.mProductionDateTv = null;
    target.mKeepDateTv = null;
    target.mStateTv = null;
    target.mItemLl = null;
    target.mWarnBt = null;
    target.mWarnedBt = null;
    target.mWarningBt = null;
    target.mCleanWarnBt = null;
    target.view31 = null;
    target.alreadyWarningBt = null;
    target.view30 = null;
    target.bt3Ll = null;
    target.mWarnRecordLl = null;
    target.mWarningCountsTv = null;
    target.mCarInfoLl = null;
    target.mDriverInfoLl = null;
  }
}
