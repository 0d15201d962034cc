/*
 * Binds each view field of CertificateWarningDetailActivity to its view in the given source and
 * routes clicks on seven views to the activity's single onViewClicked handler. inject looks up
 * each view by resource id, casts it to the field's declared type and stores it on the target,
 * then attaches a forwarding click listener where one is needed. reset later clears those same
 * fields. The activity's onViewClicked switches on the clicked view's id, so every listener here
 * forwards the raw view unchanged.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class CertificateWarningDetailActivity$$ViewInjector {
    /**
     * Runs the lookups in a fixed order, reusing one local view variable for each. The target
     * parameter is final because the anonymous listeners capture it and call back into it long
     * after inject returns. If any lookup fails, inject stops there, so fields later in the list
     * stay unset.
     */
    public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.warning.activity.CertificateWarningDetailActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the id is not in the source, and the quoted text
    // names the field or method that needed it, so the error points at the binding.
    view = finder.findRequiredView(source, R.id.top_title, "field 'title'");
    // The cast throws ClassCastException if the layout puts a different widget type under this id.
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.warning_right_comp_ll, "field 'mWarningRightCompLl'");
    target.mWarningRightCompLl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.warning_item_name, "field 'mItemName'");
    target.mItemName = (TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_num_tv, "field 'mNumTv'");
    target.mNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_name_tv, "field 'mNameTv'");
    target.mNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_state_tv, "field 'mStateTv'");
    target.mStateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.state_tv, "field 'mState'");
    target.mState = (TextView) view;
    view = finder.findRequiredView(source, R.id.lose_time_tv, "field 'mLoseTime'");
    target.mLoseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.warn_time_tv, "field 'mWarnTime'");
    target.mWarnTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaTv'");
    target.mAreaTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.pro_tv, "field 'mProTv'");
    target.mProTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.touch_warn_tv, "field 'mTouchWarn'");
    target.mTouchWarn = (TextView) view;
    view = finder.findRequiredView(source, R.id.warn_info, "field 'mWarnInfo'");
    target.mWarnInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_certifi_item, "field 'mLlCertifi'");
    target.mLlCertifi = (LinearLayout) view;
    // This description mentions both a field and a method because the view is stored on the target
    // and also given a click listener just below.
    view = finder.findRequiredView(source, R.id.warn_bt, "field 'mWarnBt' and method 'onViewClicked'");
    target.mWarnBt = (Button) view;
    // Each listener only forwards the clicked view to onViewClicked; the activity picks the action
    // from view.getId(), not from which listener fired.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Bound as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mView1 = view;
    view = finder.findRequiredView(source, R.id.check_detail_bt1, "field 'mCheckDetailBt1' and method 'onViewClicked'");
    target.mCheckDetailBt1 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warned_bt, "field 'mWarnedBt'");
    target.mWarnedBt = (Button) view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = view;
    view = finder.findRequiredView(source, R.id.check_detail_bt2, "field 'mCheckDetailBt2' and method 'onViewClicked'");
    target.mCheckDetailBt2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warning_bt, "field 'mWarningBt' and method 'onViewClicked'");
    target.mWarningBt = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.already_warning_bt, "field 'alreadyWarningBt'");
    target.alreadyWarningBt = (Button) view;
    view = finder.findRequiredView(source, R.id.view3_0, "field 'mView30'");
    target.mView30 = view;
    view = finder.findRequiredView(source, R.id.view3_1, "field 'mView31'");
    target.mView31 = view;
    view = finder.findRequiredView(source, R.id.check_detail_bt3, "field 'mCheckDetailBt3' and method 'onViewClicked'");
    target.mCheckDetailBt3 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view3_2, "field 'mView32'");
    target.mView32 = view;
    view = finder.findRequiredView(source, R.id.clean_warn_bt, "field 'mCleanWarnBt' and method 'onViewClicked'");
    target.mCleanWarnBt = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt1_ll, "field 'bt1_ll'");
    target.bt1_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt2_ll, "field 'bt2_ll'");
    target.bt2_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt3_ll, "field 'bt3_ll'");
    target.bt3_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.warn_record_ll, "field 'mWarnRecordLl'");
    target.mWarnRecordLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.warning_counts, "field 'mWarningCountsTv'");
    target.mWarningCountsTv = (TextView) view;
      // The back area gets a click listener but no field, so reset has nothing to clear for it.
      view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
      view.setOnClickListener(
              new View.OnClickListener() {
                  @Override
                  public void onClick(
                          android.view.View p0
                  ) {
                      target.onViewClicked(p0);
                  }
              });
  }

  /**
   * Sets every bound field back to null so the target no longer refers to the views. It does not
   * remove the click listeners attached in inject, and it only touches fields, not the views
   * themselves.
   */
  public static void reset(com.raltetor.hospital.warning.activity.CertificateWarningDetailActivity target) {
    target.title = null;
    target.mWarningRightCompLl = null;
    target.mItemName = null;
    target.mNumTv = null;
    target.mNameTv = null;
    target.mStateTv = null;
    target.mState = null;
    target.mLoseTime = null;
    target.mWarnTime = null;
    target.mAreaTv = null;
    target.mProTv = null;
    target.mTouchWarn = null;
    target.mWarnInfo = null;
    target.mLlCertifi = null;
    target.mWarnBt = null;
    target.mView1 = null;
    target.mCheckDetailBt1 = null;
    target.mWarnedBt = null;
    target.mView2 = null;
    target.mCheckDetailBt2 = null;
    target.mWarningBt = null;
    target.alreadyWarningBt = null;
    target.mView30 = null;
    target.mView31 = null;
    target.mCheckDetailBt3 = null;
    target.mView32 = null;
    target.mCleanWarnBt = null;
    target.bt1_ll = null;
    target.bt2_ll = null;
    target.bt3_ll = null;
    target.mWarnRecordLl = null;
    target.mWarningCountsTv = null;
  }
}
