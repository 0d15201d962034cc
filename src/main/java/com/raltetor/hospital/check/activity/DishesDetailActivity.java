/*
 * Shows a list of delivered materials passed in through the launching Intent and, while the
 * delivery is not yet accepted, lets the user edit each quantity and send the edited list back.
 * onInitData reads the extras and picks one of two builders: a read-only acceptance layout when
 * haulStatus is 3, or an editable layout otherwise. Each builder inflates one row per bean into
 * mLl. Edits go into mListsWithChange, which onClick returns to the caller when save is pressed.
 * Quantity strings pass through subChu and subZeroAndDot to round to four decimals and drop
 * trailing zeros.
 */
package com.raltetor.hospital.check.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.check.bean.ResultLedgerBean;
import com.raltetor.hospital.utils.AlertDialog;
import com.raltetor.hospital.warning.utils.TimeUtils;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DishesDetailActivity extends BaseActivity {
    private static final String TAG = "DishesDetailActivity";
    @InjectView(R.id.ll)
    LinearLayout mLl;
    @InjectView(R.id.top_title)
    TextView     mTopTitle;
    @InjectView(R.id.save_bt)
    Button       mSaveBt;
    /**
     * Beans received from the caller; onInitData must set this before either loader runs, since
     * both iterate it.
     */
    private List<ResultLedgerBean> mLists;
    /**
     * Text shown in the warning note of flagged rows during acceptance.
     */
    private String                 mRateScope;
    /**
     * Holds the same bean references as mLists, in the same order, so row index i matches element
     * i here.
     */
    private List<ResultLedgerBean> mListsWithChange = new ArrayList<>();

    @Override
    protected int onInitLayoutID( ) {
        return R.layout.activity_dishes;
    }

    @Override
    protected void onInitFindView( Bundle savedInstanceState ) {
        ButterKnife.inject(this);
    }

    @Override
    protected void onInitData( ) {
        Intent intent = getIntent();
        // A missing extra yields -1, which is treated like any status other than 3, so the screen
        // opens editable.
        int haulStatus = intent.getIntExtra("haulStatus", -1);
        mLists = (List<ResultLedgerBean>) intent.getSerializableExtra("resultBeanList");
        mRateScope = intent.getStringExtra("rateScope");
        mTopTitle.setText("物料详情");
        // Status 3 shows the read-only acceptance view and hides save; any other value shows the
        // editable rows with save visible.
        if (haulStatus != 3) {
            loadDataWithNoCheck();
            mSaveBt.setVisibility(View.VISIBLE);
        } else {
            loadDataWithAcceptanceCheck();
            mSaveBt.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one read-only row per bean showing delivered and accepted quantities, rate, batch,
     * dates and a warning note.
     */
    private void loadDataWithAcceptanceCheck( ) {
        for (int i = 0; i < mLists.size(); i++) {
            ResultLedgerBean bean = mLists.get(i);
            View view = View.inflate(this, R.layout.item_dishes_acceptance, null);
            TextView nameTv = (TextView) view.findViewById(R.id.acc_name_tv);
            nameTv.setText(bean.getSupplierMaterialName());
            // Prefer the supplier's unit, fall back to the amount unit
            String unit;
            if (bean.getSupplierMaterialUnits() == null || "".equals(bean.getSupplierMaterialUnits())) {
                unit = bean.getAmountUnit();
            } else {
                unit = bean.getSupplierMaterialUnits();
            }


            TextView deliveryNumTv = (TextView) view.findViewById(R.id.acc_delivery_num_tv);
            // Quantities are shown as given apart from trimming trailing zeros; unlike the
            // editable path they are not rounded through subChu.
            deliveryNumTv.setText("配送数量：" + subZeroAndDot(bean.getOtherQuantity()) + unit);
            TextView checkNumTv = (TextView) view.findViewById(R.id.acc_check_num_tv);
            checkNumTv.setText("验收数量：" + subZeroAndDot(bean.getDeliveryNumber()) + unit);
            TextView checkRateTv = (TextView) view.findViewById(R.id.acc_check_rate_tv);
            checkRateTv.setText("验收比率：" + (bean.getRate() == null ? "" : bean.getRate()));
            TextView batchNoTv = (TextView) view.findViewById(R.id.acc_batch_no_tv);
            batchNoTv.setText("批号：" + (bean.getBatchNo() == null ? "" : bean.getBatchNo()));
            TextView dataManufactureTv = (TextView) view.findViewById(R.id.acc_data_manufacture_tv);
            dataManufactureTv
                    .setText("生产日期：" + TimeUtils.longToStringTime("yyyy-MM-dd", bean.getProductionDate()));
            TextView dataShelfTv = (TextView) view.findViewById(R.id.acc_data_shelf_tv);
            dataShelfTv.setText("保质期至：" + TimeUtils.longToStringTime("yyyy-MM-dd", bean.getExpirationDate()));

            ImageView warnIconIv = (ImageView) view.findViewById(R.id.acc_warn_icon_iv);
            TextView instructionsTv = (TextView) view.findViewById(R.id.acc_instructions_tv);
            // Only getWarnTrue() == 1 shows the icon and the range note; every other value hides
            // both.
            if (bean.getWarnTrue() == 1) {
                warnIconIv.setVisibility(View.VISIBLE);
                instructionsTv.setText("说明：验收比率正常范围：" + mRateScope);
            } else {
                instructionsTv.setVisibility(View.GONE);
                warnIconIv.setVisibility(View.GONE);
            }
            mLl.addView(view);
        }
    }

    @Override
    protected void onResponse( String response, int id ) {

    }

    @Override
    protected void setData( Object response, int id ) {

    }

    /**
     * Builds one editable row per bean; clearing first keeps the copy from growing if this runs
     * more than once.
     */
    private void loadDataWithNoCheck( ) {
        mListsWithChange.clear();
        mListsWithChange.addAll(mLists);
        for (int i = 0; i < mLists.size(); i++) {
            final int temp = i;
            final ResultLedgerBean bean = mLists.get(i);
            View view = View.inflate(this, R.layout.item_dishes, null);
            TextView typeTv = (TextView) view.findViewById(R.id.type_tv);
            typeTv.setText(bean.getSupplierMaterialName());
            final TextView numTv = (TextView) view.findViewById(R.id.num_tv);
            // A previously edited value takes priority; otherwise the delivered quantity is
            // rounded, e.g. "2.50000" gives "2.5".
            String num = bean.getChangeNum() == null ? getNum(bean) : bean.getChangeNum();
            numTv.setText(num);

            final TextView unitTv = (TextView) view.findViewById(R.id.unit_tv);
            final String string = getUnit(bean);
            unitTv.setText(string);
            TextView batchNumTv = (TextView) view.findViewById(R.id.batch_num_tv);
            batchNumTv.setText("批号：" + (bean.getBatchNo() == null ? "" : bean.getBatchNo()));
            TextView producedDateTv = (TextView) view.findViewById(R.id.produced_date_tv);
            producedDateTv.setText("生产日期：" + TimeUtils.longToStringTime("yyyy-MM-dd", bean.getProductionDate()));
            TextView shelfTv = (TextView) view.findViewById(R.id.shelf_tv);
            shelfTv.setText("保质期至：" + TimeUtils.longToStringTime("yyyy-MM-dd", bean.getExpirationDate()));

            View edit = view.findViewById(R.id.edit_rl);
            // Tapping the row opens an input dialog prefilled with the current number and unit.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    AlertDialog builder = new AlertDialog(DishesDetailActivity.this).builder();
                    builder.setTitle("请输入数量").setMsg(bean.getSupplierMaterialName())
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick( View v ) {
                                    // The positive-button listener reads the typed text from the
                                    // view it is passed as an EditText.
                                    EditText editText = (EditText) v;
                                    String trim = editText.getText().toString().trim();
                                    trim = filtrationWithStr(trim);
                                    numTv.setText(trim);
                                    // setChangeNum modifies the shared bean object, so the change
                                    // is visible through mLists as well, and the row's next dialog
                                    // opens with the new value.
                                    mListsWithChange.get(temp).setChangeNum(trim);
                                }
                            }).setNegativeButton("取消");
                    builder.showEditText(numTv.getText().toString().trim(), string);
                    builder.setTitleText(17, R.color.dialog_title_color);
                    builder.setMessageText(14, R.color.color_text_normal);
                    builder.show();
                }
            });
            mLl.addView(view);
        }
    }

    /**
     * A blank or lone "." becomes "0"; anything else is parsed by subChu, which throws
     * NumberFormatException for non-numeric text.
     */
    private String filtrationWithStr( String trim ) {
        if (".".equals(trim) || "".equals(trim)) {
            return "0";
        } else {
            return subChu(trim);
        }
    }

    private String getNum( ResultLedgerBean bean ) {
        String otherQuantity = bean.getOtherQuantity();
        return subChu(otherQuantity);

    }

    /**
     * Parses as float, formats to four decimals rounding half up, then trims, e.g. "3" gives
     * "3.0000" then "3", and "1.23456" gives "1.2346".
     */
    private String subChu( String a ) {
        Float s = Float.valueOf(a);
        DecimalFormat df = new DecimalFormat("#0.0000");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return subZeroAndDot(df.format(s));
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public String subZeroAndDot( String s ) {
        // Trimming only happens when a dot exists past the first character, so "100" keeps its
        // zeros and ".5" is left as is.
        if (s != null && s.indexOf(".") > 0) {
            // The anchored pattern strips every trailing zero, e.g. "12.500" becomes "12.5" and
            // "10.0" becomes "10." before the next step removes the dot.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Falls back from the supplier unit to the amount unit to "公斤", treating null and empty alike.
     */
    private String getUnit( ResultLedgerBean bean ) {
        String unit = "公斤";
        if (bean.getSupplierMaterialUnits() != null && !bean.getSupplierMaterialUnits().equals("")) {
            unit = bean.getSupplierMaterialUnits();
        } else if (bean.getAmountUnit() != null && !bean.getAmountUnit().equals("")) {
            unit = bean.getAmountUnit();
        }
        return unit;
    }

    @OnClick({ R.id.ll_back, R.id.save_bt })
    public void onClick( View view ) {
        // Back closes without setting a result; save returns the edited list under "saveWithDate"
        // with result code 4.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.save_bt:
                Intent intent = new Intent();
                intent.putExtra("saveWithDate", ( Serializable ) mListsWithChange);
                setResult(4, intent);
                finish();
                break;
        }
    }

    @Override
    public void finish( ) {
        // Every exit, whether back or save, uses the same transition animations.
        super.finish();
        overridePendingTransition(R.anim.stand, R.anim.splash);
    }
}
