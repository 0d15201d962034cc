/*
 * Shows certificate warnings in a RecyclerView hosted by CertificateWarningSecondActivity, in one
 * of two modes switched by changeView. In browse mode, tapping a row opens
 * CertificateWarningDetailActivity. In select mode, tapping flips the isSelect flag stored on the
 * row's data bean. Because selection lives on the beans, setDate, clickAll and changeView all
 * reshape it, and getReadTags and getSchoolIds read it back as comma-joined strings. The host
 * activity is taken from the parent view's context when a holder is created, and the userType and
 * canteenMode preferences relabel the project line.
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
import com.raltetor.hospital.warning.activity.CertificateWarningDetailActivity;
import com.raltetor.hospital.warning.activity.CertificateWarningSecondActivity;
import com.raltetor.hospital.warning.bean.CertificateSecondListInfo;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class CertificateWarningSecondAdapter extends VBaseRecylerAdapter<CertificateWarningSecondAdapter.ViewHolder> {

    /**
     * True in select mode; starts false, so rows open the detail screen until changeView(true) is
     * called.
     */
    private boolean isSelect = false;
    /**
     * Cast from the RecyclerView's context in onCreateDataViewHolder, so the list must be hosted
     * by CertificateWarningSecondActivity or the cast throws; it is null until the first holder is
     * created.
     */
    private CertificateWarningSecondActivity mContext;
    private List<CertificateSecondListInfo.DataBean> mDateList = new ArrayList<>();
    /**
     * Scratch buffers rebuilt from empty on each getReadTags or getSchoolIds call; nothing is
     * carried between calls.
     */
    private String mTags;
    private String mSchoolIds;
    /**
     * userType and canteenMode preferences, re-read with a -1 default each time a holder is
     * created.
     */
    private int sourceType;
    private int canteenMode;
    /**
     * When true, the warning-state icon is hidden in every row.
     */
    private boolean isTop;


    public CertificateWarningSecondAdapter(boolean isTop) {
        super();
        this.isTop = isTop;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        mContext = (CertificateWarningSecondActivity) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_certifi, parent, false);
        // The (int) casts expect Integer preferences; the -1 default matches none of the checks in
        // binding, so unset values leave the project line as bound.
        sourceType = (int) VPreferenceUtils.get(mContext, "userType", -1);
        canteenMode = (int) VPreferenceUtils.get(mContext, "canteenMode", -1);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(final ViewHolder holder, int position) {
        final CertificateSecondListInfo.DataBean bean = mDateList.get(position);
        // Select mode: the check icon mirrors the bean's flag and the whole row becomes a toggle.
        if (isSelect) {
            holder.mLeftIv.setVisibility(View.VISIBLE);
            holder.mLeftIv.setImageResource(bean.getIsSelect() ? R.mipmap.select1 : R.mipmap.not_select1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After toggling, the host's footer is recomputed: select-all is reset on and
                    // the bottom button off, then the loop turns select-all off for any unselected
                    // bean and the bottom button on for any selected one. For beans [true, false],
                    // select-all ends false and the bottom button on.
                    bean.setIsSelect(!bean.getIsSelect());
                    mContext.isSelectAll(true);
                    mContext.setBottomClick(false);
                    holder.mLeftIv.setImageResource(bean.getIsSelect() ? R.mipmap.select1 : R.mipmap.not_select1);
                    for (int i = 0; i < mDateList.size(); i++) {
                        if (!mDateList.get(i).getIsSelect()) {
                            mContext.isSelectAll(false);

                        } else {
                            mContext.setBottomClick(true);

                        }
                    }
                }
            });
            // Binding also pushes this row's state to the host, so scrolling an unselected row
            // into view clears select-all and a selected one enables the bottom button.
            if (!bean.getIsSelect()) {
                mContext.isSelectAll(false);
            } else {
                mContext.setBottomClick(true);
            }
        } else {
            // Browse mode: the check icon is hidden and a tap opens the detail screen with this
            // row's ids.
            holder.mLeftIv.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = bean.getId();
                    Intent intent = new Intent(mContext, CertificateWarningDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("supplierName", bean.getSupplierName());
                    intent.putExtra("schoolId", bean.getSchoolId());
                    // relationId is sent only for unread rows (readStat 0), the same state that
                    // shows the dot below.
                    if (bean.getReadStat() == 0) {
                        intent.putExtra("relationId", bean.getWarnMasterId());
                    }
                    mContext.startActivity(intent);
                }
            });
        }

        holder.mProTv.setText(bean.getProjName());
        // Only userType 1 changes the project line: canteenMode 0 hides it, and any other value
        // relabels it and shows the supplier name in place of the project name.
        if (sourceType != 0) {
            if (sourceType == 1) {
                if (canteenMode == 0) {
                    holder.mProLl.setVisibility(View.GONE);

                } else {
                    holder.mProTitle.setText("团餐公司：");
                    holder.mProTv.setText(bean.getSupplierName());

                }
            }
        }
        holder.mPoint.setVisibility(bean.getReadStat() == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.mCertificateTitle.setText(bean.getLicense());
        holder.mCertificateNumTv.setText(bean.getLicNo());
        holder.mCertificateStateTv.setText(bean.getRemainTimeStr());
        holder.mDate.setText(bean.getWarnTimeStr());

        if (isTop) {
            holder.mStateIv.setVisibility(View.GONE);
        }
        // Values outside 1 to 4 set no image here, so the view keeps whatever icon it last showed.
        switch (bean.getWarnStat()) {
            case 1://待核实
                holder.mStateIv.setImageResource(R.mipmap.warning_nop);
                break;
            case 2://核实通过 待检查
                holder.mStateIv.setImageResource(R.mipmap.warning_examine);
                break;
            case 3://驳回
                holder.mStateIv.setImageResource(R.mipmap.warning_back);
                break;
            case 4://不需要检查
                holder.mStateIv.setImageResource(R.mipmap.warning_onclear);
                break;
        }

        // Stores the adapter position on the row view as its tag.
        holder.itemView.setTag(position);
    }

    /**
     * Switching mode in either direction clears every bean's flag before redrawing, so select mode
     * always starts with nothing selected.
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
     * Joins the warnMasterId of each selected bean in list order, with commas between and none
     * trailing. For example, selected ids 7 and 9 give "7,9", and no selection gives an empty
     * string.
     */
    public String getReadTags() {
        mTags = "";
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).getIsSelect()) {
                if (!mTags.isEmpty()) {
                    mTags += ",";
                }
                mTags += mDateList.get(i).getWarnMasterId();
            }
        }
        return mTags;
    }

    /**
     * Same join as getReadTags but over schoolId, so both strings list the selected beans in the
     * same order.
     */
    public String getSchoolIds() {
        mSchoolIds = "";
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).getIsSelect()) {
                if (!mSchoolIds.isEmpty()) {
                    mSchoolIds += ",";
                }
                mSchoolIds += mDateList.get(i).getSchoolId();
            }
        }
        return mSchoolIds;
    }

    /**
     * Sets every bean to isAll and tells the host whether the bottom button is active. It returns
     * without effect on an empty list or before any holder has supplied the host.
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
     * On refresh in select mode, the bottom button is disabled before the old beans are replaced.
     * The given list is kept by reference rather than copied into mDateList.
     */
    public void setDate(List<CertificateSecondListInfo.DataBean> date, boolean isRefresh) {
        if (isRefresh) {
            if (isSelect && mContext != null) {
                mContext.setBottomClick(false);
            }
        }
        this.mDateList = date;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mProLl;
        private ImageView mLeftIv;
        private TextView mCertificateTitle;
        private TextView mProTv;
        private TextView mCertificateNumTv;
        private TextView mCertificateStateTv;
        private TextView mDate;
        private TextView mProTitle;
        private ImageView mStateIv;
        private ImageView mPoint;

        public ViewHolder(View view) {
            super(view);
            mLeftIv = (ImageView) view.findViewById(R.id.left_select);
            mCertificateTitle = (TextView) view.findViewById(R.id.certificate_tv);
            mProTv = (TextView) view.findViewById(R.id.pro_tv);
            mCertificateNumTv = (TextView) view.findViewById(R.id.certificate_num_tv);
            mCertificateStateTv = (TextView) view.findViewById(R.id.certificate_state_tv);
            mDate = (TextView) view.findViewById(R.id.date);
            mProTitle = (TextView) view.findViewById(R.id.pro_point_tv);
            mProLl = (LinearLayout) view.findViewById(R.id.pro_ll);
            mStateIv = (ImageView) view.findViewById(R.id.state_iv);
            mPoint = (ImageView) view.findViewById(R.id.point);
        }
    }
}
