/*
 * Generated ButterKnife binder for InvestRetroFragment: ButterKnife.inject finds this class by
 * name, copies the three setting items and the confirm button from the inflated view into the
 * fragment's fields, and routes confirm clicks to the fragment's onClick.
 */
package com.raltetor.hospital.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.common.VSettingItem;

public class InvestRetroFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the layout; the quoted text names the field
   * in that error.
   */
  public static void inject(ButterKnife.Finder finder, final InvestRetroFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vset_county, "field 'vsetCounty'");
    target.vsetCounty = (VSettingItem) view;
    view = finder.findRequiredView(source, R.id.vset_limit, "field 'vsetLimit'");
    target.vsetLimit = (VSettingItem) view;
    view = finder.findRequiredView(source, R.id.vset_school, "field 'vsetSchool'");
    target.vsetSchool = (VSettingItem) view;
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Called through ButterKnife.reset from onDestroyView so the fragment stops holding views of the
   * destroyed layout.
   */
  public static void reset(InvestRetroFragment target) {
    target.vsetCounty = null;
    target.vsetLimit = null;
    target.vsetSchool = null;
    target.btConfirm = null;
  }
}
