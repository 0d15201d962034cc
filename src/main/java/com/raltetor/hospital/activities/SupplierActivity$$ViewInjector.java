/*
 * Binds the six SupplierActivity view fields to views found in the layout through the ButterKnife
 * Finder, and clears them again. inject looks up each id with findRequiredView, casts the view to
 * the field's widget type and stores it. Only the back image also gets a click listener, which
 * forwards to SupplierActivity.onClick. reset nulls the same six fields so the activity no longer
 * holds the views.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class SupplierActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SupplierActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.tv_supplier_title_name, "field 'tvTitleName'");
    target.tvTitleName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.ll_supplier_back, "field 'llBack'");
    target.llBack = ((LinearLayout)view);
    // The description names both the field and the handler; findRequiredView puts it in the error
    // it raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_retro_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = ((ImageView)view);
    // The listener captures the final target, so each tap calls target.onClick with the tapped
    // view, and that method finishes the activity for this id.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_retro_common_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.retro_supply_title_date, "field 'tvTitleDate'");
    target.tvTitleDate = ((TextView)view);
    view = finder.findRequiredView(source, R.id.rv_retro_supplier, "field 'mRecyclerView'");
    target.mRecyclerView = ((VRecyclerView)view);
  }

  public static void reset(SupplierActivity target)
  {
    target.tvTitleName = null;
    target.llBack = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvTitleDate = null;
    target.mRecyclerView = null;
  }
}
