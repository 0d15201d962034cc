/*
 * Binds BatchActivity's view fields to views in its inflated layout and wires the tab and
 * back-button clicks. inject looks up each ID through the finder and casts the view to the field's
 * type. For the four clickable views it also attaches a listener that forwards the click to the
 * activity's single onClick, which branches on the view ID. reset clears the same six fields so
 * the activity stops holding the views.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class BatchActivity$$ViewInjector {  
    /**
     * target is final because the anonymous listeners capture it; source is whatever the finder
     * searches, such as the activity itself.
     */
    public static void inject(ButterKnife.Finder finder, final BatchActivity target, Object source) {  
        View view;  
        // findRequiredView fails with the quoted description in its message when the ID is absent
        // from the layout, so a renamed ID breaks at injection time rather than causing a later
        // null.
        view = finder.findRequiredView(source, R.id.iv_batch_back, "field 'ivBack' and method 'onClick'");  
        target.ivBack = (ImageView) view;  
        view.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {  
                target.onClick(v);  
  
            }  
        });  
        view = finder.findRequiredView(source, R.id.tv_batch_detail, "field 'tvDetail' and method 'onClick'");  
        target.tvDetail = (TextView) view;  
        view.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {  
                target.onClick(v);  
  
            }  
        });  
        view = finder.findRequiredView(source, R.id.tv_batch_location, "field 'tvLocation' and method 'onClick'");  
        target.tvLocation = (TextView) view;  
        view.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {  
                target.onClick(v);  
  
            }  
        });  
        view = finder.findRequiredView(source, R.id.tv_batch_inspection, "field 'tvInspection' and method 'onClick'");  
        target.tvInspection = (TextView) view;  
        view.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {  
                target.onClick(v);  
  
            }  
        });  
        // The container row and the fragment host only need their fields; neither gets a listener.
        view = finder.findRequiredView(source, R.id.ll_batch_detail, "field 'llDetail'");  
        target.llDetail = (LinearLayout) view;  
        view = finder.findRequiredView(source, R.id.fl_batch, "field 'flBatch'");  
        target.flBatch = (FrameLayout) view;  
 }  
                  
                  
                  
  public static void reset(BatchActivity target) {  
        target.ivBack = null;  
        target.tvDetail = null;  
        target.tvLocation = null;  
        target.tvInspection = null;  
        target.llDetail = null;  
        target.flBatch = null;  
        }
}
