/*
 * Binds the six views that RetroSpectActivity reads through fields: each id is looked up in
 * source, cast to the field's type and stored on the target. The title image also gets a click
 * listener that hands the click to target.onClick. reset undoes the binding by setting the same
 * six fields back to null.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class RetroSpectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RetroSpectActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_retro_activity_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_retro_activity_lunch, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_retro_behind, "field 'llBehind'");
    target.llBehind = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_retro_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    // target is final so that this anonymous listener can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_retro_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_retro_behind, "field 'tvRetroBehind'");
    target.tvRetroBehind = (TextView) view;
  }

  public static void reset(RetroSpectActivity target) {
    target.tvName = null;
    target.mRecyclerview = null;
    target.llBehind = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvRetroBehind = null;
  }
}
