/*
 * Wires DailyFragment's views. inject looks up each view by id in the source, stores it in the
 * matching field, and gives the four cards a listener that forwards every click to
 * target.onViewClicked. reset clears the same six fields. inject must run before the fields are
 * used, and reset once the views are gone, as DailyFragment does in onInitFindView and
 * onDestroyView.
 */
package com.raltetor.hospital.daily.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

// Generated code from Butter Knife. Do not modify!
public class DailyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.daily.fragment.DailyFragment target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of the six
    // ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.card_week, "field 'cardWeek' and method 'onViewClicked'");
    target.cardWeek = (android.support.v7.widget.CardView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.card_batch, "field 'cardBatch' and method 'onViewClicked'");
    target.cardBatch = (android.support.v7.widget.CardView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.card_sample, "field 'cardSample' and method 'onViewClicked'");
    target.cardSample = (android.support.v7.widget.CardView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.card_kitchen, "field 'cardKitchen' and method 'onViewClicked'");
    target.cardKitchen = (android.support.v7.widget.CardView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tvSample and ivSample get no click listener; only the cards route through onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'tvSample'");
    target.tvSample = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_daily_sample, "field 'ivSample'");
    target.ivSample = (android.widget.ImageView) view;
  }

  /**
   * Nulling the fields drops the fragment's references to the destroyed view hierarchy.
   */
  public static void reset(com.raltetor.hospital.daily.fragment.DailyFragment target) {
    target.cardWeek = null;
    target.cardBatch = null;
    target.cardSample = null;
    target.cardKitchen = null;
    target.tvSample = null;
    target.ivSample = null;
  }
}
