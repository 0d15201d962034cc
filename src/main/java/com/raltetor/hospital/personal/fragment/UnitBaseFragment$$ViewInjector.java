/*
 * Binds the views of a UnitBaseFragment layout to that fragment's fields by resource id, and later
 * clears them. inject looks up each required view in source through the finder, casts it to the
 * field's widget type and stores it on target. The logo image also gets a click listener that
 * forwards to target.onViewClicked. reset undoes inject field by field; UnitBaseFragment calls it
 * through ButterKnife.reset in onDestroyView.
 */
package com.raltetor.hospital.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class UnitBaseFragment$$ViewInjector {
  /**
   * findRequiredView fails with an error that quotes the description string when an id is missing
   * from source, so every id listed here must exist in the inflated layout. A view of another
   * widget type fails at its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final UnitBaseFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unit_school_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_confirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_code, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_logo_right, "field 'ivLogoRight'");
    target.ivLogoRight = (ImageView) view;
    // One view serves both the ivLogo field and the click binding, so its description names both.
    view = finder.findRequiredView(source, R.id.iv_unit_school_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = (ImageView) view;
    // The listener captures target, which is why the parameter is final. It passes the clicked
    // view on so onViewClicked can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.unit_school_logo_up, "field 'tvLogo'");
    target.tvLogo = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_photo_right, "field 'ivPhotoRight'");
    target.ivPhotoRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_unit_school_photo, "field 'llPhoto'");
    target.llPhoto = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_unit_school_photo, "field 'tvPhoto'");
    target.tvPhoto = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_property, "field 'tvProperty'");
    target.tvProperty = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_belong, "field 'tvBelong'");
    target.tvBelong = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_mode, "field 'tvMode'");
    target.tvMode = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_contact, "field 'tvContact'");
    target.tvContact = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_school_email, "field 'tvEmail'");
    target.tvEmail = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_base_logo, "field 'rlLogo'");
    target.rlLogo = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_base_photo, "field 'rlPhoto'");
    target.rlPhoto = (RelativeLayout) view;
  }

  /**
   * Must null the same fields that inject sets. A field left out here would keep a reference to a
   * destroyed view after the fragment's view is gone.
   */
  public static void reset(UnitBaseFragment target) {
    target.tvName = null;
    target.tvConfirm = null;
    target.tvCode = null;
    target.ivLogoRight = null;
    target.ivLogo = null;
    target.tvLogo = null;
    target.ivPhotoRight = null;
    target.llPhoto = null;
    target.tvPhoto = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvProperty = null;
    target.tvBelong = null;
    target.tvMode = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.rlLogo = null;
    target.rlPhoto = null;
  }
}
