/*
 * Binds the phone-change screen's views into the activity's fields and routes their clicks to it.
 * inject finds each view by id in source through the finder, casts it to the field's type and
 * stores it on target. For the back icon, the confirm text and the get-code text it also sets a
 * listener that forwards the click to target.onClick, where the view id picks the action. reset
 * nulls the same six fields but leaves the listeners on the views.
 */
package com.raltetor.hospital.personal.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class PhoneChangeSecondActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.personal.view.PhoneChangeSecondActivity target, Object source) {
    View view;
    // The quoted text names the field and method that need this id; findRequiredView reports it
    // when the view is missing, so a layout without one of these ids fails here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_common_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_input_num_second, "field 'etNum'");
    target.etNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_input_num_check, "field 'etCheck'");
    target.etCheck = (EditText) view;
  }

  /**
   * Call only after inject; clearing the fields does not detach the click listeners set above.
   */
  public static void reset(com.raltetor.hospital.personal.view.PhoneChangeSecondActivity target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etNum = null;
    target.tvCode = null;
    target.etCheck = null;
  }
}
