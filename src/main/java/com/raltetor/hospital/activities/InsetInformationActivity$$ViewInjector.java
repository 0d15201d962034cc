/*
 * Binds eleven InsetInformationActivity view fields from source: image, name, shape, number,
 * count, rule, shelf life, title icon, title text, supplier text and supplier layout. It also
 * connects the title icon's click to the activity's onClick. reset returns the same eleven fields
 * to null. Each id is looked up as required, so a layout missing any of them fails inside inject
 * instead of when the field is first used.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class InsetInformationActivity$$ViewInjector {
  /**
   * Each view is cast to its field's type, so an id that points at a different widget kind throws
   * ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final InsetInformationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_inset_info_item_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_info_item_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_info_item_shape, "field 'tvShape'");
    target.tvShape = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_info_item_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_info_item_count, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_info_item_rule, "field 'tvRule'");
    target.tvRule = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_info_item_safe, "field 'tvSafe'");
    target.tvSafe = (TextView) view;
    // The only listener wired in this class; it passes the clicked view straight to the activity.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_info_item_supplier, "field 'tvSupplier'");
    target.tvSupplier = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_supplier_allow, "field 'llSupplierAllow'");
    target.llSupplierAllow = (LinearLayout) view;
  }

  /**
   * After reset, any access to these fields before a new inject sees null.
   */
  public static void reset(InsetInformationActivity target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvShape = null;
    target.tvNum = null;
    target.tvCount = null;
    target.tvRule = null;
    target.tvSafe = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvSupplier = null;
    target.llSupplierAllow = null;
  }
}
