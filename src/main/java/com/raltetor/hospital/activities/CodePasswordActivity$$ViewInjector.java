/*
 * Binds the views of CodePasswordActivity into its fields and sends clicks on seven of those views
 * to the activity's single onClick method. inject runs when the activity calls
 * ButterKnife.inject(this), and reset undoes the field assignments.
 */
package com.raltetor.hospital.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class CodePasswordActivity$$ViewInjector {
  /**
   * Each view is looked up by id in source through finder, then cast and stored in the matching
   * package-visible field of target, so the fields are filled before the activity reads them. If a
   * cast fails, the lookup stops at the layout whose view type does not match the declared field
   * type.
   */
  public static void inject(final ButterKnife.Finder finder, final com.raltetor.hospital.activities.CodePasswordActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field and method in that error, so a layout lacking imageLeft stops injection here.
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (android.widget.ImageView) view;
    // The listener holds target itself, not a field, so a click still reaches the activity's
    // onClick even after reset has cleared the fields.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter' and method 'onClick'");
    target.textCenter = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onClick'");
    target.etCode = (android.widget.EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bg_showCode, "field 'bgShowCode' and method 'onClick'");
    target.bgShowCode = (android.widget.Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sure_bg, "field 'sureBg' and method 'onClick'");
    target.sureBg = (android.widget.Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onClick'");
    target.callTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // usernameTv and phoneTv only get fields and no click listener, which matches their absence
    // from the activity's @OnClick id list.
    view = finder.findRequiredView(source, R.id.username_Tv, "field 'usernameTv'");
    target.usernameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.phone_Tv, "field 'phoneTv'");
    target.phoneTv = (android.widget.TextView) view;
  }
  /**
   * Sets all nine fields back to null but leaves the click listeners on the views, which still
   * hold target.
   */
  public static void reset(com.raltetor.hospital.activities.CodePasswordActivity target) {
    target.imageLeft = null;
    target.textCenter = null;
    target.rightText = null;
    target.etCode = null;
    target.bgShowCode = null;
    target.sureBg = null;
    target.callTv = null;
    target.usernameTv = null;
    target.phoneTv = null;
  }
}
