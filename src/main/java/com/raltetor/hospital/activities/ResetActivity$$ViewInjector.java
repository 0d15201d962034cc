/*
 * Binds ResetActivity's view fields to views looked up by resource id, and sends clicks on the
 * title image and the right title text to the activity's onClick. Each findRequiredView call
 * carries a description of the field it fills, which ButterKnife reports if a required view is not
 * found. Each cast must match the view type in the layout. reset sets the same ten fields that
 * inject assigns back to null.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class ResetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ResetActivity target, Object source) {
    View view;
    // source is the object searched for views; ResetActivity passes itself through
    // ButterKnife.inject(this).
    view = finder.findRequiredView(source, R.id.et_reset_old_pwd, "field 'etOld'");
    target.etOld = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_reset_new_pwd, "field 'etNew'");
    target.etNew = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_reset_confirm_pwd, "field 'eConfirm'");
    target.eConfirm = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_reset_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    // Both clickable views share the activity's single onClick, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvMidTitle'");
    target.tvMidTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_common_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_reset_old_delete, "field 'ivOldDelete'");
    target.ivOldDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_reset_new_delete, "field 'ivNewDelete'");
    target.ivNewDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_reset_confirm_delete, "field 'ivConfirmDelete'");
    target.ivConfirmDelete = (ImageView) view;
  }

  /**
   * Undoes inject by dropping every view reference it stored.
   */
  public static void reset(ResetActivity target) {
    target.etOld = null;
    target.etNew = null;
    target.eConfirm = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.tvMidTitle = null;
    target.tvTitleRight = null;
    target.ivOldDelete = null;
    target.ivNewDelete = null;
    target.ivConfirmDelete = null;
  }
}
