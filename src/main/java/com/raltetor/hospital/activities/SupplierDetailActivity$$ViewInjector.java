/*
 * Binds SupplierDetailActivity's seven view fields to views in its layout, and clears them again.
 * inject finds each id with findRequiredView, casts the view and assigns it. The title image also
 * gets a listener that forwards taps to onViewClicked. reset sets the same seven fields back to
 * null.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class SupplierDetailActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SupplierDetailActivity target, Object source)
  {
    View view;
    // The title image is the only view here with a handler, so it is the only one given a
    // listener.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivCommonTitle' and method 'onViewClicked'");
    target.ivCommonTitle = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
    target.tvCommonTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_new_supplier_name, "field 'tvName'");
    target.tvName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_new_supplier_address, "field 'tvAddress'");
    target.tvAddress = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_new_supplier_contact, "field 'tvContact'");
    target.tvContact = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_new_supplier_phone, "field 'tvNewSupplierPhone'");
    target.tvNewSupplierPhone = ((TextView)view);
    // llLic is the container that addPro fills with licence rows.
    view = finder.findRequiredView(source, R.id.ll_new_supplier_lic, "field 'llLic'");
    target.llLic = ((LinearLayout)view);
  }

  /**
   * Nulls every field that inject set, in the same order. Afterwards the activity holds no
   * reference to those views.
   */
  public static void reset(SupplierDetailActivity target)
  {
    target.ivCommonTitle = null;
    target.tvCommonTitle = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvContact = null;
    target.tvNewSupplierPhone = null;
    target.llLic = null;
  }
}
