/*
 * Shows one food item's breeding or farm sources: a title, a supplier name and one tappable row
 * per supplier from a list passed in the intent. It plugs into BaseActivity through
 * onInitLayoutID, onInitFindView and onInitData. onInitFindView binds views, reads the extras,
 * hides the optional sections and builds the supplier rows. onInitData fills the two name labels
 * from preferences and the "name" extra. Tapping a row opens UnitDetailActivity for that supplier,
 * and the back image finishes the activity.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

public class BreedActivity extends BaseActivity {
    public static final String TAG = BreedActivity.class.getSimpleName();
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany = null;
    private String menuGroupName;
    private String caterTypeName;
    private int ledgerType;

    @InjectView(R.id.tv_breed_title_name)
    TextView tvTitleName;
    @InjectView(R.id.tv_breed_supplier_name)
    TextView tvName;
    @InjectView(R.id.iv_retro_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_retro_common_title)
    TextView tvTitle;
    @InjectView(R.id.ll_info_back)
    LinearLayout llInfoBack;
    @InjectView(R.id.breed_company)
    LinearLayout llCompany;
    @InjectView(R.id.ll_bread_show)
    LinearLayout llShow;
    @InjectView(R.id.tv_breed_inter)
    TextView tvInter;
    @InjectView(R.id.tv_breed_finish)
    TextView tvFinish;
    @InjectView(R.id.tv_breed_lunch)
    TextView tvLunch;
    private Context mContext;

    @Override
    protected int onInitLayoutID() {

        return R.layout.layout_breed;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        mContext = this;
        tvTitle.setText("养殖/农田");
        // The "list" extra must be a serialized ArrayList of supplier beans; a missing extra gives
        // null, which setCompany treats as having no rows.
        listCompany = (ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean>) getIntent().getSerializableExtra("list");
        menuGroupName = getIntent().getStringExtra("menuGroupName");
        caterTypeName = getIntent().getStringExtra("caterTypeName");
        ledgerType = getIntent().getIntExtra("ledgerType", 0);
        setType();
        setCompany();
    }

    /**
     * Hides every optional section, so the screen shows just the title, the supplier name and the
     * supplier rows.
     */
    private void setType() {
        tvInter.setVisibility(View.GONE);
        tvLunch.setVisibility(View.GONE);
        tvFinish.setVisibility(View.GONE);
        llShow.setVisibility(View.GONE);
    }

    @Override
    protected void onInitData() {
        // Returns the stored value, or "" when absent; an empty value leaves the layout's own text
        // in place.
        String supplierName = VPreferenceUtils.get(mContext, "titleName", "").toString();
        VPreferenceUtils.get(mContext, "titleSupplyerName", "").toString();
        if (!VStringUtil.isEmpty(supplierName)) {
            tvTitleName.setText(supplierName);
        }
        String supplier = getIntent().getStringExtra("name");
        if (!VStringUtil.isEmpty(supplier)) {
            tvName.setText(supplier);
        }
    }

    private void setCompany() {
        // Cleared first so that a repeated call rebuilds the rows instead of appending duplicates.
        llCompany.removeAllViews();
        if (listCompany != null && listCompany.size() > 0) {
            for (int i = 0; i < listCompany.size(); i++) {
                // Inflated with no parent, so the row joins llCompany only through the addView
                // call below.
                LinearLayout ll = (LinearLayout) (LayoutInflater.from(mContext).inflate(R.layout.retro_first, null));
                TextView tvLeft = (TextView) ll.findViewById(R.id.retro_first_name);
                LinearLayout llRetro = (LinearLayout) ll.findViewById(R.id.ll_retro_first);
                String name = listCompany.get(i).getSupplierName();
                // Held in a final local per iteration, so each row's listener opens its own
                // supplier rather than the last one.
                final String id = listCompany.get(i).getSupplierId();
                tvLeft.setText(name);
                llRetro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, UnitDetailActivity.class);
                        // UnitDetailActivity receives the id under the all-lowercase key
                        // "supplierid".
                        intent.putExtra("supplierid", id);
                        startActivity(intent);
                    }
                });
                llCompany.addView(ll);
            }

        }
    }


    @Override
    protected void onResponse(String object, int id) {

    }

    @Override
    protected void setData(Object object, int id) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_retro_common_title)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_retro_common_title:
                finish();
                break;
        }
    }


}
