/*
 * Lets the user toggle between two license options, fill in a text field whose hint repeats the
 * title, and attach a picture taken with the camera or chosen from the gallery. Tapping the
 * picture opens a bottom popup with the two sources; the camera path checks permission first.
 * Either flow's result reaches onActivityResult, which shows the file from createCropFile if it
 * exists. MESSAGE_STATE records whether a picture is attached: while it is true, tapping the
 * picture does nothing until the cancel icon resets it. Storage permission is requested while the
 * screen is built.
 */
package com.raltetor.hospital.personal.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.personal.utils.FileStorage;
import com.raltetor.hospital.personal.utils.PhotoUtils;

import java.io.File;

public class LicenseChangeActivity extends BaseActivity {
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;   //返回键
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;   // 标题
    @InjectView(R.id.tv_common_title_right)
    TextView tvTitleRight;  //title  右边
    @InjectView(R.id.tv_server_lic)
    TextView tvServerLic;   // 餐饮服务许可证
    @InjectView(R.id.tv_food_lic)
    TextView tvFoodLic;   //食品经营许可证
    @InjectView(R.id.et_input_lic)
    EditText etInputLic;  //输入证件
    @InjectView(R.id.iv_lic_cancel)
    ImageView ivLicCancel;  //证件删除按钮
    @InjectView(R.id.iv_lic)
    ImageView ivLic;   //证件显示图标
    @InjectView(R.id.iv_lic_change_cancel)
    ImageView ivImageCancel;   //图片删除按钮

    /**
     * Set true only after a picture file is loaded and set false by the picture's cancel icon.
     * changeState opens the picker only while it is false.
     */
    public boolean MESSAGE_STATE = false;//是否已选择证件图片
    /**
     * Reassigned on every showPopWindow call, so the handlers dismiss whichever window was shown
     * last.
     */
    private PopupWindow window = null;
    /**
     * Used both for the storage request at startup and for the camera request in getPermission,
     * and onRequestPermissionsResult checks only this code.
     */
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_license_change;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // A missing extra gives null, and the "" + concatenation below then displays the text null
        // instead of throwing.
        String title = intent.getStringExtra("tittle");
        String rightTitle = intent.getStringExtra("tittle_right");
        tvTitle.setText("" + title);
        tvTitleRight.setText("" + rightTitle);
        etInputLic.setHint("" + title);

        // Only write permission is checked, but when it is missing both read and write are
        // requested.
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //未获得权限
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String responseStr, int mActionType) {

    }

    @Override
    protected void setData(Object result, int mActionType) {

    }

    @OnClick({R.id.iv_common_title, R.id.tv_common_title_right, R.id.tv_server_lic, R.id.tv_food_lic, R.id.iv_lic_cancel, R.id.iv_lic, R.id.iv_lic_change_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            // The two tabs are styled as a pair: tapping one marks it selected and resets the
            // other, so after either tap exactly one looks selected.
            case R.id.tv_server_lic:
                tvServerLic.setBackgroundResource(R.drawable.lic_select);
                tvServerLic.setTextColor(getResources().getColor(R.color.colorTabSelected));
                tvFoodLic.setBackgroundResource(R.drawable.lic_normal);
                tvFoodLic.setTextColor(getResources().getColor(R.color.color_text_normal));
                break;
            case R.id.tv_food_lic:
                tvFoodLic.setBackgroundResource(R.drawable.lic_select);
                tvFoodLic.setTextColor(getResources().getColor(R.color.colorTabSelected));
                tvServerLic.setTextColor(getResources().getColor(R.color.color_text_normal));
                tvServerLic.setBackgroundResource(R.drawable.lic_normal);
                break;
            case R.id.iv_lic:
                changeState();
                break;
            // Restores the placeholder image and hides this icon. Clearing MESSAGE_STATE lets the
            // next tap on the picture open the picker again.
            case R.id.iv_lic_change_cancel:
                MESSAGE_STATE = false;
                ivLic.setImageResource(R.mipmap.pap);
                ivImageCancel.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    private void changeState() {
        if (!MESSAGE_STATE) {
            showPopWindow();
        }
    }

    //利用popwindow选择获取照片的方式
    private void showPopWindow() {
        // The popup view is inflated fresh on each call, so the listeners below belong to this
        // window only.
        View view = View.inflate(mContext, R.layout.popwindowlayout, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout mLayout = view.findViewById(R.id.ll_take_picture);
        TextView tvCall = view.findViewById(R.id.tv_call);
        TextView tvPicture = view.findViewById(R.id.tv_take_picture);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        mLayout.setVisibility(View.VISIBLE);

        tvPicture.setText("手机拍照");
        tvCall.setText("从相册选择图片");


        // Focusable lets the popup take touches and the back key, so it can be closed without
        // choosing anything.
        window.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0xb0000000);

        window.setBackgroundDrawable(dw);


        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        window.showAtLocation(view, Gravity.BOTTOM, 00, 0);


        tvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path checks camera permission first. If a request is needed, the
                // camera opens later from onRequestPermissionsResult rather than here.
                getPermission();
                window.dismiss();
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery selection starts right away, with no permission check in this handler.
                PhotoUtils.selectImage(LicenseChangeActivity.this);
                window.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request or result code, goes to PhotoUtils first. Afterward
        // this screen only checks whether the file from createCropFile exists.
        PhotoUtils.onActivityResult(this, requestCode, resultCode, data);
        File file = new FileStorage().createCropFile();

        // With no file there is nothing to show, so the picture and MESSAGE_STATE stay as they
        // were.
        if (!file.exists()) {
            return;
        }
        String avatarPath = file.getAbsolutePath();
        ivLic.setImageBitmap(BitmapFactory.decodeFile(avatarPath));
        ivImageCancel.setVisibility(View.VISIBLE);
        // Marking the picture attached stops further taps on it from opening the picker until the
        // cancel icon is pressed.
        MESSAGE_STATE = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // An empty results array, as on an interrupted request, or a denial leaves the camera
            // closed and shows no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openCamera(this);

            }

        } else {
            // Request codes other than the shared one are passed to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //检查权限
    private void getPermission() {
        // If camera permission is already held, the camera opens at once. Otherwise a request is
        // made under the shared code, and the camera opens from onRequestPermissionsResult if it
        // is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_EXTERNAL_STORAGE);
        } else {
            PhotoUtils.openCamera(this);
        }

    }
}
