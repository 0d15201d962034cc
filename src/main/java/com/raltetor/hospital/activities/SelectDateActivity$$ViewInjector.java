/*
 * Connects SelectDateActivity's view fields to the views of its layout and sends their clicks back
 * to the activity. For each id, inject asks the finder for the view inside source, casts it to the
 * field's declared type and stores it on target. For ten of the thirteen views it also attaches a
 * listener that forwards the click to target.onClick. reset nulls all thirteen fields again.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class SelectDateActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is missing from source, and the quoted description names
   * the field and method involved. The cast after each lookup throws ClassCastException if the
   * layout puts a different widget type under that id, so the layout and the field types must
   * change together.
   */
  public static void inject(ButterKnife.Finder finder, final SelectDateActivity target, Object source) {
    View view;
    // Every listener captures the final target and passes it the clicked view, so target.onClick
    // tells views apart by getId(); a newly bound clickable view needs a case there too.
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // textCenter, linear and dataLinear get no listener because their ids are not in the
    // activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
    target.textCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'onClick'");
    target.startDate = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onClick'");
    target.endDate = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_YYMM, "field 'mainYYMM' and method 'onClick'");
    target.mainYYMM = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_month_left, "field 'ivMonthLeft' and method 'onClick'");
    target.ivMonthLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_month_right, "field 'ivMonthRight' and method 'onClick'");
    target.ivMonthRight = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This plain click listener is separate from date taps, which reach the activity through the
    // calendar's own date listener installed in setHeaderClick.
    view = finder.findRequiredView(source, R.id.calendar_shcool, "field 'calendarShcool' and method 'onClick'");
    target.calendarShcool = (ExpCalendarView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.data_linear, "field 'dataLinear'");
    target.dataLinear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sure_bg, "field 'sureBg' and method 'onClick'");
    target.sureBg = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sure_black_bg, "field 'sureBlackBg' and method 'onClick'");
    target.sureBlackBg = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every injected field so the activity no longer references the views; listeners already
   * attached to those views are not removed here.
   */
  public static void reset(SelectDateActivity target) {
    target.imageLeft = null;
    target.textCenter = null;
    target.rightText = null;
    target.startDate = null;
    target.linear = null;
    target.endDate = null;
    target.mainYYMM = null;
    target.ivMonthLeft = null;
    target.ivMonthRight = null;
    target.calendarShcool = null;
    target.dataLinear = null;
    target.sureBg = null;
    target.sureBlackBg = null;
  }
}
