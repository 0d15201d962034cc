/*
 * Looks up the fragment's three VSettingItem rows and its confirm button in source. It casts each
 * view into the matching field and forwards the button's clicks to the fragment's onClick. reset
 * nulls those fields again.
 */
package com.raltetor.hospital.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.common.VSettingItem;

public class DailyInvestRetroFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.fragments.DailyInvestRetroFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.vset_county, "field 'vsetCounty'");
    target.vsetCounty = (VSettingItem) view;
    view = finder.findRequiredView(source, R.id.vset_limit, "field 'vsetLimit'");
    target.vsetLimit = (VSettingItem) view;
    view = finder.findRequiredView(source, R.id.vset_school, "field 'vsetSchool'");
    target.vsetSchool = (VSettingItem) view;
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * ButterKnife.reset calls this from the fragment's onDestroyView, so the fragment holds no views
   * after they are destroyed.
   */
  public static void reset(com.raltetor.hospital.fragments.DailyInvestRetroFragment target) {
    target.vsetCounty = null;
    target.vsetLimit = null;
    target.vsetSchool = null;
    target.btConfirm = null;
  }
}
