/*
 * Binds the views of CreateToastActivity into its fields and sends clicks on push, noticeMessage,
 * seeschool, imageLeft and rightText to the activity's onClick. reset clears those fields again.
 */
package com.raltetor.hospital.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class CreateToastActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order, and each one casts the found view to its field's type. A missing
   * id or a view of another type stops injection at that point, leaving the later fields unset.
   */
  public static void inject(final ButterKnife.Finder finder, final com.raltetor.hospital.activities.CreateToastActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_issue_title, "field 'etIssueTitle'");
    target.etIssueTitle = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.notice_message, "field 'noticeMessage' and method 'onClick'");
    target.noticeMessage = (android.widget.EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // gvPush gets only a field here, and its item click listener is attached by the activity after
    // a receiver result comes back.
    view = finder.findRequiredView(source, R.id.gv_push, "field 'gvPush'");
    target.gvPush = (android.widget.GridView) view;
    view = finder.findRequiredView(source, R.id.seeschool, "field 'seeschool' and method 'onClick'");
    target.seeschool = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // textCenter is bound without a listener, because the activity only sets its text.
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
    target.textCenter = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Nulls all eight fields and leaves the listeners installed on the views.
   */
  public static void reset(com.raltetor.hospital.activities.CreateToastActivity target) {
    target.etIssueTitle = null;
    target.push = null;
    target.noticeMessage = null;
    target.gvPush = null;
    target.seeschool = null;
    target.imageLeft = null;
    target.textCenter = null;
    target.rightText = null;
  }
}
