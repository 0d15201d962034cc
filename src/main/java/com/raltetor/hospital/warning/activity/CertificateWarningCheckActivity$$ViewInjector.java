/*
 * Binds CertificateWarningCheckActivity's view fields to its layout through ButterKnife's Finder.
 * inject looks up each required view by id, casts it to the field's widget type and stores it on
 * the target. The back bar and the certificate image also get click listeners that forward to the
 * target's onViewClicked. reset sets the same thirteen fields back to null. inject must run after
 * the layout is in place, which the activity does from onInitFindView.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class CertificateWarningCheckActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.warning.activity.CertificateWarningCheckActivity target, Object source) {
    View view;
    // The description string names the field and the method bound to this id, so a lookup failure
    // can say which binding has no view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    // The cast must match the field's declared type, here LinearLayout.
    target.mLlBack = (android.widget.LinearLayout) view;
    // The anonymous listener captures the final target, so clicks reach the activity instance
    // passed to inject.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views with no click handling are only looked up and assigned.
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_type_tv, "field 'mCertifiTypeTv'");
    target.mCertifiTypeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_school_tv, "field 'mCertifiSchoolTv'");
    target.mCertifiSchoolTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_uptime_tv, "field 'mCertifiUptimeTv'");
    target.mCertifiUptimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_num_tv, "field 'mCertifiNumTv'");
    target.mCertifiNumTv = (android.widget.TextView) view;
    // This is the only other view that receives a click listener, and it goes to the same
    // onViewClicked as the back bar.
    view = finder.findRequiredView(source, R.id.certifi_image_iv, "field 'mCertifiImageIv' and method 'onViewClicked'");
    target.mCertifiImageIv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.certifi_name_tv, "field 'mCertifiNameTv'");
    target.mCertifiNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_area_tv, "field 'mCertifiAreaTv'");
    target.mCertifiAreaTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_data_tv, "field 'mCertifiDataTv'");
    target.mCertifiDataTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.certifi_data2_tv, "field 'mCertifiData2Tv'");
    target.mCertifiData2Tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.title_name_tv, "field 'mTitleName'");
    target.mTitleName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.title_area_tv, "field 'mTitleArea'");
    target.mTitleArea = (android.widget.TextView) view;
  }

  /**
   * Only the field references are cleared; listeners already set on the views are left in place.
   */
  public static void reset(com.raltetor.hospital.warning.activity.CertificateWarningCheckActivity target) {
    target.mLlBack = null;
    target.mTopTitle = null;
    target.mCertifiTypeTv = null;
    target.mCertifiSchoolTv = null;
    target.mCertifiUptimeTv = null;
    target.mCertifiNumTv = null;
    target.mCertifiImageIv = null;
    target.mCertifiNameTv = null;
    target.mCertifiAreaTv = null;
    target.mCertifiDataTv = null;
    target.mCertifiData2Tv = null;
    target.mTitleName = null;
    target.mTitleArea = null;
  }
}
