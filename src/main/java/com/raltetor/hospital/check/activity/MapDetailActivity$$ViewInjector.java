/*
 * Binds MapDetailActivity's views for inject: it looks up the map view, the title text and the
 * back button by id in source through the finder. It casts and stores the first two in the
 * target's fields and sends each back-button tap to target.onClick(). reset sets those two fields
 * back to null.
 */
package com.raltetor.hospital.check.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.raltetor.hospital.R;

public class MapDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.check.activity.MapDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapview'");
    target.mMapview = (MapView) view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    // The back view is not kept in a field; only its listener refers to the target, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(com.raltetor.hospital.check.activity.MapDetailActivity target) {
    target.mMapview = null;
    target.mTopTitle = null;
  }
}
