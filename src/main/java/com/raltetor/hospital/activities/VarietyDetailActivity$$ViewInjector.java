/*
 * Binds the views of the dish detail screen to the fields of VarietyDetailActivity and clears them
 * again. inject finds each view by its layout id in source, casts it and stores it on target. Only
 * the title icon gets a click listener here, and it forwards to target.onClick. reset nulls the
 * same fields.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class VarietyDetailActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView throw with the quoted field name, and a cast fails if the
   * layout uses a different view class.
   */
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.activities.VarietyDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_info_detail, "field 'ivInfoDetail'");
    target.ivInfoDetail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_info_detail_name, "field 'tvlName'");
    target.tvlName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_variety_feature, "field 'tvFeature'");
    target.tvFeature = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_variety_category, "field 'tvCategory'");
    target.tvCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_variety_taste, "field 'tvTaste'");
    target.tvTaste = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_variety_technology, "field 'tvTechnology'");
    target.tvTechnology = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_variety_shape, "field 'tvShape'");
    target.tvShape = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_variety_cooking, "field 'tvCooking'");
    target.tvCooking = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_variety_colors, "field 'tvColors'");
    target.tvColors = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_variety_nutrition, "field 'tvNutrition'");
    target.tvNutrition = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    // Only the title icon is wired here. The activity sets the listener for llCompany itself once
    // it knows the supplier id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info_company, "field 'tvCompany'");
    target.tvCompany = (TextView) view;
    // These four LinearLayouts are empty containers. The activity fills them with rows for
    // nutrition and material, two columns each.
    view = finder.findRequiredView(source, R.id.ll_nutrition_left, "field 'leftNutrition'");
    target.leftNutrition = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_nutrition_right, "field 'rightNutrition'");
    target.rightNutrition = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_info_company, "field 'llCompany'");
    target.llCompany = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_information_material_left, "field 'llLeftMaterial'");
    target.llLeftMaterial = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_information_material_right, "field 'llRightMaterial'");
    target.llRightMaterial = (LinearLayout) view;
  }
  /**
   * Clears every field that inject set, but leaves the title icon's listener attached.
   */
  public static void reset(com.raltetor.hospital.activities.VarietyDetailActivity target) {
    target.ivInfoDetail = null;
    target.tvlName = null;
    target.tvFeature = null;
    target.tvCategory = null;
    target.tvTaste = null;
    target.tvTechnology = null;
    target.tvShape = null;
    target.tvCooking = null;
    target.tvColors = null;
    target.tvNutrition = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvCompany = null;
    target.leftNutrition = null;
    target.rightNutrition = null;
    target.llCompany = null;
    target.llLeftMaterial = null;
    target.llRightMaterial = null;
  }
}
