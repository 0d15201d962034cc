/*
 * Binds the record screen's layout views to the fields of DeliveryWarningRecordActivity. inject
 * looks up each id in source, casts it and stores it on target, and routes ll_back's click to
 * target.onViewClicked. reset clears the five stored fields.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;
import com.raltetor.hospital.warning.utils.ReboundScrollView;

public class DeliveryWarningRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DeliveryWarningRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'mAddLl'");
    target.mAddLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.warn_ll, "field 'mWarnLl'");
    target.mWarnLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sv, "field 'mScrollView'");
    target.mScrollView = (ReboundScrollView) view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = (TextView) view;
    // The back row is bound only for its click and has no field, so reset leaves it alone.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(DeliveryWarningRecordActivity target) {
    target.title = null;
    target.mAddLl = null;
    target.mWarnLl = null;
    target.mScrollView = null;
    target.mNoData = null;
  }
}
