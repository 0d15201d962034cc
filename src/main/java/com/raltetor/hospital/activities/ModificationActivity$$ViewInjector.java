/*
 * Binds the five views of ModificationActivity. inject looks up each view by id in source through
 * the ButterKnife finder, casts it into the matching field of target, and gives it a click
 * listener that forwards to target.onClick. reset only nulls the fields and leaves the listeners
 * attached to the views.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class ModificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModificationActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and this text names the field and method for
    // that error; the same lookup, cast and listener step repeats for each view below.
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter' and method 'onClick'");
    target.textCenter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editName, "field 'editTextName' and method 'onClick'");
    target.editTextName = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sure_bg, "field 'sureBg' and method 'onClick'");
    target.sureBg = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the fields so the activity no longer holds the views; inject must run again before any
   * of them is used.
   */
  public static void reset(ModificationActivity target) {
    target.imageLeft = null;
    target.textCenter = null;
    target.rightText = null;
    target.editTextName = null;
    target.sureBg = null;
  }
}
