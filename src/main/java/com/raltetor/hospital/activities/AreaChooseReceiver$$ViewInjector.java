/*
 * Binds the views of an AreaChooseReceiver to its fields and routes their clicks. inject looks
 * each view up by id in the given source, casts it to the widget type of the matching field, and
 * on seven of the nine views installs a listener that forwards the click to the single
 * target.onClick(View), which tells the views apart by id. mTree and textCenter are bound but get
 * no listener. reset nulls the same nine fields so the target stops holding the views.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class AreaChooseReceiver$$ViewInjector {
  /**
   * The third argument to findRequiredView is a description used in ButterKnife's failure message;
   * because each lookup is required, a layout without one of these ids fails here instead of
   * leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final AreaChooseReceiver target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tree, "field 'mTree'");
    // The cast must match the view's real type in the layout, or a ClassCastException is thrown
    // during injection.
    target.mTree = (ListView) view;
    view = finder.findRequiredView(source, R.id.query, "field 'query' and method 'onClick'");
    target.query = (EditText) view;
    // The anonymous listener captures the final target, so every bound view forwards its clicks to
    // the same activity instance passed to inject.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = (ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_number, "field 'selectNumber' and method 'onClick'");
    target.selectNumber = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_select, "field 'nextSelect' and method 'onClick'");
    target.nextSelect = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_all_layout, "field 'selectAllLayout' and method 'onClick'");
    target.selectAllLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
    target.textCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that inject set, in the same set of nine, so none of them keeps a view
   * reference.
   */
  public static void reset(AreaChooseReceiver target) {
    target.mTree = null;
    target.query = null;
    target.searchClear = null;
    target.selectNumber = null;
    target.nextSelect = null;
    target.selectAllLayout = null;
    target.imageLeft = null;
    target.textCenter = null;
    target.rightText = null;
  }
}
