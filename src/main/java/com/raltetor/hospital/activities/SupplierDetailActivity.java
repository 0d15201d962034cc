/*
 * Shows a supplier's name, address, contact and phone, plus its licences, all taken from intent
 * extras with no network request. onInitFindView reads the ProSupplierDto, the supplier name and
 * the licence list. onInitData fills the text fields only when the dto is present, then builds one
 * row per licence that has a number. Tapping such a row opens ImageWebviewActivity with that
 * licence's picture and name, and the title image finishes the activity.
 */
package com.raltetor.hospital.activities;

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
import com.raltetor.hospital.bean.ProLicenseDto;
import com.raltetor.hospital.bean.ProSupplierDto;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.common.VTextNull;

public class SupplierDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.tv_new_supplier_name)
    TextView tvName;
    @InjectView(R.id.tv_new_supplier_address)
    TextView tvAddress;
    @InjectView(R.id.tv_new_supplier_contact)
    TextView tvContact;
    @InjectView(R.id.tv_new_supplier_phone)
    TextView tvNewSupplierPhone;

    private ProSupplierDto data;
    private String mSupplierName;
    @InjectView(R.id.ll_new_supplier_lic)
    LinearLayout llLic;
    private ArrayList<ProLicenseDto> mList = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.layout_supplier_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // Fixed title text for this screen.
        tvCommonTitle.setText("供应商详情");
        // Null when the "supplierDetail" extra is missing; onInitData then leaves every field at
        // its layout default and adds no licences.
        data = getIntent().getParcelableExtra("supplierDetail");
        mSupplierName = getIntent().getStringExtra("supplierName");
        // Replaces the empty list created at the field. It may be null when "listLice" is absent,
        // and addPro checks for that.
        mList=getIntent().getParcelableArrayListExtra("listLice");




    }

    @Override
    protected void onInitData() {
        if (data != null) {
            // The name comes from the separate "supplierName" extra, not from the dto. Each value
            // is passed through VTextNull.getIsEmpty before it is shown.
            tvName.setText(VTextNull.getIsEmpty(mSupplierName));
            tvAddress.setText(VTextNull.getIsEmpty(data.getAddress()));
            tvContact.setText(VTextNull.getIsEmpty(data.getContacts()));
            tvNewSupplierPhone.setText(VTextNull.getIsEmpty(data.getContactWay()));
            addPro();
        }
    }
    /**
     * Rebuilds llLic from mList. Each licence row is inflated and filled, but it is attached only
     * when its licence number is not empty; rows with no number are built and then dropped.
     */
    private void addPro(){

            llLic.removeAllViews();
            if (mList!=null&& mList.size()>0){
                for (int i = 0; i < mList.size(); i++) {
                    // mContext is not declared in this class, so it is inherited from
                    // BaseActivity.
                    LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.invset_ll, null);
                    LinearLayout lin = (LinearLayout) ll.findViewById(R.id.ll_supplier_allow);
                    TextView tvLeft =(TextView) ll.findViewById(R.id.tv_supplier_item_left);
                    TextView tvRight = (TextView)ll.findViewById(R.id.tv_supplier_item_right);
                    ImageView imageViewRight = (ImageView)ll.findViewById(R.id.iv_supplier_item_right);
                    // A null name gives an empty label; otherwise the name gets a trailing colon,
                    // so a name "X" shows as "X:".
                    tvLeft.setText(mList.get(i).getLicName()==null?"":mList.get(i).getLicName()+":");
                    tvRight.setText(mList.get(i).getLicNo());
                    // Captures the index for the click listener, which reads mList again at the
                    // moment of the tap.
                    final int finalI = i;
                    if(!VStringUtil.isEmpty(mList.get(i).getLicNo())){
                        llLic.addView(ll);
                        imageViewRight.setVisibility(View.VISIBLE);
                                lin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, ImageWebviewActivity.class);
                                        intent.putExtra("pic",mList.get(finalI).getLicPic());
                                        intent.putExtra("picName",mList.get(finalI).getLicName());
                                        mContext.startActivity(intent);


                                    }
                                });
                        }else{
                        imageViewRight.setVisibility(View.GONE);

                    }

                    }
            }



    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object result, int id) {

    }


    @OnClick(R.id.iv_common_title)
    public void onViewClicked(View view) {
        // The only case closes the screen.
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
            default:
              break;
        }
    }
}
