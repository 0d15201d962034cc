/*
 * Binds the kitchen-record screen's views to the fields of AddKitchenActivity and wires up their
 * clicks. inject looks up each view by resource id in the given source, casts it to the field's
 * type and stores it. Five of these views also get a listener that passes the click to the
 * activity's single onViewClicked method, which tells them apart by view id. reset drops the
 * stored references again.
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
public class AddKitchenActivity$$ViewInjector {
  /**
   * Each description names the field, and the method where one is bound, so the error raised by
   * findRequiredView for a missing view says what was being bound; a layout without any of these
   * ids fails here rather than later with a null field.
   */
  public static void inject(ButterKnife.Finder finder, final AddKitchenActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source,  R.id.iv_common_title,"field 'ivCommonTitle' and method 'onViewClicked'");
    target.ivCommonTitle = (ImageView) view;
    // The listener captures the final target, so every click is handled by this same activity
    // instance.
    view.setOnClickListener(new View.OnClickListener(){
        @Override public void onClick( View p0 ) {
          target.onViewClicked(p0);
        }
      }
    );

    view = finder.findRequiredView(source,  R.id.tv_common_title,"field 'tvCommonTitle'");
    target.tvCommonTitle = (TextView) view;

    view = finder.findRequiredView(source,  R.id.tv_add_date,"field 'tvAddDate' and method 'onViewClicked'");
    target.tvAddDate = (TextView) view;
    view.setOnClickListener(new View.OnClickListener(){
        @Override public void onClick( View p0 ) {
          target.onViewClicked(p0);
        }
      }
    );

    view = finder.findRequiredView(source,  R.id.tv_add_unit,"field 'tvAddUnit' and method 'onViewClicked'");
    target.tvAddUnit = (TextView) view;
    view.setOnClickListener(new View.OnClickListener(){
        @Override public void onClick( View p0 ) {
          target.onViewClicked(p0);
        }
      }
    );

    view = finder.findRequiredView(source,  R.id.iv_add_unit,"field 'ivAddUnit' and method 'onViewClicked'");
    target.ivAddUnit = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener(){
        @Override public void onClick( View p0 ) {
          target.onViewClicked(p0);
        }
      }
    );

    // The two inputs, the arrow image and the title text get no listener; the activity only reads
    // them or changes their visibility.
    view = finder.findRequiredView(source,  R.id.et_add_kitchen_quality,"field 'etQuality'");
    target.etQuality = (EditText) view;

    view = finder.findRequiredView(source,  R.id.et_add_kitchen_person,"field 'etPerson'");
    target.etPerson = (EditText) view;

    view = finder.findRequiredView(source,  R.id.unit_right,"field 'ivRight'");
    target.ivRight = (ImageView) view;

    view = finder.findRequiredView(source,  R.id.bt_kitchen_save,"field 'btSave' and method 'onViewClicked'");
    target.btSave = (Button) view;
    view.setOnClickListener(new View.OnClickListener(){
        @Override public void onClick( View p0 ) {
          target.onViewClicked(p0);
        }
      }
    );

    view = finder.findRequiredView(source,  R.id.wpgv,"field 'mWastePicGroupView'");
    target.mWastePicGroupView = (WastePicGroupView) view;

  }


  /**
   * Nulls every field that inject set so the activity stops referring to the views; the click
   * listeners stay on the views.
   */
  public static void reset(AddKitchenActivity target) {
    target.ivCommonTitle = null;
    target.tvCommonTitle = null;
    target.tvAddDate = null;
    target.tvAddUnit = null;
    target.ivAddUnit = null;
    target.etQuality = null;
    target.etPerson = null;
    target.ivRight = null;
    target.btSave = null;
    target.mWastePicGroupView = null;
  }
}
