/*
 * Shows one batch in three switchable panes that share a single frame: a detail fragment, a trail
 * fragment and an inspection fragment. onCreate inflates and binds the layout. getAction then
 * copies the launching intent's extras and a saved canteen mode into one Bundle for all the
 * fragments, and shows the detail pane first. The rule "deliveryAttr is 1 or 3, or canteenMode is
 * 0" decides whether the trail pane and its location tab exist, and onClick applies the same rule
 * when switching panes. A coarse-location check runs last and, when the permission is missing,
 * offers to open the app's system settings.
 */
package com.raltetor.hospital.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.fragments.InspectionFragment;
import com.raltetor.hospital.fragments.PickDetailFragment;
import com.raltetor.hospital.fragments.PickTrailFragment;
import com.raltetor.hospital.utils.AlertDialog;
import com.xy.util.VPreferenceUtils;

public class BatchActivity extends FragmentActivity {

    @InjectView(R.id.iv_batch_back)
    ImageView ivBack;
    @InjectView(R.id.tv_batch_detail)
    TextView tvDetail;
    @InjectView(R.id.tv_batch_location)
    TextView tvLocation;
    @InjectView(R.id.tv_batch_inspection)
    TextView tvInspection;
    @InjectView(R.id.ll_batch_detail)
    LinearLayout llDetail;
    @InjectView(R.id.fl_batch)
    FrameLayout flBatch;
    /**
     * A committed transaction cannot be committed again, so onClick starts a new one before every
     * switch and this field only keeps the latest.
     */
    private FragmentTransaction mFragmentTransaction = null;
    /**
     * The panes are created once in getAction and kept, so onClick can hide and show them without
     * adding them again.
     */
    private PickDetailFragment mPickDetailFragment = null;
    private PickTrailFragment mPickTrailFragment = null;
    private InspectionFragment inspectionFragment = null;

    private int deliveryAttr = 0; // 配送属性
    private int canteenMode = 0; // 团餐模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super receives null instead of savedInstanceState, so no saved fragments are restored
        // and getAction always builds the panes afresh.
        super.onCreate(null);
        // The framework requires window features to be requested before setContentView adds
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_batch);
        // Views must be bound before getAction, which changes tvLocation's visibility.
        ButterKnife.inject(this);
        getAction();
        // 检查定位权限
        loctionPermissionCheck();
    }

    private void loctionPermissionCheck() {
        // Only coarse location is checked. Nothing is requested here, and when the permission is
        // already granted no dialog appears.
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog(this).builder().setTitle("\u6743\u9650\u672a\u5f00\u542f")
                    .setMsg("\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650!")
                    .setPositiveButton("\u73b0\u5728\u524d\u5f80", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转到应用详情设置页
                            Uri packageURI = Uri.parse("package:com.raltetor.hospital");
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                            startActivity(intent);
                        }
                    }).show();
        }
    }

    private void getAction() {
        // The stored Integer is unboxed, with 0 when the key is absent; canteenMode 0 alone is
        // enough to drop the trail pane.
        canteenMode = (Integer) VPreferenceUtils.get(this, "canteenMode", 0);
        // A missing string extra becomes "" so every fragment receives a non-null value; missing
        // int extras default to 0.
        String id = getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id");
        deliveryAttr = getIntent().getIntExtra("deliveryAttr", 0);
        String wareBatchNo = getIntent().getStringExtra("wareBatchNo") == null ? "" : getIntent().getStringExtra("wareBatchNo");
        String name = getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name");
        String type = getIntent().getStringExtra("caterTypeName") == null ? "" : getIntent().getStringExtra("caterTypeName");
        int ledgerType = getIntent().getIntExtra("ledgerType", 0);
        int position = getIntent().getIntExtra("position", 0);
        // This one Bundle instance is set as the arguments of all three fragments, so they all see
        // the same keys.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("wareBatchNo", wareBatchNo);
        bundle.putString("caterTypeName", type);
        bundle.putInt("ledgerType", ledgerType);
        bundle.putInt("position", position);
        bundle.putInt("deliveryAttr", deliveryAttr);
        bundle.putInt("canteenMode", canteenMode);
        mPickDetailFragment = new PickDetailFragment();
        mPickDetailFragment.setArguments(bundle);
        mPickTrailFragment = new PickTrailFragment();
        inspectionFragment = new InspectionFragment();
        inspectionFragment.setArguments(bundle);
        mPickTrailFragment.setArguments(bundle);
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Example: deliveryAttr 2 with canteenMode 1 fails all three tests, so the else branch
        // adds three panes. deliveryAttr 3 or canteenMode 0 takes this branch, where the trail
        // fragment is never added and its tab is hidden.
        if (deliveryAttr == 1 || deliveryAttr == 3 || canteenMode == 0) {
            tvLocation.setVisibility(View.GONE);
            // All panes sit in fl_batch and switching only toggles hide/show; fragments are never
            // replaced or removed.
            mFragmentTransaction.add(R.id.fl_batch, mPickDetailFragment).add(R.id.fl_batch, inspectionFragment).hide(inspectionFragment).show(mPickDetailFragment).commit();
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            mFragmentTransaction.add(R.id.fl_batch, mPickDetailFragment).add(R.id.fl_batch, mPickTrailFragment).add(R.id.fl_batch, inspectionFragment).hide(mPickTrailFragment).hide(inspectionFragment).show(mPickDetailFragment).commit();
        }
    }

    @OnClick({R.id.iv_batch_back, R.id.tv_batch_inspection, R.id.tv_batch_location, R.id.tv_batch_detail})
    public void onClick(View view) {
        // getAction always sets the field before any click, so each click begins a fresh
        // transaction.
        if (mFragmentTransaction != null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        switch (view.getId()) {
            case R.id.iv_batch_back:
                // The transaction begun above is never committed on this path.
                finish();
                break;
            case R.id.tv_batch_detail:
                // The tapped tab gets white text and its pressed background; the other tabs go
                // back to colorTabSelected text and their normal shapes.
                tvDetail.setTextColor(getResources().getColor(R.color.color_white));
                tvDetail.setBackgroundResource(R.drawable.batch_title_point);
                tvInspection.setTextColor(getResources().getColor(R.color.colorTabSelected));
                tvInspection.setBackgroundResource(R.drawable.title_right_shape);
                // Same rule as in getAction. In this branch the trail fragment was never added, so
                // it is left out of the transaction.
                if (deliveryAttr == 1 || deliveryAttr == 3 || canteenMode == 0) {
                    tvLocation.setVisibility(View.GONE);
                    mFragmentTransaction.hide(inspectionFragment).show(mPickDetailFragment).commit();
                } else {
                    tvLocation.setVisibility(View.VISIBLE);
                    tvLocation.setTextColor(getResources().getColor(R.color.colorTabSelected));
                    tvLocation.setBackgroundResource(R.drawable.batch_middle_normal);
                    mFragmentTransaction.hide(mPickTrailFragment).hide(inspectionFragment).show(mPickDetailFragment).commit();
                }
                break;
            // The location tab is visible only in the three-pane setup, where mPickTrailFragment
            // was added.
            case R.id.tv_batch_location:
                tvDetail.setTextColor(getResources().getColor(R.color.colorTabSelected));
                tvDetail.setBackgroundResource(R.drawable.title_left_shape);
                tvLocation.setTextColor(getResources().getColor(R.color.color_white));
                tvLocation.setBackgroundResource(R.drawable.batch_middle_press);
                tvInspection.setTextColor(getResources().getColor(R.color.colorTabSelected));
                tvInspection.setBackgroundResource(R.drawable.title_right_shape);
                mFragmentTransaction.hide(mPickDetailFragment).hide(inspectionFragment).show(mPickTrailFragment).commit();
                break;
            case R.id.tv_batch_inspection:
                tvDetail.setTextColor(getResources().getColor(R.color.colorTabSelected));
                tvDetail.setBackgroundResource(R.drawable.title_left_shape);
                tvInspection.setTextColor(getResources().getColor(R.color.color_white));
                tvInspection.setBackgroundResource(R.drawable.title_text_shape);
                if (deliveryAttr == 1 || deliveryAttr == 3 || canteenMode == 0) {
                    tvLocation.setVisibility(View.GONE);
                    mFragmentTransaction.hide(mPickDetailFragment).show(inspectionFragment).commit();
                } else {
                    tvLocation.setVisibility(View.VISIBLE);
                    tvLocation.setTextColor(getResources().getColor(R.color.colorTabSelected));
                    tvLocation.setBackgroundResource(R.drawable.batch_middle_normal);
                    mFragmentTransaction.hide(mPickTrailFragment).hide(mPickDetailFragment).show(inspectionFragment).commit();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults, as when the request is cancelled, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the only one handled here: a grant asks the trail pane to
                    // fetch its position, and other codes go to the superclass.
                    mPickTrailFragment.getPositionInfo();
                } else {
                    Toast.makeText(this, "Permission Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
