/*
 * Feeds a RecyclerView list of check tasks: setDate fills or extends the in-memory list,
 * onCreateDataViewHolder inflates a row and captures the Context, and onBindDataViewHolder fills
 * each row from one CheckBean.ResultsBean. Binding picks the shown views by the parity of
 * deliveryAttr, the status label by haulStatus and the goods title by ledgerType. Tapping a row
 * opens CheckDetailActivity with five of the row's values, except for an odd-delivery task not yet
 * at status 3 whose action day is after today. mContext is shared by binding and the click handler
 * and is set only when a row is created.
 */
package com.raltetor.hospital.check.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.check.activity.CheckDetailActivity;
import com.raltetor.hospital.check.bean.CheckBean;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class CheckAdapter extends VBaseRecylerAdapter<CheckAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateDataViewHolder; binding and the click handler both read it,
     * so it stays null until the first row has been created.
     */
    private Context mContext;
    /**
     * Backing list for every row, changed only through setDate; its size is the item count.
     */
    private List<CheckBean.ResultsBean> mDateList = new ArrayList<>();

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_item_tasks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        final CheckBean.ResultsBean bean = mDateList.get(position);
        // Parity of deliveryAttr picks the layout: 3 gives 1, the supply row and the direct icon;
        // 2 gives 0, the car and driver rows. Java keeps the sign, so -1 gives -1 and also takes
        // the car branch. The same value gates the date check on click.
        final int i = bean.getDeliveryAttr() % 2;
        // Each branch sets every toggled view explicitly because rows are recycled; dropping one
        // would let a row keep the visibility left by the bean it showed before.
        if (i != 1) {
            holder.mSupplyLl.setVisibility(View.GONE);
            holder.mCarLl.setVisibility(View.VISIBLE);
            holder.mCarTv.setText(bean.getCarCode());
            holder.mDriverLl.setVisibility(View.VISIBLE);
            holder.mDriverTv.setText(bean.getDriverName());
            holder.mDeliveryIv.setImageResource(R.mipmap.delivery_unify);
        } else {
            holder.mSupplyLl.setVisibility(View.VISIBLE);
            holder.mSupplyTv.setText(bean.getSupplyName());
            holder.mCarLl.setVisibility(View.GONE);
            holder.mDriverLl.setVisibility(View.GONE);
            holder.mDeliveryIv.setImageResource(R.mipmap.delivery_direct);
        }
        holder.mTitleTv.setText(bean.getReceiverName());
        String stateStr;
        // Any haulStatus other than 3 hides the check-date row; only status 3 shows it, filled
        // from deliveryDate.
        if (bean.getHaulStatus() != 3) {
            stateStr = "待验收";
            holder.mStateTv.setTextColor(mContext.getResources().getColor(R.color.check_tabs_height_tv));
            holder.mCheckDataLl.setVisibility(View.GONE);
        } else {
            holder.mStateTv.setTextColor(mContext.getResources().getColor(R.color.green_tv));
            stateStr = "已验收";
            holder.mCheckDataLl.setVisibility(View.VISIBLE);
            holder.mCheckDateTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd  HH:mm",bean.getDeliveryDate()));
        }
        holder.mStateTv.setText(stateStr);
        holder.mBatchTv.setText(bean.getWareBatchNo());
        String mGTitle, materStr;
        // Only ledgerType 2 shows stock under a title built from caterTypeName; every other value
        // shows materials under the fixed title.
        if (bean.getLedgerType() != 2) {
            mGTitle = "物料：";
            materStr = bean.getMaterials();
        } else {
            mGTitle = "成品菜-" + bean.getCaterTypeName() + "：";
            materStr = bean.getStock();
        }
        holder.mGreensTv.setText(materStr);
        holder.mGreensTtile.setText(mGTitle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both times are formatted as yyyyMMdd and parsed to int, which orders them by
                // calendar day because year, month and day sit at fixed width; an action day after
                // today gives a larger number and stops with a toast, while today or earlier goes
                // on.
                if (i == 1 && bean.getHaulStatus() != 3) {
                    int currDays = Integer.parseInt(TimeUtils.longToStringTime("yyyyMMdd", System.currentTimeMillis()));
                    int actionDays = Integer.parseInt(TimeUtils.longToStringTime("yyyyMMdd", bean.getActionDate()));
                    if (actionDays > currDays) {
                        ToastCommon.toast(mContext, "直供配送单只能验收今天及以前的任务");
                        return;
                    }
                }
                // The extras are keyed by plain strings, so a reader must use exactly these names.
                Intent intent = new Intent(mContext, CheckDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("userId", bean.getUserId());
                intent.putExtra("deliveryAttr", bean.getDeliveryAttr());
                intent.putExtra("ledgerType", bean.getLedgerType());
                intent.putExtra("haulStatus", bean.getHaulStatus());
                mContext.startActivity(intent);
            }
        });
        holder.mDeliveryDate.setText(TimeUtils.longToStringTime("yyyy-MM-dd", bean.getActionDate()));
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() { //这个方是获取数据集需要返回的数目
        return mDateList.size();
    }

    /**
     * isRefresh true clears first, so an empty list then empties the view; false appends after
     * existing rows. date must be non-null, as addAll throws NullPointerException on null.
     * notifyDataSetChanged redraws every row.
     */
    public void setDate(List<CheckBean.ResultsBean> date, boolean isRefresh) {
        if (isRefresh) {
            mDateList.clear();
        }
        mDateList.addAll(date);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTitleTv;
        private final TextView mStateTv;
        private final TextView mBatchTv;
        private final TextView mGreensTtile;
        private final TextView mGreensTv;
        private final TextView mSupplyTv;
        private final TextView mCarTv;
        private final TextView mDriverTv;
        private final LinearLayout mSupplyLl;
        private final LinearLayout mCarLl;
        private final LinearLayout mDriverLl;
        private final ImageView mDeliveryIv;
        private final TextView mDeliveryDate;
        private final LinearLayout mCheckDataLl;
        private final TextView mCheckDateTv;

        /**
         * Looks each child up once per created row so binding never searches the tree; each id
         * must exist in check_item_tasks with the cast type, or binding fails.
         */
        public ViewHolder(View view) {
            super(view);
            mSupplyLl = (LinearLayout) view.findViewById(R.id.supply_ll);
            mCarLl = (LinearLayout) view.findViewById(R.id.delivery_car_ll);
            mDriverLl = (LinearLayout) view.findViewById(R.id.delivery_driver_ll);
            mTitleTv = (TextView) view.findViewById(R.id.check_title_tv);
            mStateTv = (TextView) view.findViewById(R.id.check_state_tv);
            mBatchTv = (TextView) view.findViewById(R.id.check_batch_tv);
            mGreensTtile = (TextView) view.findViewById(R.id.stock_title);
            mGreensTv = (TextView) view.findViewById(R.id.check_greens_tv);
            mSupplyTv = (TextView) view.findViewById(R.id.check_supply_tv);
            mCarTv = (TextView) view.findViewById(R.id.check_deliverycar_tv);
            mDriverTv = (TextView) view.findViewById(R.id.check_deliverydriver_tv);
            mDeliveryIv = (ImageView) view.findViewById(R.id.delivery_iv);
            mDeliveryDate = (TextView) view.findViewById(R.id.check_deliverydate_tv);
            mCheckDataLl = (LinearLayout) view.findViewById(R.id.check_data_ll);
            mCheckDateTv = (TextView) view.findViewById(R.id.check_date_tv);
        }
    }


}
