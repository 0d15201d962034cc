/*
 * Binds InformActivity's three view fields to the views found in source, and sends clicks on the
 * back icon and on the list view to the activity's onClick. reset clears the same three fields.
 * inject must run before the activity uses those fields. Each lookup is required, so a layout
 * missing one of the ids fails during inject rather than at first use.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class InformActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InformActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
    target.textCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_show_fragment, "field 'mRecyclerview' and method 'onClick'");
    target.mRecyclerview = (VRecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * After reset, any read of these fields before another inject sees null.
   */
  public static void reset(InformActivity target) {
    target.imageLeft = null;
    target.textCenter = null;
    target.mRecyclerview = null;
  }
}
