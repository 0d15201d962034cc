/*
 * Shows one dish's details, fetched by a POST request that sends the "dashesIds" and "packageId"
 * extras. The reply comes back through onResponse to parseData. parseData sets the labelled text
 * fields through setValue, and makes the supplier row open UnitDetailActivity. It also inflates
 * one row per nutrition entry and per ware entry, and places the rows alternately into left and
 * right columns.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.PackageDishesWareList;
import com.raltetor.hospital.bean.VarietyBean;
import com.raltetor.hospital.utils.ImageloaderUtils;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 *品种详情
 */
public class VarietyDetailActivity extends BaseActivity {
    /**
     * These views are null until ButterKnife.inject runs in onInitFindView.
     */
    @InjectView(R.id.iv_info_detail)
    ImageView ivInfoDetail;
    @InjectView(R.id.tv_info_detail_name)
    TextView tvlName;
    @InjectView(R.id.tv_variety_feature)
    TextView tvFeature;
    @InjectView(R.id.tv_variety_category)
    TextView tvCategory;
    @InjectView(R.id.tv_variety_taste)
    TextView tvTaste;
    @InjectView(R.id.tv_variety_technology)
    TextView tvTechnology;
    @InjectView(R.id.tv_variety_shape)
    TextView tvShape;
    @InjectView(R.id.tv_variety_cooking)
    TextView tvCooking;
    @InjectView(R.id.tv_variety_colors)
    TextView tvColors;
    @InjectView(R.id.tv_variety_nutrition)
    TextView tvNutrition;
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_info_company)
    TextView tvCompany;
    /**
     * Even-indexed nutrition rows go into leftNutrition and odd-indexed rows into rightNutrition.
     */
    @InjectView(R.id.ll_nutrition_left)
    LinearLayout leftNutrition;
    @InjectView(R.id.ll_nutrition_right)
    LinearLayout rightNutrition;
    @InjectView(R.id.ll_info_company)
    LinearLayout llCompany;
    @InjectView(R.id.ll_information_material_left)
    LinearLayout llLeftMaterial;
    @InjectView(R.id.ll_information_material_right)
    LinearLayout llRightMaterial;

    /**
     * Holds a copy of the nutrition entries from the latest reply that had any.
     */
    private ArrayList<VarietyBean.DataBean.ProDishesDtoBean.NutritionalListBean> list = new ArrayList<VarietyBean.DataBean.ProDishesDtoBean.NutritionalListBean>();
    /**
     * Holds a copy of the ware entries, laid out into llLeftMaterial and llRightMaterial.
     */
    private ArrayList<PackageDishesWareList> wareList = new ArrayList<PackageDishesWareList>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // Must come after inject, because tvTitle is an injected field.
        tvTitle.setText(getResources().getString(R.string.variety_detail));
    }

    @Override
    protected void onInitData() {
        // The extra keys must match the ones the caller uses, spelling included. Either value may
        // be null.
        String dishesIdMenu = getIntent().getStringExtra("dashesIds");
        String packageId = getIntent().getStringExtra("packageId");
        // The request is sent even when both ids are null. They go out as empty strings.
        requestData(dishesIdMenu, packageId);
    }

    private void requestData(String dishesIdMenu, String packageId) {
        String param = "?dishesId="+dishesIdMenu;
        // The ids are sent as form parameters, and a null becomes "".
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(VarietyDetailActivity.this, "token", "").toString())
                .url(MCApi.DISHESDETAIL_URL).id(MCApi.DISHESDETAIL_ID).tag(VarietyDetailActivity.this)
                .addParams("dishesId", dishesIdMenu == null ? "" : dishesIdMenu)
                .addParams("packageDishesId", packageId != null ? packageId : "")
                .build().execute(callBack);
    }

    @Override
    protected void onResponse(String responseStr, int id) {
        // Only the reply tagged DISHESDETAIL_ID is parsed.
        if(id == MCApi.DISHESDETAIL_ID){
            Log.d("--he", "variety: " + responseStr);
            parseData(responseStr);
        }
    }

    @Override
    protected void setData(Object data, int id) {

    }

    private void parseData(String responseStr) {
        final VarietyBean variety = RestServiceJson.getVariety(responseStr);
        if(variety != null){
            if (variety.getStatus() == 200) {
                // Nothing is filled unless the reply holds a dish object.
                if(variety.getData().getProDishesDto() != null){
                    tvCompany.setText(variety.getData().getProDishesDto().getSupplierName() == null ? ""
                            : variety.getData().getProDishesDto().getSupplierName());
                    // This id is passed on as the "supplierid" extra. If it is null,
                    // UnitDetailActivity sends no request.
                    final String supplierId = variety.getData().getProDishesDto().getSupplierId();
                    llCompany.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //单位详情
                            Intent intent = new Intent(mContext, UnitDetailActivity.class);
                            intent.putExtra("supplierid", supplierId);
                            startActivity(intent);
                        }
                    });

                    VarietyBean.DataBean.ProDishesDtoBean dishDto = variety.getData().getProDishesDto();
                    setValue(dishDto);
                    if (dishDto.getNutritionalList() != null && dishDto.getNutritionalList().size() > 0) {
                        list.clear();
                        list.addAll(dishDto.getNutritionalList());
                        // Rows alternate between the columns. With 5 entries, indexes 0, 2 and 4
                        // go left and 1 and 3 go right.
                        for (int i = 0; i < list.size(); i++) {
                            LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.two_text, null);
                            TextView tvLeft = (TextView) ll.findViewById(R.id.left_text);
                            String weight;
                            // A null weight is treated as "" and skips the rounding below.
                            if (list.get(i).getWeight() == null) {
                                weight = "";
                            } else {
                                weight = list.get(i).getWeight();
                            }
                            String newWeight = weight;
                            if (!weight.isEmpty()) {
                                // Rounds to one decimal place, half up. "12.34" becomes "12.3",
                                // "2.25" becomes "2.3" and "3" becomes "3.0". A weight that is not
                                // a plain decimal string makes BigDecimal throw
                                // NumberFormatException.
                                newWeight = new BigDecimal(weight).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                            }
                            // A row reads name, a full-width colon, the weight, then the unit. For
                            // example, Protein with "12.34" and "g" shows "Protein：12.3g".
                            tvLeft.setText(list.get(i).getName() + "：" + newWeight + list.get(i).getUnit() + "\n");
                            if (i % 2 == 0) {
                                leftNutrition.addView(ll);
                            }
                            if (i % 2 == 1) {
                                rightNutrition.addView(ll);
                            }
                        }
                    }

                    if(dishDto.getPackageDishesWareList() != null && dishDto.getPackageDishesWareList().size() >0){
                        wareList.clear();
                        wareList.addAll(dishDto.getPackageDishesWareList());
                        for (int i = 0; i < wareList.size(); i++) {
                            LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.two_text, null);
                            TextView tvLeft = (TextView) ll.findViewById(R.id.left_text);
                            // Ware weights are shown without rounding and always with "g"
                            // appended.
                            tvLeft.setText(wareList.get(i).getMaterialName() + "：" + wareList.get(i).getWareWeight()+ "g\n");
                            if (i % 2 == 0) {
                                llLeftMaterial.addView(ll);
                            }
                            if (i % 2 == 1) {
                                llRightMaterial.addView(ll);
                            }
                        }
                    }
                }
            } else {
                // Any status other than 200 shows the server's message.
                ToastCommon.toast(mContext, variety.getMessage());
            }
        }
    }

    /**
     * Each label keeps its prefix even when its value is null, so a null category shows just
     * "类别：". The "菜系：" label shows getItems.
     */
    private void setValue(VarietyBean.DataBean.ProDishesDtoBean dishDto) {
        ImageloaderUtils.showImgaeWithPh(dishDto.getImage(), ivInfoDetail, R.mipmap.cookdetail_default);
        tvlName.setText(dishDto.getName() == null ? "" : dishDto.getName());
        tvCategory.setText(dishDto.getCategory() != null ? "类别：" + dishDto.getCategory() : "类别：");
        tvTaste.setText(dishDto.getTaste() != null ? "口味：" + dishDto.getTaste() : "口味：");
        tvTechnology.setText(dishDto.getTechnology() != null ? "工艺：" + dishDto.getTechnology() : "工艺：");
        tvShape.setText(dishDto.getShape() != null ? "形状：" + dishDto.getShape() : "形状：");
        tvCooking.setText(dishDto.getItems() != null ? "菜系：" + dishDto.getItems() : "菜系：");
        tvColors.setText(dishDto.getColour() != null ? "色泽：" + dishDto.getColour() : "色泽：");
    }

    @OnClick(R.id.iv_common_title)
    public void onClick(View view) {
        // Only the title icon is bound to this method, and it closes the screen.
        if(view.getId() == R.id.iv_common_title){
            finish();
        }
    }
}
