/*
 * Shows the detail of one ledger batch: a header with batch number, vehicle, driver, date, haul
 * status and start and end times, followed by a list of ledger rows. onInitFindView reads the
 * fragment arguments and builds the header. onInitFragment then attaches the adapter and sends one
 * GET request, chosen by position. onResponse routes either reply to parseData, which fills the
 * header views and the mList shown by the adapter.
 */
package com.raltetor.hospital.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.PickDetailAdapter;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.PickDetail;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class PickDetailFragment extends VDataFragment {
    @InjectView(R.id.rv_batch)
    VRecyclerView mRecyclerView;
    private PickDetailAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each reply that
     * carries rows, so the adapter keeps referencing the same instance.
     */
    private ArrayList<PickDetail.DataBean.ProLedgerlistBean> mList = new ArrayList<>();
    private String id;
    private String name;
    private TextView tvShape;
    private TextView tvBatch;
    private TextView tvDate;
    private TextView tvPicture;
    private TextView tvPerson;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvType;
    private TextView tvTypeKey;
    private ImageView ivPre;
    private int position;//选择批次》1：推送确认数据，0：列表数据
    private String wareBatchNo;//仓库批次号
    private int ledgerType = 0;//1,食材，0配送批次(加工)
    /**
     * deliveryAttr and canteenMode only decide whether the ll_pick_all block in the header is
     * shown; both read as 0 when the argument is absent.
     */
    private int deliveryAttr = 0;
    private int canteenMode = 0;
    private LinearLayout llPick;

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_pick_detail;
    }

    @Override
    protected void onInitFindView(View view) {
        // Injection must run first so that mRecyclerView is set before the layout manager and
        // header are attached to it.
        ButterKnife.inject(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshing(false);

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle; missing int keys read as 0.
        id = getArguments().getString("id");
        // A missing name becomes the empty string before it is passed to the adapter.
        name = getArguments().getString("name") == null ? "" : getArguments().getString("name");
        position = getArguments().getInt("position");
        deliveryAttr = getArguments().getInt("deliveryAttr");
        canteenMode = getArguments().getInt("canteenMode");
        wareBatchNo = getArguments().getString("wareBatchNo");
        String caterTypeName = getArguments().getString("caterTypeName");
        ledgerType = getArguments().getInt("ledgerType", 0);
        // The header is inflated without a parent and added to the recycler view at the end of
        // this method, so it sits above the ledger rows.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.pick_detail_header, null);
        tvShape = (TextView) view1.findViewById(R.id.tv_pick_shape);
        tvBatch = (TextView) view1.findViewById(R.id.tv_pick_batch);
        tvType = (TextView) view1.findViewById(R.id.tv_pick_type);
        tvTypeKey = (TextView) view1.findViewById(R.id.tv_pick_type_key);
        tvDate = (TextView) view1.findViewById(R.id.tv_pick_batch_date);
        tvPicture = (TextView) view1.findViewById(R.id.tv_pick_picture);
        tvPerson = (TextView) view1.findViewById(R.id.tv_pick_person);
        tvStart = (TextView) view1.findViewById(R.id.tv_pick_start);
        tvEnd = (TextView) view1.findViewById(R.id.tv_pick_end);
        ivPre = (ImageView) view1.findViewById(R.id.iv_pick_batch);
        llPick = (LinearLayout) view1.findViewById(R.id.ll_pick_all);
        // The block is hidden for deliveryAttr 1 or 3, or whenever canteenMode is 0; for example
        // deliveryAttr 2 with canteenMode 1 shows it, while deliveryAttr 3 with canteenMode 1
        // hides it.
        if (deliveryAttr == 1 || deliveryAttr == 3 || canteenMode == 0) {
            llPick.setVisibility(View.GONE);
        } else {
            llPick.setVisibility(View.VISIBLE);
        }
        // ledgerType 1 shows fixed material labels; any other value shows the lunch-type prefix
        // followed by caterTypeName from the arguments.
        if (ledgerType == 1) {
            tvType.setText(getString(R.string.variety_deal_material));
            tvTypeKey.setText(getString(R.string.batch_type));
        } else {
            tvType.setText(getString(R.string.batch_type_lunch) + caterTypeName);
            tvTypeKey.setText(getString(R.string.batch_type_key));
        }
        mRecyclerView.addHeaderView(view1);
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {
        // Relies on onInitFindView having run, since it uses mRecyclerView and the position
        // argument read there.
        mAdapter = new PickDetailAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // position 1 loads the pushed confirmation detail, anything else the list detail; the two
        // requests differ in URL, query parameter names and response id.
        if (position == 1) {
            requestInset();
        } else {
            requestData();
        }
    }

    private void requestInset() {
        // For id 7 and wareBatchNo B1 the query becomes ?ledgerId=7&batchNo=B1.
        String param = "?ledgerId=" + id + "&batchNo=" + wareBatchNo;
        // The token preference, read with an empty-string default, goes in the edutk header; the
        // id set here is what onResponse switches on.
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(getActivity(), "token", "").toString()).url(MCApi.INSET_LEDGERDETAIL_URL + param)
                .id(MCApi.INSET_LEDGERDETAIL_ID).tag(this)
                .build()
                .execute(callBack);
    }

    private void requestData() {
        // Same request shape as requestInset, but with id and wareBatchNo parameters, e.g.
        // ?id=7&wareBatchNo=B1, against the ledger detail URL.
        String param = "?id=" + id + "&wareBatchNo=" + wareBatchNo;
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(getActivity(), "token", "").toString()).url(MCApi.LEDGERDETAIL_URL + param)
                .id(MCApi.LEDGERDETAIL_ID).tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Both ids feed the same parser, so both endpoints must return the PickDetail shape; any
        // other id is ignored.
        switch (id) {
            case MCApi.LEDGERDETAIL_ID:
                Log.d("--he", "pick_detail: " + response);
                parseData(response);
                break;
            case MCApi.INSET_LEDGERDETAIL_ID:
                Log.d("--he", "pick_inset_detail: " + response);
                parseData(response);
                break;
            default:

                break;
        }
    }

    private void parseData(String response) {
        PickDetail pickDetail = RestServiceJson.getPick(response);
        long endTime, startTime, actionDate;
        String carCode, driverName, end, start, times;
        // When getPick returns null, neither branch runs and the screen is left as it was.
        if (pickDetail != null && pickDetail.getStatus() == 200) {
            // The header is filled only when the master record is present; the row list below is
            // handled independently of it.
            if (pickDetail.getData() != null && pickDetail.getData().getProLedgerMasterDto() != null) {
                startTime = pickDetail.getData().getProLedgerMasterDto().getStartTime();
                endTime = pickDetail.getData().getProLedgerMasterDto().getEndTime();
                if (pickDetail.getData().getProLedgerMasterDto().getUserId() != null) {
                    pickDetail.getData().getProLedgerMasterDto().getUserId();
                }
                pickDetail.getData().getProLedgerMasterDto().getHaulStatus();
                carCode = pickDetail.getData().getProLedgerMasterDto().getCarCode();
                driverName = pickDetail.getData().getProLedgerMasterDto().getDriverName();
                actionDate = pickDetail.getData().getProLedgerMasterDto().getActionDate();
                // Times are epoch milliseconds; start and end show date and time, while the action
                // date shows only the day. A 0 would format as the epoch, so each 0 is checked
                // below and shown as --.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                start = simpleDateFormat.format(new Date(startTime));
                end = simpleDateFormat.format(new Date(endTime));
                times = sdf.format(new Date(actionDate));
                //批次信息
                tvBatch.setText(pickDetail.getData().getProLedgerMasterDto().getWareBatchNo() == null ? getResources().getString(R.string.batch_send) + "" : getResources().getString(R.string.batch_send) + pickDetail.getData().getProLedgerMasterDto().getWareBatchNo());
                tvPicture.setText(carCode == null ? "--" : carCode);
                tvPerson.setText(driverName == null ? "--" : driverName);
                if (actionDate == 0) {
                    tvDate.setText("--");
                } else {
                    tvDate.setText(times + "");//日期
                }
                // Haul status picks the status text and colour: 1 shows only a start time and
                // forces the end to --, 2 to 4 show both times, and any other value hides the
                // status text and blanks both times.
                if (pickDetail.getData().getProLedgerMasterDto().getHaulStatus() == 1) {
                    tvShape.setText(getString(R.string.retro_second_batch_shape3));
                    if (startTime == 0) {
                        tvStart.setText("--");
                    } else {
                        tvStart.setText(start);
                    }
                    tvEnd.setText("--");
                    tvShape.setTextColor(getResources().getColor(R.color.colorTabSelected));
                } else if (pickDetail.getData().getProLedgerMasterDto().getHaulStatus() == 2) {
                    tvShape.setText(getString(R.string.retro_second_batch_shape1));
                    tvShape.setTextColor(getResources().getColor(R.color.color_text_green));
                    if (startTime == 0) {
                        tvStart.setText("--");
                    } else {
                        tvStart.setText(start);
                    }
                    if (endTime == 0) {
                        tvEnd.setText("--");
                    } else {
                        tvEnd.setText(end);
                    }
                } else if (pickDetail.getData().getProLedgerMasterDto().getHaulStatus() == 3) {
                    tvShape.setText(getString(R.string.retro_second_batch_shape4));
                    tvShape.setTextColor(getResources().getColor(R.color.color_text_green));
                    if (startTime == 0) {
                        tvStart.setText("--");
                    } else {
                        tvStart.setText(start);
                    }
                    if (endTime == 0) {
                        tvEnd.setText("--");
                    } else {
                        tvEnd.setText(end);
                    }
                } else if (pickDetail.getData().getProLedgerMasterDto().getHaulStatus() == 4) {
                    tvShape.setText(getString(R.string.retro_second_batch_shape0));
                    tvShape.setTextColor(getResources().getColor(R.color.color_text_normal));
                    if (startTime == 0) {
                        tvStart.setText("--");
                    } else {
                        tvStart.setText(start);
                    }
                    if (endTime == 0) {
                        tvEnd.setText("--");
                    } else {
                        tvEnd.setText(end);
                    }
                } else {
                    tvShape.setVisibility(View.GONE);
                    tvStart.setText("--");
                    tvEnd.setText("--");
                }
                if (pickDetail.getData().getProLedgerMasterDto().getIsReplenishment() == 1) {
                    ivPre.setVisibility(View.VISIBLE);
                } else {
                    ivPre.setVisibility(View.GONE);
                }
            }
            // Rows are replaced only when the reply has at least one; an empty list keeps whatever
            // rows were shown before.
            if (pickDetail.getData() != null && pickDetail.getData().getProLedgerlist().size() > 0) {
                mList.clear();
                mList.addAll(pickDetail.getData().getProLedgerlist());
                mAdapter.setData(mList);
                mAdapter.setParam(ledgerType, name);
            }
            mAdapter.notifyDataSetChanged();
        } else if (pickDetail != null && pickDetail.getStatus() != 200) {
            // A non-200 status shows the server message as a toast and leaves the screen
            // unchanged.
            ToastCommon.toast(getActivity(), pickDetail.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected mRecyclerView once the view is gone, through
        // PickDetailFragment$$ViewInjector.reset.
        ButterKnife.reset(this);
    }
}
