/*
 * Binds the views of InvestSelectFragment's layout to its fields and sends clicks to its onClick
 * method. inject looks up each view by id in source through the ButterKnife finder and casts it to
 * the field's type. For the supplier row, the info row and the confirm button it also attaches a
 * listener that passes the clicked view to target.onClick. reset sets the same five fields to
 * null, so the fragment keeps no view references once its view is destroyed.
 */
package com.raltetor.hospital.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class InvestSelectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvestSelectFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // in that error instead of leaving it null.
    view = finder.findRequiredView(source, R.id.tv_inset_select_supplier, "field 'tvSupplier'");
    target.tvSupplier = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_inset_select_supplier, "field 'llSupplier' and method 'onClick'");
    target.llSupplier = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_inset_select_info, "field 'tvtInfo'");
    target.tvtInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_inset_select_info, "field 'llInfo' and method 'onClick'");
    target.llInfo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // Although the id has a tv_ prefix, the view is cast to Button, so the layout must declare a
    // Button there or the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_inset_select_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(InvestSelectFragment target) {
    target.tvSupplier = null;
    target.llSupplier = null;
    target.tvtInfo = null;
    target.llInfo = null;
    target.btConfirm = null;
  }
}
