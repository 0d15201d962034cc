/*
 * Binds each view field of CheckDetailActivity to its view in the inflated layout and wires the
 * six clickable views to the activity's single onClick handler. inject looks up each id through
 * the ButterKnife Finder, casts the result to the field's declared type and stores it on the
 * target. reset sets those same fields back to null. The two methods are a pair: a field added to
 * one must be added to the other. Every lookup is required, so the layout must contain every id
 * listed here, or binding stops at the first missing one.
 */
package com.raltetor.hospital.check.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.raltetor.hospital.R;
import com.raltetor.hospital.check.view.ExpandTextView;
import com.raltetor.hospital.check.view.TFPicGroupView;

/**
 * Holds no state, only two static methods, so one class serves every instance of the activity.
 */
public class CheckDetailActivity$$ViewInjector {
    /**
     * target is final because the anonymous click listeners below capture it. source is the object
     * the Finder searches, so the same code works for whatever root the Finder is given. Lookups
     * run in field order, and the first id not found throws, with the field name from the
     * description string in the message. No field after that point is bound.
     */
    public static void inject(ButterKnife.Finder finder, final CheckDetailActivity target, Object source) {
        View view;
        // The third argument is only a label for the error message and takes no part in the
        // lookup. Each cast after a lookup throws ClassCastException if the layout declares a
        // different view class for that id; for example, if tv_left were an ImageView the cast to
        // TextView would fail.
        view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
        target.mTvLeft = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
        target.mLlLeft = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_cancel_select, "field 'mLlCancelSelect'");
        target.mLlCancelSelect = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
        target.mTopTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.rl_right_search, "field 'mRlRightSearch'");
        target.mRlRightSearch = (RelativeLayout) view;

        view = finder.findRequiredView(source, R.id.warning_right_tv, "field 'mWarningRightTv'");
        target.mWarningRightTv = (TextView) view;

        // The cast follows the field's declared type, not the id's spelling: warning_right_comp_ll
        // is bound as a RelativeLayout despite its suffix.
        view = finder.findRequiredView(source, R.id.warning_right_comp_ll, "field 'mWarningRightCompLl'");
        target.mWarningRightCompLl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.warning_right_iv, "field 'mWarningRightIv'");
        target.mWarningRightIv = (ImageView) view;

        view = finder.findRequiredView(source, R.id.warning_right_ll, "field 'mWarningRightLl'");
        target.mWarningRightLl = (RelativeLayout) view;

        view = finder.findRequiredView(source, R.id.check_title_tv, "field 'mCheckTitleTv'");
        target.mCheckTitleTv = (TextView) view;

        view = finder.findRequiredView(source, R.id.check_state_tv, "field 'mCheckStateTv'");
        target.mCheckStateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_batch_tv, "field 'mCheckBatchTv'");
        target.mCheckBatchTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_place_tv, "field 'mCheckPlaceTv'");
        target.mCheckPlaceTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.start_place, "field 'mStartPlace'");
        target.mStartPlace = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.check_s_time_tv, "field 'mCheckSTimeTv'");
        target.mCheckSTimeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
        target.mStartTime = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.check_e_time_tv, "field 'mCheckETimeTv'");
        target.mCheckETimeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
        target.mEndTime = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.point_right_01, "field 'mPointRight01'");
        target.mPointRight01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_tmapview, "field 'mCheckTmapview'");
        // The map view is bound like any other field. The activity itself forwards onResume,
        // onPause and onDestroy to it, and reset only drops the reference.
        target.mCheckTmapview = (TextureMapView) view;
        view = finder.findRequiredView(source, R.id.point_02, "field 'mPoint02'");
        target.mPoint02 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.point_right_02, "field 'mPointRight02'");
        target.mPointRight02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tfpic_group, "field 'mTFPicGroupView'");
        // Both picture groups share one view class and differ only by id. Swapping these two ids
        // would swap which pictures are sent as urls and which as urls2 when the activity submits.
        target.mTFPicGroupView = (TFPicGroupView) view;
        view = finder.findRequiredView(source, R.id.tfpic_group2, "field 'mTFPicGroupView2'");
        target.mTFPicGroupView2 = (TFPicGroupView) view;
        view = finder.findRequiredView(source, R.id.point_03, "field 'mPoint03'");
        target.mPoint03 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.point_right_03, "field 'mPointRight03'");
        target.mPointRight03 = (TextView) view;

        view = finder.findRequiredView(source, R.id.pic_ll, "field 'mPicLl'");
        target.mPicLl = (LinearLayout) view;


        view = finder.findRequiredView(source, R.id.delivery_iv, "field 'mDeliveryIv'");
        target.mDeliveryIv = (ImageView) view;

        view = finder.findRequiredView(source, R.id.supply_tv, "field 'mSupplyTv'");
        target.mSupplyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.supply_ll, "field 'mSupplyLl'");
        target.mSupplyLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.car_tv, "field 'mCarTv'");
        target.mCarTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.car_ll, "field 'mCarLl'");
        target.mCarLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.driver_tv, "field 'mDriverTv'");
        target.mDriverTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.driver_ll, "field 'mDriverLl'");
        target.mDriverLl = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.direct_visib_ll, "field 'mDirectVisibLl'");
        target.mDirectVisibLl = (LinearLayout) view;
        // Same lookup and cast, written as one statement. The local view is not reassigned here,
        // so it still refers to direct_visib_ll afterwards.
        target.mMapAreaLl = (LinearLayout) finder.findRequiredView(source, R.id.map_area_ll, "field 'mMapAreaLl'");

        view = finder.findRequiredView(source, R.id.complete_rl, "field 'mCompleteRl'");
        target.mCompleteRl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.point_04, "field 'mPoint04'");
        target.mPoint04 = (ImageView) view;
        target.mPointRight04 = (TextView) finder.findRequiredView(source, R.id.point_right_04, "field 'mPointRight04'");
        target.mCompleteLl = (LinearLayout) finder.findRequiredView(source, R.id.complete_ll, "field 'mCompleteLl'");
        target.mShowUpTv = (TextView) finder.findRequiredView(source, R.id.show_up_tv, "field 'mShowUpTv'");
        target.mContentTitle = (TextView) finder.findRequiredView(source, R.id.content_title_tv, "field 'mContentTitle'");
        target.mContent = (TextView) finder.findRequiredView(source, R.id.content_textview, "field 'mContent'");
        // The description names both a field and a method because this view is stored on mMenuLl
        // and also gets a click listener.
        view = finder.findRequiredView(source, R.id.menu_detail_ll, "field 'mMenuLl' and method 'onClick'");
        target.mMenuLl = (LinearLayout) view;

        // Every listener only forwards the clicked view to target.onClick, which tells the sources
        // apart by view id. A new clickable id therefore also needs a case in that switch, or its
        // clicks are silently ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mExplainLl = (LinearLayout) finder.findRequiredView(source, R.id.explain_ll, "field 'mExplainLl'");
        target.mExpandTextView = (ExpandTextView) finder.findRequiredView(source, R.id.expand_tv, "field 'mExpandTextView'");
        target.mCheckDeliverydateTv = (TextView) finder.findRequiredView(source, R.id.check_deliverydate_tv, "field 'mCheckDeliverydateTv'");
        target.mNoTrackTv = (TextView) finder.findRequiredView(source, R.id.no_track_tv, "field 'mNoTrackTv'");
        // m_view is stored as a plain View, so no cast is needed. The activity later turns its
        // clickability on or off depending on whether a route can be drawn.
        view = finder.findRequiredView(source, R.id.m_view, "field 'mMView' and method 'onClick'");
        target.mMView = view;

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.check_bt, "field 'mCheckBt' and method 'onClick'");
        target.mCheckBt = (Button) view;

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_bt, "field 'mEditBt' and method 'onClick'");
        target.mEditBt = (Button) view;

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.up_images_bt, "field 'mUpImagesBt' and method 'onClick'");
        target.mUpImagesBt = (Button) view;

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });


        // ll_back gets a click listener but no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fields in the same order inject fills them. Click listeners already set on the
     * views stay in place. Activity code that dereferences these fields after reset throws
     * NullPointerException.
     */
    public static void reset(CheckDetailActivity target) {
        target.mTvLeft = null;
        target.mLlLeft = null;
        target.mLlCancelSelect = null;

        target.mTopTitle = null;

        target.mRlRightSearch = null;


        target.mWarningRightTv = null;

        target.mWarningRightCompLl = null;
        target.mWarningRightIv = null;

        target.mWarningRightLl = null;

        target.mCheckTitleTv = null;

        target.mCheckStateTv = null;
        target.mCheckBatchTv = null;
        target.mCheckPlaceTv = null;
        target.mStartPlace = null;
        target.mCheckSTimeTv = null;
        target.mStartTime = null;
        target.mCheckETimeTv = null;
        target.mEndTime = null;

        target.mPointRight01 = null;
        target.mCheckTmapview = null;
        target.mPoint02 = null;
        target.mPointRight02 = null;
        target.mTFPicGroupView = null;
        target.mTFPicGroupView2 = null;
        target.mPoint03 = null;
        target.mPointRight03 = null;

        target.mPicLl = null;


        target.mDeliveryIv = null;

        target.mSupplyTv = null;
        target.mSupplyLl = null;
        target.mCarTv = null;
        target.mCarLl = null;
        target.mDriverTv = null;
        target.mDriverLl = null;

        target.mDirectVisibLl = null;
        target.mMapAreaLl = null;

        target.mCompleteRl = null;
        target.mPoint04 = null;
        target.mPointRight04 = null;
        target.mCompleteLl = null;
        target.mShowUpTv = null;
        target.mContentTitle = null;
        target.mContent = null;
        target.mMenuLl = null;
        target.mExplainLl = null;
        target.mExpandTextView = null;
        target.mCheckDeliverydateTv = null;
        target.mNoTrackTv = null;
        target.mMView = null;
        target.mCheckBt = null;
        target.mEditBt = null;
        target.mUpImagesBt = null;
    }
}
