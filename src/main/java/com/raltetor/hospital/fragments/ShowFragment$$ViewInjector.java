/*
 * Connects the view with id rv_show_fragment to ShowFragment.mRecyclerview, and clears that field
 * again on reset.
 */
package com.raltetor.hospital.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class ShowFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.fragments.ShowFragment target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rv_show_fragment, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
  }

  public static void reset(com.raltetor.hospital.fragments.ShowFragment target) {
    target.mRecyclerview = null;
  }
}
