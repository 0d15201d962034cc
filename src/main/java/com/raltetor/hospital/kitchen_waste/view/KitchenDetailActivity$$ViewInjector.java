/*
 * Binds the views of KitchenDetailActivity from a given source. inject looks up each required view
 * by its resource id, casts it into the matching activity field, and routes clicks on the title
 * image to onViewClicked. reset clears the same fields afterwards.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class KitchenDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KitchenDetailActivity target, Object source) {
    View view;
    // The quoted description names the field and method being bound, so a missing view can be
    // reported precisely.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivCommonTitle' and method 'onViewClicked'");
    target.ivCommonTitle = (ImageView) view;
    // The listener passes the clicked view on, so onViewClicked can tell by its id which view was
    // tapped.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
    target.tvCommonTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_waste_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_waste_county, "field 'tvCounty'");
    target.tvCounty = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_waste_project, "field 'tvProject'");
    target.tvProject = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_waste_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_waste_quality, "field 'tvQuality'");
    target.tvQuality = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_waste_person, "field 'tvPerson'");
    target.tvPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.vr_waste_detail, "field 'mRecyclerView'");
    target.mRecyclerView = (VRecyclerView) view;
  }

  /**
   * Nulls the same nine fields that inject assigns, so the activity no longer holds its views once
   * unbound.
   */
  public static void reset(KitchenDetailActivity target) {
    target.ivCommonTitle = null;
    target.tvCommonTitle = null;
    target.tvDate = null;
    target.tvCounty = null;
    target.tvProject = null;
    target.tvUnit = null;
    target.tvQuality = null;
    target.tvPerson = null;
    target.mRecyclerView = null;
  }
}
