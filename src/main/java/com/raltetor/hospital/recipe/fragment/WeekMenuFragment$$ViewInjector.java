/*
 * Binds the week-menu fragment's five view fields to views in a layout, and clears them again.
 * inject looks up each id through the finder and casts the view to the field's type; reset sets
 * the same fields back to null.
 */
package com.raltetor.hospital.recipe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class WeekMenuFragment$$ViewInjector
{
  /**
   * The finder throws when a view is missing, putting the given field description in its message.
   */
  public static void inject(ButterKnife.Finder finder, WeekMenuFragment target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.arrows_tv, "field 'mArrowsTv'");
    target.mArrowsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrows_iv, "field 'mArrowsIv'");
    target.mArrowsIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_main_user, "field 'mBackIv'");
    target.mBackIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.top_line_view, "field 'mTopLineView'");
    target.mTopLineView = view;
  }
  
  public static void reset(WeekMenuFragment target)
  {
    target.mArrowsTv = null;
    target.mArrowsIv = null;
    target.mLlTitle = null;
    target.mBackIv = null;
    target.mTopLineView = null;
  }
}
