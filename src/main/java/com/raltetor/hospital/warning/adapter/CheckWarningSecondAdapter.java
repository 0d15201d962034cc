/*
 * Shows check warnings in a RecyclerView hosted by CheckWarningSecondActivity, in a browse mode
 * that opens CheckWarningDetailActivity or a select mode turned on by changeView. In select mode,
 * taps flip a select flag kept on each bean. clickAll, setDate and changeView change that shared
 * selection, and getReadTags and getSchoolIds turn it into comma-joined strings for the host. The
 * host is cast from the parent view's context when holders are created, so it is null before the
 * first row is built.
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
import com.raltetor.hospital.warning.activity.CheckWarningDetailActivity;
import com.raltetor.hospital.warning.activity.CheckWarningSecondActivity;
import com.raltetor.hospital.warning.bean.CheckSecondInfo;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class CheckWarningSecondAdapter extends VBaseRecylerAdapter<CheckWarningSecondAdapter.ViewHolder> {

    /**
     * True in select mode; false by default, so taps open the detail screen.
     */
    private boolean isSelect = false;
    private List<CheckSecondInfo.DataBean> mDateList = new ArrayList<>();
    /**
     * Assigned by cast in onCreateDataViewHolder, so the list must be hosted by
     * CheckWarningSecondActivity or the cast throws.
     */
    private CheckWarningSecondActivity mContext;
    private int sourceType;
    /**
     * Scratch buffers rebuilt on every getReadTags or getSchoolIds call.
     */
    private String mTags;
    private String mSchoolIds;
    private int canteenMode;

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        mContext = (CheckWarningSecondActivity) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sec_check, parent, false);
        sourceType = (int) VPreferenceUtils.get(mContext, "userType", -1);
        canteenMode = (int) VPreferenceUtils.get(mContext, "canteenMode", -1);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(final CheckWarningSecondAdapter.ViewHolder holder, int position) {
        final CheckSecondInfo.DataBean bean = mDateList.get(position);
        // Select mode: the left icon shows the bean's flag and the row becomes a toggle.
        if (isSelect) {
            holder.mSelectIv.setVisibility(View.VISIBLE);
            holder.mSelectIv.setImageResource(bean.getSelect() ? R.mipmap.select1 : R.mipmap.not_select1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After flipping the flag, the host is reset to select-all on and bottom
                    // button off. The loop then clears select-all for any unselected bean and
                    // enables the bottom button for any selected one. For beans [false, true,
                    // true], select-all ends false and the bottom button on.
                    bean.setSelect(!bean.getSelect());
                    mContext.isSelectAll(true);
                    mContext.setBottomClick(false);
                    holder.mSelectIv.setImageResource(bean.getSelect() ? R.mipmap.select1 : R.mipmap.not_select1);
                    for (int i = 0; i < mDateList.size(); i++) {
                        if (!mDateList.get(i).getSelect()) {
                            mContext.isSelectAll(false);

                        } else {
                            mContext.setBottomClick(true);

                        }
                    }
                }
            });
            // Each bind also reports this row to the host, so an unselected row coming into view
            // turns select-all off.
            if (!bean.getSelect()) {
                mContext.isSelectAll(false);
            } else {
                mContext.setBottomClick(true);
            }
        } else {
            // Browse mode: a tap passes warnMasterId, schoolId and the supplier name (as "name")
            // to the detail screen.
            holder.mSelectIv.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, CheckWarningDetailActivity.class)
                            .putExtra("warnMasterId", bean.getWarnMasterId())
                            .putExtra("schoolId", bean.getSchoolId())
                            .putExtra("name", bean.getSupplierName()));
                }
            });
        }
        // The unread dot is visible only when readStat is 0; INVISIBLE keeps its space in the
        // layout.
        holder.mPointIv.setVisibility(bean.getReadStat() == 0 ? View.VISIBLE : View.INVISIBLE);
        // Only states 1 and 4 set an icon. Any other state clears the image.
        switch (bean.getWarnStat()) {
            case 1://待检查
                holder.mStateIv.setImageResource(R.mipmap.waring_ing);
                break;
            case 4://不需要检查
                holder.mStateIv.setImageResource(R.mipmap.warning_onclear);
                break;
            default:
                holder.mStateIv.setImageDrawable(null);
                break;

        }
        holder.mUnitTv.setText(bean.getSupplierName());
        // warnDate is rendered with the yyyy-MM-dd pattern, so any time of day is dropped.
        holder.mTimeTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd", bean.getWarnDate()));
        // Stores the adapter position on the row view as its tag.
        holder.itemView.setTag(position);
    }

    /**
     * Clears every bean's flag whichever way the mode is switched, then redraws all rows in the
     * new mode.
     */
    public void changeView(boolean isSelect) {
        this.isSelect = isSelect; //false不需要选择
        for (int i = 0; i < mDateList.size(); i++) {
            mDateList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getItemCountNum() {
        return mDateList.size();
    }

    /**
     * Joins the warnMasterId of each selected bean, adding a comma only once text exists. For
     * example, selected 3 and 5 give "3,5", and no selection gives an empty string.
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
     * Same join over schoolId, in the same order as getReadTags.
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
     * It does nothing on an empty list or before a holder has set the host. Otherwise it sets
     * every flag to isAll, updates the bottom button and redraws.
     */
    public void clickAll(boolean isAll) {
        if (mDateList.size() == 0 || mContext == null) {
            return;
        }
        mContext.setBottomClick(isAll);
        for (int i = 0; i < mDateList.size(); i++) {
            mDateList.get(i).setSelect(isAll);
        }
        notifyDataSetChanged();
    }

    /**
     * A refresh in select mode disables the bottom button first. The caller's list object itself
     * becomes the data source.
     */
    public void setDate(List<CheckSecondInfo.DataBean> date, boolean isRefresh) {
        if (isRefresh) {
            if (isSelect && mContext != null) {
                mContext.setBottomClick(false);
            }
        }
        this.mDateList = date;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mSelectIv;
        private final ImageView mPointIv;
        private final ImageView mStateIv;
        private final TextView mUnitTv;
        private final TextView mTimeTv;
        private final LinearLayout mProLl;

        public ViewHolder(View view) {
            super(view);
            mSelectIv = (ImageView) view.findViewById(R.id.protect_left_select_iv);
            mPointIv = (ImageView) view.findViewById(R.id.protect_point_iv);
            mStateIv = (ImageView) view.findViewById(R.id.protect_state_iv);
            mUnitTv = (TextView) view.findViewById(R.id.protect_unit_tv);
            mTimeTv = (TextView) view.findViewById(R.id.project_time_tv);
            mProLl = (LinearLayout) view.findViewById(R.id.pro_ll);
        }
    }
}
