/*
 * Binds the education-unit screen's views to the activity's fields by layout id, and routes the
 * back icon's clicks to onViewClicked. inject fills sixteen fields from the given source. reset
 * sets the same sixteen fields back to null so the activity no longer holds the views. inject has
 * to run against a view tree that already contains every listed id.
 */
package com.raltetor.hospital.personal.view;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class EduUnitActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.personal.view.EduUnitActivity target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, when the id is absent. A layout missing
    // any of these ids therefore stops injection at that point instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivCommonTitle' and method 'onViewClicked'");
    target.ivCommonTitle = (android.widget.ImageView) view;
    // The listener calls back into the target, which is why target is declared final for use
    // inside the anonymous class.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is passed through unchanged, so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    // The remaining views are only assigned, with no listener. Each cast must match the widget
    // type in the layout, or a ClassCastException is thrown here.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
    target.tvCommonTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_logo_right, "field 'ivLogoRight'");
    target.ivLogoRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_photo_right, "field 'ivPhotoRight'");
    target.ivPhotoRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_edu_type, "field 'tvType'");
    target.tvType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edu_name, "field 'tvName'");
    target.tvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_edu_logo, "field 'ivLogo'");
    target.ivLogo = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_edu_logo, "field 'tvLogo'");
    target.tvLogo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_edu_photo, "field 'llPhoto'");
    target.llPhoto = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_edu_photo, "field 'tvPhoto'");
    target.tvPhoto = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_address, "field 'tvAddress'");
    target.tvAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edu_contact, "field 'tvContact'");
    target.tvContact = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edu_mobile, "field 'tvMobile'");
    target.tvMobile = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edu_email, "field 'tvEduEmail'");
    target.tvEduEmail = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_edu_logo, "field 'rlLogo'");
    target.rlLogo = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_edu_photo, "field 'rlPhoto'");
    target.rlPhoto = (android.widget.RelativeLayout) view;
  }

  /**
   * Clears every injected reference. After this call the fields are null, so code that reads them
   * must not run afterward.
   */
  public static void reset(com.raltetor.hospital.personal.view.EduUnitActivity target) {
    target.ivCommonTitle = null;
    target.tvCommonTitle = null;
    target.ivLogoRight = null;
    target.ivPhotoRight = null;
    target.tvType = null;
    target.tvName = null;
    target.ivLogo = null;
    target.tvLogo = null;
    target.llPhoto = null;
    target.tvPhoto = null;
    target.tvAddress = null;
    target.tvContact = null;
    target.tvMobile = null;
    target.tvEduEmail = null;
    target.rlLogo = null;
    target.rlPhoto = null;
  }
}
