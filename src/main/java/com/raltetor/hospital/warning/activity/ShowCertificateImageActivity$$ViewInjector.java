/*
 * Binds the title text view and the PhotoView of ShowCertificateImageActivity and sends clicks on
 * ll_back to its onViewClicked method. reset clears the two fields again. The fields stay null
 * until inject has run.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;
import com.raltetor.hospital.photoview.PhotoView;

public class ShowCertificateImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowCertificateImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.photo_view, "field 'mPhotoView'");
    target.mPhotoView = (PhotoView) view;
    // ll_back only gets a listener and no field, which matches the activity's @OnClick on
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ShowCertificateImageActivity target) {
    target.mTopTitle = null;
    target.mPhotoView = null;
  }
}
