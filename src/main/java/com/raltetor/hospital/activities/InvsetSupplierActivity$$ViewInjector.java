/*
 * Connects InvsetSupplierActivity's seven view fields to its inflated layout and clears them
 * again. inject looks each id up with findRequiredView, casts the view and stores it on the
 * target. The tvEnter text and the title image also get click listeners that call target.onClick.
 * reset nulls all seven fields.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class InvsetSupplierActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvsetSupplierActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_inset_supplier_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_supplier_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = (TextView) view;
    // Forwards taps on tvEnter to the activity's onClick, which chooses an action by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_inset_supplier, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_inset_supplier_back, "field 'llBack'");
    // The cast must match the layout. Here llBack is a RelativeLayout, unlike the LinearLayout
    // bound on the school screen.
    target.llBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_retro_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_retro_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_supplier_back, "field 'tvInsetSupplierBack'");
    target.tvInsetSupplierBack = (TextView) view;
  }

  /**
   * Drops the view references so the target no longer holds the views after unbinding.
   */
  public static void reset(InvsetSupplierActivity target) {
    target.tvTitleName = null;
    target.tvEnter = null;
    target.mRecyclerview = null;
    target.llBack = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvInsetSupplierBack = null;
  }
}
