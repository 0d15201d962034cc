/*
 * Binds the license-change screen's nine views to the activity's fields and routes clicks from
 * seven of them to the single onClick method, which tells them apart by view id. The title text
 * and the input field are bound without listeners. reset nulls the same nine fields.
 */
package com.raltetor.hospital.personal.view;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class LicenseChangeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.personal.view.LicenseChangeActivity target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, if the id is absent from the source's
    // view tree, so injection stops at the first missing view.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (android.widget.ImageView) view;
    // Each clickable view gets its own listener instance, but all of them forward to the same
    // target.onClick. The switch there therefore decides what each tap does.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title text is only bound; no click listener is attached to it.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_common_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both license tabs forward to onClick, which restyles them as a pair.
    view = finder.findRequiredView(source, R.id.tv_server_lic, "field 'tvServerLic' and method 'onClick'");
    target.tvServerLic = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_food_lic, "field 'tvFoodLic' and method 'onClick'");
    target.tvFoodLic = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The input field is bound with no click listener.
    view = finder.findRequiredView(source, R.id.et_input_lic, "field 'etInputLic'");
    target.etInputLic = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_lic_cancel, "field 'ivLicCancel' and method 'onClick'");
    target.ivLicCancel = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Taps on the picture go to onClick, which may open the source picker depending on the
    // activity's state.
    view = finder.findRequiredView(source, R.id.iv_lic, "field 'ivLic' and method 'onClick'");
    target.ivLic = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_lic_change_cancel, "field 'ivImageCancel' and method 'onClick'");
    target.ivImageCancel = (android.widget.ImageView) view;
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
   * Nulls all nine references, after which the target must not use them.
   */
  public static void reset(com.raltetor.hospital.personal.view.LicenseChangeActivity target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvServerLic = null;
    target.tvFoodLic = null;
    target.etInputLic = null;
    target.ivLicCancel = null;
    target.ivLic = null;
    target.ivImageCancel = null;
  }
}
