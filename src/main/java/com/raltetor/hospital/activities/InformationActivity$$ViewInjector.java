/*
 * Binds six InformationActivity view fields from source: the list, the title name, the empty-state
 * layout, the back icon, the title text and the date. It also makes the back icon call the
 * activity's onClick. reset sets the same six fields back to null. Every id is required, so a
 * layout lacking one of them fails inside inject before any activity code touches the field.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class InformationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InformationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_retro_information, "field 'mRecyclerView'");
    target.mRecyclerView = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_info_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_info_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    // This is the only view given a click listener here; it forwards the clicked view unchanged.
    view = finder.findRequiredView(source, R.id.iv_retro_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_retro_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.retro_info_title_date, "field 'tvTitleDate'");
    target.tvTitleDate = (TextView) view;
  }

  public static void reset(InformationActivity target) {
    target.mRecyclerView = null;
    target.tvTitleName = null;
    target.llBack = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvTitleDate = null;
  }
}
