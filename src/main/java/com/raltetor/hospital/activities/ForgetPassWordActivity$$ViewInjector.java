/*
 * Binds eight views of ForgetPassWordActivity by id into its fields and routes a click on each of
 * them to the activity's single onClick(View) method; reset clears those fields again.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class ForgetPassWordActivity$$ViewInjector {
  /**
   * Each binding looks up a required view, casts it to the field's type and attaches a listener
   * that passes the clicked view on, so onClick can branch on its id. The description string names
   * the field and method for the error ButterKnife raises when the id is not found in source. A
   * cast fails if the layout's view has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.activities.ForgetPassWordActivity target, Object source) {
    View view;
    // The back image both fills imageLeft and triggers onClick, which finishes the activity for
    // this id.
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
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
          View p0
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
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editTextName, "field 'editTextName' and method 'onClick'");
    target.editTextName = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onClick'");
    target.etCode = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onClick'");
    target.ivShowCode = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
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
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onClick'");
    target.callTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets all eight bound fields to null so the activity no longer holds the views; the click
   * listeners set in inject remain on the views themselves.
   */
  public static void reset(com.raltetor.hospital.activities.ForgetPassWordActivity target) {
    target.imageLeft = null;
    target.textCenter = null;
    target.rightText = null;
    target.editTextName = null;
    target.etCode = null;
    target.ivShowCode = null;
    target.sureBg = null;
    target.callTv = null;
  }
}
