/*
 * Lists delivery warnings for DeliveryWarningSecondActivity, each row showing a supplier, project
 * point, district, warning name, count and creation date. It has a browse mode that opens
 * DeliveryWarningDetailActivity and a select mode, switched by changeView, where a select flag is
 * kept on each ResultsBean. clickAll, setDate and getReadTags all work on that flag. The row
 * layout changes with the userType preference, which is read when holders are created.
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
import com.raltetor.hospital.warning.activity.DeliveryWarningDetailActivity;
import com.raltetor.hospital.warning.activity.DeliveryWarningSecondActivity;
import com.raltetor.hospital.warning.bean.DeliverySecondListInfo;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class DeliveryWarningSecondAdapter extends VBaseRecylerAdapter<DeliveryWarningSecondAdapter.ViewHolder> {

    /**
     * True in select mode; rows open the detail screen while false.
     */
    private boolean isSelect = false;
    private List<DeliverySecondListInfo.DataBean.ResultsBean> mDateList = new ArrayList<>();
    /**
     * Cast from the RecyclerView's context when a holder is created, so it is null until then, and
     * the list must be hosted by DeliveryWarningSecondActivity.
     */
    private DeliveryWarningSecondActivity mContext;
    private String mTags;
    private final int UNREAD = 0x00;  //未读
    private final int READ = 0x01;  //已读
    /**
     * userType preference with a -1 default; binding only reacts to 0, 1 and 2.
     */
    private int sourceType;

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        mContext = (DeliveryWarningSecondActivity) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certifi_warning_all, parent, false);
        sourceType = (int) VPreferenceUtils.get(mContext, "userType", -1);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(final ViewHolder holder, int position) {
        final DeliverySecondListInfo.DataBean.ResultsBean bean = mDateList.get(position);
        // Select mode: the left icon reflects the bean's flag and the row becomes a toggle.
        if (isSelect) {
            holder.mLeftIv.setVisibility(View.VISIBLE);
            holder.mLeftIv.setImageResource(bean.getIsSelect() ? R.mipmap.select1 : R.mipmap.not_select1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the toggle, the host starts from select-all on and the bottom button
                    // off. The loop then turns select-all off for each unselected bean and the
                    // bottom button on for each selected one. With beans [true, true], both end
                    // on.
                    bean.setIsSelect(!bean.getIsSelect());
                    mContext.isSelectAll(true);
                    mContext.setBottomClick(false);
                    holder.mLeftIv.setImageResource(bean.getIsSelect() ? R.mipmap.select1 : R.mipmap.not_select1);
                    mContext.setBottomClick(false);
                    for (int i = 0; i < mDateList.size(); i++) {
                        if (!mDateList.get(i).getIsSelect()) {
                            mContext.isSelectAll(false);

                        } else {
                            mContext.setBottomClick(true);

                        }
                    }
                }
            });

            // Binding reports each visible row to the host, so an unselected row turns select-all
            // off as it appears.
            if (!bean.getIsSelect()) {
                mContext.isSelectAll(false);
            } else {
                mContext.setBottomClick(true);
            }
        } else {
            // Browse mode: unRead=true is added only for readStat 0; otherwise that extra is
            // absent.
            holder.mLeftIv.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DeliveryWarningDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    if (bean.getReadStat() == 0) {
                        intent.putExtra("unRead",true);
                    }
                    intent.putExtra("ledgerWarningId", bean.getLedgerWarningId());
                    intent.putExtra("targetId", bean.getTargetId());
                    mContext.startActivity(intent);
                }
            });
        }
        // Default texts are set first, and the switch below overrides them per user type.
        holder.mUnit.setText(bean.getSupplierName());
        holder.mPro.setText("项目点：" + bean.getSchoolSupplierName());
        // user type read from preferences
        switch (sourceType) {
            case 0:
                holder.mUnit.setText(bean.getSupplierName());
                break;
            case 1:
                holder.mUnitLl.setVisibility(View.GONE);
                holder.mPro.setText("触发警示单位：" + bean.getSupplierName());
                holder.mPro.setTextSize(12);
                holder.mPro.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                holder.mAreaLl.setVisibility(View.GONE);
                break;
            case 2:
                holder.mAreaLl.setVisibility(View.GONE);
                break;
        }
        // createTime is shown as a yyyy-MM-dd date only.
        String dateTime = TimeUtils.longToStringTime("yyyy-MM-dd", bean.getCreateTime());
        holder.mDate.setText(dateTime);
        holder.mType.setText(bean.getWarnName());
        // The count is shown with a unit suffix appended.
        holder.mWarnNum.setText(bean.getCount() + "条");
        holder.mArea.setText(bean.getDistrictName());
        // The dot marks unread rows (readStat 0); INVISIBLE keeps the row width stable.
        holder.mPoint.setVisibility(bean.getReadStat() == 0 ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setTag(position);
    }

    /**
     * Resets every bean's flag on any mode change and redraws, so selection never survives a
     * switch.
     */
    public void changeView(boolean isSelect) {

        this.isSelect = isSelect; //false不需要选择
        for (int i = 0; i < mDateList.size(); i++) {
            mDateList.get(i).setIsSelect(false);
        }

        notifyDataSetChanged();
    }

    @Override
    protected int getItemCountNum() {
        return mDateList.size();
    }

    /**
     * It returns early on an empty list or a missing host. Otherwise it sets all flags to isAll,
     * tells the host whether the bottom button is active, and redraws.
     */
    public void clickAll(boolean isAll) {
        if (mDateList.size() == 0 || mContext == null) {
            return;
        }
        mContext.setBottomClick(isAll);
        for (int i = 0; i < mDateList.size(); i++) {
            mDateList.get(i).setIsSelect(isAll);
        }
        notifyDataSetChanged();
    }

    /**
     * A refresh while selecting disables the bottom button before the list is swapped. The given
     * list is stored by reference.
     */
    public void setDate(List<DeliverySecondListInfo.DataBean.ResultsBean> date, boolean isRefresh) {
        if (isRefresh) {
            if (isSelect && mContext != null) {
                mContext.setBottomClick(false);
            }
        }
        this.mDateList = date;
        notifyDataSetChanged();
    }

    /**
     * Joins each selected bean's id, not a warnMasterId, with commas between. For example, ids 12
     * and 15 give "12,15", and no selection gives an empty string.
     */
    public String getReadTags() {
        mTags = "";
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).getIsSelect()) {
                if (mTags.length() > 0) {
                    mTags += ",";
                }
                mTags += mDateList.get(i).getId();
            }
        }
        return mTags;
    }

    /**
     * Looks up the row's child views, including the area and unit rows hidden by user type, once
     * per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mLeftIv;
        private TextView mPro;
        private TextView mArea;
        private TextView mType;
        private TextView mWarnNum;
        private TextView mDate;
        private TextView mUnit;
        private ImageView mPoint;
        private LinearLayout mAreaLl;
        private LinearLayout mUnitLl;

        public ViewHolder(View view) {
            super(view);
            mLeftIv = (ImageView) view.findViewById(R.id.left_select);
            mPro = (TextView) view.findViewById(R.id.pro_tv);
            mArea = (TextView) view.findViewById(R.id.area_tv);
            mType = (TextView) view.findViewById(R.id.type_tv);
            mWarnNum = (TextView) view.findViewById(R.id.warn_num_tv);
            mDate = (TextView) view.findViewById(R.id.date);
            mUnit = (TextView) view.findViewById(R.id.warn_unit);
            mPoint = (ImageView) view.findViewById(R.id.point);
            mAreaLl = (LinearLayout) view.findViewById(R.id.area_ll);
            mUnitLl = (LinearLayout) view.findViewById(R.id.delivery_unit_ll);

        }
    }
}
