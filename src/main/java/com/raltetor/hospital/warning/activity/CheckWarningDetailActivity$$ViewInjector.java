/*
 * Binds the detail screen's views to fields of CheckWarningDetailActivity, wires its two clickable
 * views, and can clear those fields again. inject looks up each id through the ButterKnife finder
 * in the given source, casts the result to the field's declared type and stores it on the target.
 * ll_back and warn_bt also get click listeners that forward to the activity's single onClick
 * handler. reset sets the same fields back to null so the activity no longer holds the views.
 * inject needs the layout holding these ids to exist already, because every lookup is required.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

/**
 * Has only static methods and keeps no state of its own. ButterKnife locates it by its name when
 * the activity calls ButterKnife.inject(this).
 */
public class CheckWarningDetailActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, so a missing id makes the whole injection fail instead
     * of leaving a null field. The quoted text names the field, and the method where there is one,
     * in that failure. Casts follow the field types, so changing a view's class in the layout
     * without changing the field raises a ClassCastException here.
     */
    public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.warning.activity.CheckWarningDetailActivity target, Object source) {
        // Reused for every lookup. Only the two listener-bearing lookups use it again after the
        // field assignment.
        View view;
        view = finder.findRequiredView(source, R.id.item_record_ll, "field 'mItemRecordLl'");
        target.mItemRecordLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.item_check_detail_ll, "field 'mItemCheckDetailLl'");
        target.mItemCheckDetailLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.warn_rec_ll, "field 'mWarnRecLl'");
        target.mWarnRecLl = (LinearLayout) view;
        // ll_back is both stored and made clickable. Its listener is attached to the same
        // looked-up view right after the field is set.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
        target.mLlBack = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // Forwards the clicked view itself, so onClick can tell ll_back from
                        // warn_bt by its id.
                        target.onClick(p0);
                    }
                }
        );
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
        // warning_right_comp_ll is cast to RelativeLayout despite the Ll suffix. The cast follows
        // the field's type, not the id's name.
        view = finder.findRequiredView(source, R.id.warning_right_comp_ll, "field 'mWarningRightCompLl'");
        target.mWarningRightCompLl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.warning_right_iv, "field 'mWarningRightIv'");
        target.mWarningRightIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.warning_right_ll, "field 'mWarningRightLl'");
        target.mWarningRightLl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.warn_tx_tv, "field 'mWarnTxTv'");
        target.mWarnTxTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.warning_right_Rl, "field 'mWarningRightRl'");
        target.mWarningRightRl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.batch_tv, "field 'mBatchTv'");
        target.mBatchTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.warn_date_tv, "field 'mWarnDateTv'");
        target.mWarnDateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.delivery_date_tv, "field 'mDeliveryDateTv'");
        target.mDeliveryDateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.delivery_type_tv, "field 'mDeliveryTypeTv'");
        target.mDeliveryTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.driver_info_tv, "field 'mDriverInfoTv'");
        target.mDriverInfoTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.car_info_ll, "field 'mCarInfoLl'");
        target.mCarInfoLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.contact_tv, "field 'mContactTv'");
        target.mContactTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.contact_ll, "field 'mContactLl'");
        target.mContactLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.county_tv, "field 'mCountyTv'");
        target.mCountyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.pro_name_tv, "field 'mProNameTv'");
        target.mProNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_date_tv, "field 'mCheckDateTv'");
        target.mCheckDateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.explain_tv, "field 'mExplainTv'");
        target.mExplainTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.state_tv, "field 'mStateTv'");
        target.mStateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_detail_ll, "field 'mCheckDetailLl'");
        target.mCheckDetailLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.warning_counts, "field 'mWarningCounts'");
        target.mWarningCounts = (TextView) view;
        view = finder.findRequiredView(source, R.id.warn_record_ll, "field 'mWarnRecordLl'");
        target.mWarnRecordLl = (LinearLayout) view;
        // warn_bt is the second and last view given a listener. already_warning_bt below is bound
        // as a field only, so no handler here receives its taps.
        view = finder.findRequiredView(source, R.id.warn_bt, "field 'mWarnBt' and method 'onClick'");
        target.mWarnBt = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.already_warning_bt, "field 'mAlreadyWarningBt'");
        target.mAlreadyWarningBt = (Button) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = (LinearLayout) view;
    }

    /**
     * Nulls exactly the fields that inject assigned, in the same order. It does not remove the
     * click listeners set on ll_back and warn_bt, so those views still reach the target through
     * their listeners.
     */
    public static void reset(com.raltetor.hospital.warning.activity.CheckWarningDetailActivity target) {
        target.mItemRecordLl = null;
        target.mItemCheckDetailLl = null;
        target.mWarnRecLl = null;
        target.mLlBack = null;
        target.mTvLeft = null;
        target.mLlLeft = null;
        target.mLlCancelSelect = null;
        target.mTopTitle = null;
        target.mRlRightSearch = null;
        target.mWarningRightTv = null;
        target.mWarningRightCompLl = null;
        target.mWarningRightIv = null;
        target.mWarningRightLl = null;
        target.mWarnTxTv = null;
        target.mWarningRightRl = null;
        target.mBatchTv = null;
        target.mWarnDateTv = null;
        target.mDeliveryDateTv = null;
        target.mDeliveryTypeTv = null;
        target.mDriverInfoTv = null;
        target.mCarInfoLl = null;
        target.mContactTv = null;
        target.mContactLl = null;
        target.mCountyTv = null;
        target.mProNameTv = null;
        target.mCheckDateTv = null;
        target.mExplainTv = null;
        target.mStateTv = null;
        target.mCheckDetailLl = null;
        target.mWarningCounts = null;
        target.mWarnRecordLl = null;
        target.mWarnBt = null;
        target.mAlreadyWarningBt = null;
        target.mLl = null;
    }
}
