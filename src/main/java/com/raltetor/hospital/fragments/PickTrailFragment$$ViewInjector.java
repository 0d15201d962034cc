/*
 * Binds the fragment's map view and label by resource id from the given source, and sets both
 * references back to null on reset.
 */
package com.raltetor.hospital.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.raltetor.hospital.R;

public class PickTrailFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PickTrailFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mapView'");
        target.mapView = (MapView) view;
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = (TextView) view;
    }

    /**
     * ButterKnife.reset dispatches here from onDestroyView, so the fragment stops holding the
     * destroyed views.
     */
    public static void reset(PickTrailFragment target) {
        target.mapView = null;
        target.mTv = null;
    }
}
