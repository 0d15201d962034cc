/*
 * Binds the fragment's mRecyclerView field to the rv_batch view found in a given source, and
 * clears that binding again on reset.
 */
package com.raltetor.hospital.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class PickDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.fragments.PickDetailFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when rv_batch is absent.
    view = finder.findRequiredView(source, R.id.rv_batch, "field 'mRecyclerView'");
    target.mRecyclerView = (VRecyclerView) view;
  }

  public static void reset(com.raltetor.hospital.fragments.PickDetailFragment target) {
    target.mRecyclerView = null;
  }
}
