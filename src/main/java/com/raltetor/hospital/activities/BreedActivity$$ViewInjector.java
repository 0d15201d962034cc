/*
 * Binds BreedActivity's ten view fields to its layout. inject looks up each ID through the finder
 * and casts the view to the field's type, and reset sets the same fields back to null. Only the
 * title image gets a click listener, which forwards to the activity's onClick; for that ID,
 * onClick finishes the activity.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class BreedActivity$$ViewInjector {  
    /**
     * target is final because the one anonymous listener captures it.
     */
    public static void inject(ButterKnife.Finder finder, final BreedActivity target, Object source) {  
        View view;  
        // findRequiredView fails with the quoted description when an ID is missing from the
        // layout, so each of these views must exist even if the activity later hides it.
        view = finder.findRequiredView(source, R.id.tv_breed_title_name, "field 'tvTitleName'");  
        target.tvTitleName = (TextView) view;  
        view = finder.findRequiredView(source, R.id.tv_breed_supplier_name, "field 'tvName'");  
        target.tvName = (TextView) view;  
        view = finder.findRequiredView(source, R.id.iv_retro_common_title, "field 'ivTitle' and method 'onClick'");  
        target.ivTitle = (ImageView) view;  
        view.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {  
                target.onClick(v);  
  
            }  
        });  
        view = finder.findRequiredView(source, R.id.tv_retro_common_title, "field 'tvTitle'");  
        target.tvTitle = (TextView) view;  
        view = finder.findRequiredView(source, R.id.ll_info_back, "field 'llInfoBack'");  
        target.llInfoBack = (LinearLayout) view;  
        view = finder.findRequiredView(source, R.id.breed_company, "field 'llCompany'");  
        target.llCompany = (LinearLayout) view;  
        // These last four views are bound so that setType can hide them.
        view = finder.findRequiredView(source, R.id.ll_bread_show, "field 'llShow'");  
        target.llShow = (LinearLayout) view;  
        view = finder.findRequiredView(source, R.id.tv_breed_inter, "field 'tvInter'");  
        target.tvInter = (TextView) view;  
        view = finder.findRequiredView(source, R.id.tv_breed_finish, "field 'tvFinish'");  
        target.tvFinish = (TextView) view;  
        view = finder.findRequiredView(source, R.id.tv_breed_lunch, "field 'tvLunch'");  
        target.tvLunch = (TextView) view;  
 }  
                  
                  
                  
  /**
   * Clears exactly the fields that inject set, in the same order.
   */
  public static void reset(BreedActivity target) {  
        target.tvTitleName = null;  
        target.tvName = null;  
        target.ivTitle = null;  
        target.tvTitle = null;  
        target.llInfoBack = null;  
        target.llCompany = null;  
        target.llShow = null;  
        target.tvInter = null;  
        target.tvFinish = null;  
        target.tvLunch = null;  
        }
}
