/*
 * Lets the user pick a supplier and then a supply item, each through InsetSearchActivity opened
 * for a result. On confirm it stores the chosen ids and names in preferences and opens
 * InvsetSupplierActivity. Results come back in onActivityResult, which fills the four value fields
 * and the two text views. The retro_select string marks a choice that has not been made:
 * selectInfo refuses while the supplier text shows it, and confirm does nothing while either text
 * shows it. A text watcher on the supplier view puts the info text back to that marker, so
 * changing the supplier forces the info to be picked again.
 */
package com.raltetor.hospital.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.InsetSearchActivity;
import com.raltetor.hospital.activities.InvsetSupplierActivity;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

public class InvestSelectFragment extends VDataFragment {

    /**
     * Request codes given to startActivityForResult and matched against requestCode in
     * onActivityResult.
     */
    public static int REQUEST_SUPPLIER = 101;
    public static int REQUEST_INFO = 102;
    @InjectView(R.id.tv_inset_select_supplier)
    TextView tvSupplier;
    @InjectView(R.id.ll_inset_select_supplier)
    LinearLayout llSupplier;
    @InjectView(R.id.tv_inset_select_info)
    TextView tvtInfo;
    @InjectView(R.id.ll_inset_select_info)
    LinearLayout llInfo;
    @InjectView(R.id.tv_inset_select_confirm)
    Button btConfirm;
    /**
     * These four fields hold the latest values returned by InsetSearchActivity, and save persists
     * only the non-empty ones.
     */
    private String supplierName;
    private String waresSupplierId;
    private String waresId;
    private String waresName;

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_inset_select;
    }

    @Override
    protected void onInitFindView(View v) {
        ButterKnife.inject(this, v);
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void onResponse(String response, int taskId) {

    }

    @OnClick({R.id.ll_inset_select_supplier, R.id.ll_inset_select_info, R.id.tv_inset_select_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_inset_select_supplier:
                selectSupplier();
                break;
            case R.id.ll_inset_select_info:
                selectInfo();
                break;
            case R.id.tv_inset_select_confirm:

                String supplier = tvSupplier.getText().toString().trim();
                String info = tvtInfo.getText().toString().trim();
                // Text equal to retro_select means nothing has been chosen, so confirm returns
                // silently, with no toast, unlike selectInfo.
                if (supplier.equals(getResources().getString(R.string.retro_select))) {
                    return;
                }
                if (info.equals(getResources().getString(R.string.retro_select))) {
                    return;
                }
                // Preferences are written before InvsetSupplierActivity is started.
                save(waresSupplierId, waresId, supplierName, waresName);
                Intent intent = new Intent(getActivity(), InvsetSupplierActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void save(String waresSupplierId, String waresId, String supplierName, String waresName) {
        // Each key is written only when its value is not empty, so a null or empty value leaves
        // the earlier stored value under that key unchanged.
        if(!VStringUtil.isEmpty(waresSupplierId)) {
            VPreferenceUtils.put(getActivity(), "waresSupplierId", waresSupplierId);
        }
        if(!VStringUtil.isEmpty(waresId)) {
            VPreferenceUtils.put(getActivity(), "waresId", waresId);
        }
        if(!VStringUtil.isEmpty(supplierName)) {
            VPreferenceUtils.put(getActivity(), "supplierName", supplierName);
        }
        if(!VStringUtil.isEmpty(waresName)) {
            VPreferenceUtils.put(getActivity(), "waresName", waresName);
        }
    }

    /**
     * 选择供货商
     */
    private void selectSupplier() {
        // afterTextChanged runs on any change to tvSupplier's text, including the setText in
        // onActivityResult. It resets the info text to the retro_select marker and the confirm
        // button to layout_confirm_shape, so the info must be picked again for a new supplier.
        tvSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btConfirm.setBackgroundResource(R.drawable.layout_confirm_shape);
                tvtInfo.setText(getResources().getString(R.string.retro_select));
            }
        });
        Intent intent = new Intent(getActivity(), InsetSearchActivity.class);
        // position 1 is sent for the supplier choice, and selectInfo sends 2 for the info choice.
        intent.putExtra("position",1);
        startActivityForResult(intent,REQUEST_SUPPLIER);
    }

    /**
     * 选择供货信息
     */

    private void selectInfo() {

        // This local shadows the field, and the text is compared without trimming, unlike the
        // confirm check.
        String supplierName = tvSupplier.getText().toString();
        if(supplierName.equals(getResources().getString(R.string.retro_select))) {
            ToastCommon.toast(getActivity(),getResources().getString(R.string.retro_supplier_null));
            return;
        }
        Intent intent = new Intent(getActivity(), InsetSearchActivity.class);
        intent.putExtra("position",2);
        // Sends the supplier id and the displayed name taken from the last supplier result.
        intent.putExtra("waresSupplierId",waresSupplierId);
        intent.putExtra("supplyName",supplierName);
        startActivityForResult(intent,REQUEST_INFO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 300 with non-null data is handled, so a cancelled or different result
        // leaves the fields and views as they were.
        if(requestCode == REQUEST_SUPPLIER && resultCode == 300 && data != null ) {
            String supplier = tvSupplier.getText().toString().trim();
            supplierName = data.getExtras().getString("name");
            waresSupplierId = data.getExtras().getString("id");
            // If the same supplier is picked again, the text is left alone, so the watcher does
            // not fire and the chosen info is kept. The name and id fields have still been updated
            // from the result.
            if(supplier.equals(supplierName)) {
                return;
            }
            tvSupplier.setText(supplierName);
        }

        if(requestCode == REQUEST_INFO && resultCode == 300 && data != null) {

            waresName = data.getExtras().getString("name");
            waresId = data.getExtras().getString("id");
            tvtInfo.setText(waresName);
            // Once the info is set, the confirm button gets the ui_btn_common_selector background
            // again.
            btConfirm.setBackgroundResource(R.drawable.ui_btn_common_selector);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the injected view fields are set to null through the generated
        // reset.
        ButterKnife.reset(this);
    }
}
