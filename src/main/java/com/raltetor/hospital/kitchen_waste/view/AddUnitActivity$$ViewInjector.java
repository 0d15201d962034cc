/*
 * Binds the views of AddUnitActivity's layout to its fields and wires up clicks. inject looks up
 * each id in source through the finder, casts the view to the field's widget type and stores it on
 * target. reset clears those same fields again. The back icon and the save button both forward
 * their clicks to target.onViewClicked, which tells them apart by view id.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

@SuppressWarnings("unused")
public class AddUnitActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddUnitActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field
    // and method for that error message.
    view = finder.findRequiredView(source,  R.id.iv_common_title,"field 'ivCommonTitle' and method 'onViewClicked'");
    target.ivCommonTitle = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener(){
        @Override public void onClick( View p0 ) {
          target.onViewClicked(p0);
        }
      }
    );

    view = finder.findRequiredView(source,  R.id.tv_common_title,"field 'tvCommonTitle'");
    target.tvCommonTitle = (TextView) view;

    view = finder.findRequiredView(source,  R.id.et_add_unit_name,"field 'etName'");
    target.etName = (EditText) view;

    view = finder.findRequiredView(source,  R.id.et_add_unit_contact,"field 'etContact'");
    target.etContact = (EditText) view;

    view = finder.findRequiredView(source,  R.id.et_add_unit_phone,"field 'etPhone'");
    target.etPhone = (EditText) view;

    view = finder.findRequiredView(source,  R.id.et_add_unit_address,"field 'etAddress'");
    target.etAddress = (EditText) view;

    view = finder.findRequiredView(source,  R.id.bt_unit_save,"field 'btSave' and method 'onViewClicked'");
    target.btSave = (Button) view;
    view.setOnClickListener(new View.OnClickListener(){
        @Override public void onClick( View p0 ) {
          target.onViewClicked(p0);
        }
      }
    );
  }

  /**
   * Nulls every bound view so target no longer holds references to the old layout.
   */
  public static void reset(AddUnitActivity target) {
    target.ivCommonTitle = null;
    target.tvCommonTitle = null;
    target.etName = null;
    target.etContact = null;
    target.etPhone = null;
    target.etAddress = null;
    target.btSave = null;
  }
}
