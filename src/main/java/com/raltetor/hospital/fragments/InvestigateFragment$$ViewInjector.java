/*
 * Connects the views of InvestigateFragment's layout to its fields and sends their clicks to the
 * fragment. inject looks up each view by id in source through the ButterKnife finder and casts it
 * to the field's type. It attaches a listener that forwards the clicked view to target.onClick for
 * the user icon, the two title tabs and the message icon. The frame container gets no listener.
 * reset sets all five fields to null after the view is gone, so no stale views are held.
 */
package com.raltetor.hospital.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class InvestigateFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvestigateFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_invest_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // Both tabs share the single target.onClick, which tells them apart by the view id.
    view = finder.findRequiredView(source, R.id.tv_invest_warn, "field 'tvWarn' and method 'onClick'");
    target.tvWarn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_invest_intentional, "field 'tvIntentional' and method 'onClick'");
    target.tvIntentional = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_invest_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // flInvest is bound only as a field, because it is the container for the child fragments and
    // takes no clicks.
    view = finder.findRequiredView(source, R.id.fl_invest, "field 'flInvest'");
    target.flInvest = (FrameLayout) view;
  }

  public static void reset(InvestigateFragment target) {
    target.ivUser = null;
    target.tvWarn = null;
    target.tvIntentional = null;
    target.ivMessage = null;
    target.flInvest = null;
  }
}
