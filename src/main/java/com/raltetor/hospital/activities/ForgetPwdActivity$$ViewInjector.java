/*
 * Binds the four views of ForgetPwdActivity's layout into its fields and sends clicks on the back
 * image and the call text to the activity's onClick. reset nulls the same fields again. Each
 * lookup is required, so inject throws with the quoted field description if the layout lacks one
 * of these ids.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class ForgetPwdActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final ForgetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    // Both listeners pass the clicked view itself, so the activity's switch on getId tells them
    // apart.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
    target.textCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ft_name, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tf_call_tv, "field 'tvCall' and method 'onClick'");
    target.tvCall = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      });
  }

  public static void reset(ForgetPwdActivity target) {
    target.imageLeft = null;
    target.textCenter = null;
    target.userName = null;
    target.tvCall = null;
  }
}
