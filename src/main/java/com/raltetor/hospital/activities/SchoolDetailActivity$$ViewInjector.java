/*
 * Binds the nine views SchoolDetailActivity uses: each id is looked up in source, cast to the
 * field's type and assigned to the target's field. The title image also gets a listener that
 * forwards clicks to target.onClick. reset clears the same nine fields to null, after which the
 * activity must not touch them until inject runs again.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class SchoolDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchoolDetailActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted string names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    // target is final so that the anonymous listener can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_school_detail, "field 'mRecyclerView'");
    target.mRecyclerView = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_contact_name, "field 'tvContactName'");
    target.tvContactName = (TextView) view;
    // Only ivTitle gets a listener here; the two contact images get theirs later, in the
    // activity's setBean.
    view = finder.findRequiredView(source, R.id.iv_detail_contact_way, "field 'ivContactWay'");
    target.ivContactWay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_corporation_name, "field 'tvCorporationName'");
    target.tvCorporationName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_detail_corporation_way, "field 'ivCorporationWay'");
    target.ivCorporationWay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
  }

  public static void reset(SchoolDetailActivity target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvName = null;
    target.tvContactName = null;
    target.ivContactWay = null;
    target.tvCorporationName = null;
    target.ivCorporationWay = null;
    target.tvAddress = null;
  }
}
