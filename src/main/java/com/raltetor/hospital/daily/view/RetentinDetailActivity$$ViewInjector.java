/*
 * Binds the view fields of RetentinDetailActivity to views found by id in the given source and
 * sends clicks on two of them to its onViewClicked handler. The inject method runs one lookup,
 * cast and assignment per field, and reset later sets those same fields back to null. The two
 * methods work as a pair: the fields are usable only between inject and reset.
 */
package com.raltetor.hospital.daily.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class RetentinDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids makes the
   * call fail, and the quoted description names the field in the error. The single view local is
   * reused, so each listener is attached right after its own lookup, before the next one
   * overwrites the local.
   */
  public static void inject(ButterKnife.Finder finder, final RetentinDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = (ImageView) view;
    // The listener passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_retention_name, "field 'tvRetentionName'");
    target.tvRetentionName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_retention_spec_inter, "field 'tvInterNation'");
    target.tvInterNation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_retention_spec_lunch, "field 'tvLunch'");
    target.tvLunch = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_retention_company, "field 'tvCompany'");
    target.tvCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_retention_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = (TextView) view;
    // The type label sends its clicks to the same handler as the back icon, and the handler tells
    // them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_retention_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_retention_variety_name, "field 'varietyName'");
    target.varietyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_retention_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_retention_type, "field 'llType'");
    target.llType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_retention_notice, "field 'tvNotice'");
    target.tvNotice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_retention_quality, "field 'llQuality'");
    target.llQuality = (LinearLayout) view;
  }

  /**
   * Clears all thirteen fields that inject assigns, so the activity no longer holds references to
   * the views.
   */
  public static void reset(RetentinDetailActivity target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvRetentionName = null;
    target.tvInterNation = null;
    target.tvLunch = null;
    target.tvCompany = null;
    target.tvType = null;
    target.tvDate = null;
    target.varietyName = null;
    target.tvTime = null;
    target.llType = null;
    target.tvNotice = null;
    target.llQuality = null;
  }
}
