/*
 * Shows warning entries in a RecyclerView with two modes, set by changeView. In browse mode,
 * tapping a row opens ProtectWarningDetailActivity with that row's ids. In select mode, tapping a
 * row toggles its select flag and tells the hosting ProtectWarningSecondActivity whether the
 * bottom action is enabled and whether every row is selected. setDate supplies the list, clickAll
 * sets every row at once, and getReadTags/getSchoolIds join the selected rows' ids with commas.
 * The host activity is captured only when the first view holder is created, so clickAll and the
 * host update in setDate do nothing before then.
 */
package com.raltetor.hospital.warning.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.warning.activity.ProtectWarningDetailActivity;
import com.raltetor.hospital.warning.activity.ProtectWarningSecondActivity;
import com.raltetor.hospital.warning.bean.ProtectSecondInfo;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class ProtectWarningSecondAdapter extends VBaseRecylerAdapter<ProtectWarningSecondAdapter.ViewHolder> {
    /**
     * Taken from the parent's context in onCreateDataViewHolder, so it is null until the first row
     * view exists; the cast throws ClassCastException if the list is hosted by any other activity.
     */
    private ProtectWarningSecondActivity mContext;
    /**
     * True in select mode; onBindDataViewHolder uses it to decide whether a tap toggles selection
     * or opens the detail screen.
     */
    private boolean isSelect = false;
    /**
     * setDate replaces this by reference, so the caller's list object is the one read here; each
     * bean's select flag is the only selection state kept.
     */
    private List<ProtectSecondInfo.DataBean> mDateList = new ArrayList<>();
    /**
     * Both id strings are rebuilt from empty on every call of their getter, so these fields only
     * hold the last result.
     */
    private String mTags;
    private String mSchoolIds;
    /**
     * Read from preference "userType", with -1 when absent; the value 1 switches rows to the
     * supplier layout when they are bound.
     */
    private int sourceType;
    private int canteenMode;

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        mContext = (ProtectWarningSecondActivity) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sec_protect, parent, false);
        // Reread each time a holder is created, so the field holds the preference value from the
        // latest holder creation.
        sourceType = (int) VPreferenceUtils.get(mContext, "userType", -1);
        canteenMode = (int) VPreferenceUtils.get(mContext, "canteenMode", -1);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(final ViewHolder holder, int position) {
        final ProtectSecondInfo.DataBean bean = mDateList.get(position);
        if (isSelect) {
            //显示选择的箭头
            holder.mSelectIv.setVisibility(View.VISIBLE);
            //判断选择的是否有效
            holder.mSelectIv.setImageResource(bean.getSelect() ? R.mipmap.select1 : R.mipmap.not_select1);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assume all rows are selected and the bottom action is off, then let the loop
                    // correct both: any selected row turns the bottom action on, and any
                    // unselected row clears select-all. With three rows where only row 1 is
                    // selected, the loop ends with the bottom action on and select-all false.
                    bean.setSelect(!bean.getSelect());
                    mContext.isSelectAll(true);
                    mContext.setBottomClick(false);
                    holder.mSelectIv.setImageResource(bean.getSelect() ? R.mipmap.select1 : R.mipmap.not_select1);
                    for (int i = 0; i < mDateList.size(); i++) {
                        if (mDateList.get(i).getSelect()) {
                            mContext.setBottomClick(true);
                        } else {
                            mContext.isSelectAll(false);
                        }
                    }

                }
            });
            // Binding also reports this row's state, so rows scrolling into view can turn the
            // bottom action on or clear select-all, but binding never turns select-all back on or
            // the bottom action off.
            if (bean.getSelect()) {
                mContext.setBottomClick(true);
            } else {
                mContext.isSelectAll(false);
            }

        } else {
            holder.mSelectIv.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the row's warnMasterId, sourceId, schoolId and
                    // schoolName as extras.
                    Intent intent = new Intent(mContext, ProtectWarningDetailActivity.class);
                    intent.putExtra("warnMasterId", bean.getWarnMasterId());
                    intent.putExtra("sourceId", bean.getSourceId());
                    intent.putExtra("schoolId", bean.getSchoolId());
                    intent.putExtra("schoolName", bean.getSchoolName());
                    mContext.startActivity(intent);
                }
            });
        }
        //未读标记
        holder.mPointIv.setVisibility(bean.getReadStat() == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.mProjectTv.setText("项目点：" + bean.getSchoolName());
        //判断没有处理、已处理未标记、已标记
        switch (bean.getWarnStat()) {
            case 1:
                holder.mStateIv.setImageResource(R.mipmap.waring_ing);//没有处理
                break;
            case 2:
                holder.mStateIv.setImageDrawable(null);
                break;
            case 3:
                holder.mStateIv.setImageDrawable(null);
                break;
            case 4://已处理已标记
                holder.mStateIv.setImageResource(R.mipmap.warning_onclear);//已标记
                break;
        }
        // For sourceType 1 the project row is hidden, and the school name is relabeled and shown
        // smaller in gray.
        if (sourceType == 1) {
            //供应商隐藏项目点和企业
            holder.mProLl.setVisibility(View.GONE);
            //生成触发警示单位
            holder.mProjectTv.setText("触发警示单位：" + bean.getSchoolName());
            holder.mProjectTv.setTextSize(12);
            holder.mProjectTv.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));

        }
        holder.mUnitTv.setText(bean.getSupplierName());
        //数据显示
        holder.mRawTv.setText(bean.getMaterialName());
        // Only the day part of warnDate is shown, so the time of day is dropped.
        holder.mTimeTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd", bean.getWarnDate()));
        holder.itemView.setTag(position);

    }

    //筛选的样式
    public void changeView(boolean isCheck) {
        // Switching modes in either direction clears every row's select flag before rebinding, so
        // each new selection starts empty.
        isSelect = isCheck;
        for (int i = 0; i < mDateList.size(); i++) {//这里重置
            mDateList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }


    @Override
    protected int getItemCountNum() {
        return mDateList.size();
    }

    /**
     * Returns the warnMasterIds of selected items, joined by commas, and an empty string when none
     * are selected. Selecting items 0 and 2 of 3 gives "a,c", and selecting items 0 and 1 gives
     * "a,b".
     */
    public String getReadTags() {
        mTags = "";
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).getSelect()) {
                if (mTags.length() > 0) {
                    mTags += ",";
                }
                mTags += mDateList.get(i).getWarnMasterId();
            }
        }
        return mTags;
    }

    /**
     * Joins ids the same way as getReadTags, in the same row order, so the nth id here belongs to
     * the same row as the nth warnMasterId there; a school on two selected rows is listed twice.
     */
    public String getSchoolIds() {
        mSchoolIds = "";
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).getSelect()) {
                if (mSchoolIds.length() > 0) {
                    mSchoolIds += ",";
                }
                mSchoolIds += mDateList.get(i).getSchoolId();
            }
        }
        return mSchoolIds;
    }

    /**
     * Sets or clears every row's select flag and turns the bottom action on or off to match; with
     * an empty list, or before any holder exists, it returns without telling the host.
     */
    public void clickAll(boolean isSelectAll) {
        if (mDateList.size() != 0 && mContext != null) {
            mContext.setBottomClick(isSelectAll);
            for (int i = 0; i < mDateList.size(); i++) {
                mDateList.get(i).setSelect(isSelectAll);
            }
            notifyDataSetChanged();
        }

    }

    public void setDate(List<ProtectSecondInfo.DataBean> dataSecond, boolean ischange) {
        // When ischange is true in select mode, the bottom action is turned off first; rebinding
        // the new beans turns it back on if a bound row is selected.
        if (ischange && isSelect && mContext != null) {
            mContext.setBottomClick(false);
        }
        this.mDateList = dataSecond;
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's child views once, so rebinding a recycled row skips the layout search.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mSelectIv;
        private final ImageView mPointIv;
        private final TextView mProjectTv;
        private final ImageView mStateIv;
        private final TextView mUnitTv;
        private final TextView mRawTv;
        private final TextView mTimeTv;
        private final LinearLayout mProLl;

        public ViewHolder(View view) {
            super(view);
            // Each cast assumes item_sec_protect uses that view type for that id; a mismatch
            // throws ClassCastException here.
            mSelectIv = (ImageView) view.findViewById(R.id.protect_left_select_iv);
            mPointIv = (ImageView) view.findViewById(R.id.protect_point_iv);
            mProjectTv = (TextView) view.findViewById(R.id.protect_project_tv);
            mStateIv = (ImageView) view.findViewById(R.id.protect_state_iv);
            mUnitTv = (TextView) view.findViewById(R.id.protect_unit_tv);
            mRawTv = (TextView) view.findViewById(R.id.protect_raw_tv);
            mTimeTv = (TextView) view.findViewById(R.id.project_time_tv);
            mProLl = (LinearLayout) view.findViewById(R.id.pro_ll);
        }
    }

}
