/*
 * Binds and unbinds the fragment's recycler view. inject looks up the required view by id in the
 * source and casts it into HealthyFragment's field, and reset clears that field again.
 */
package com.raltetor.hospital.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class HealthyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HealthyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_show_fragment, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
  }

  public static void reset(HealthyFragment target) {
    target.mRecyclerview = null;
  }
}
