/*
 * Shows a unit's base record in a fragment: name, code, review state, logo, photos, nature,
 * canteen mode and contact details. Tapping the logo row or the photo row opens ShowImage with the
 * matching image list. VDataFragment supplies the layout id from onInitLayoutID, onInitFindView
 * binds the views, and onDestroyView releases them. setData reads the bound views, so it only
 * works between those two steps. mData and mList are the lists handed to the viewer; each is
 * rebuilt before use, so repeated calls do not pile up entries.
 */
package com.raltetor.hospital.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.LocImageInfo;
import com.raltetor.hospital.bean.SchoolUnit;
import com.raltetor.hospital.check.activity.ShowImage;
import com.raltetor.hospital.fragments.VDataFragment;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.common.VTextNull;

/**
 * 单位基本信息
 */

public class UnitBaseFragment extends VDataFragment {

    @InjectView(R.id.unit_school_name)
    TextView tvName;//单位名称
    @InjectView(R.id.unit_school_confirm)
    TextView tvConfirm;//认证状态
    @InjectView(R.id.unit_school_code)
    TextView tvCode;//唯一编码
    @InjectView(R.id.iv_logo_right)
    ImageView ivLogoRight;//logo右侧
    @InjectView(R.id.iv_unit_school_logo)
    ImageView ivLogo;//logo
    @InjectView(R.id.unit_school_logo_up)
    TextView tvLogo;//logo上传logo
    @InjectView(R.id.iv_photo_right)
    ImageView ivPhotoRight;//照片右侧
    @InjectView(R.id.ll_unit_school_photo)
    LinearLayout llPhoto;//学校照片
    @InjectView(R.id.tv_unit_school_photo)
    TextView tvPhoto;//学校照片
    @InjectView(R.id.tv_unit_address)
    TextView tvAddress;//学校地址
    @InjectView(R.id.unit_school_type)
    TextView tvType;//学校类型
    @InjectView(R.id.unit_school_property)
    TextView tvProperty;//学校性质
    @InjectView(R.id.unit_school_belong)
    TextView tvBelong;//隶属关系
    @InjectView(R.id.unit_school_mode)
    TextView tvMode;//供餐单位模式
    @InjectView(R.id.unit_school_contact)
    TextView tvContact;//联系人
    @InjectView(R.id.unit_school_phone)
    TextView tvPhone;//手机号码
    @InjectView(R.id.unit_school_email)
    TextView tvEmail;//电子邮箱
    @InjectView(R.id.rl_base_logo)
    RelativeLayout rlLogo;
    @InjectView(R.id.rl_base_photo)
    RelativeLayout rlPhoto;

    /**
     * Holds the single logo entry for the viewer; it is cleared and refilled on every logo tap.
     */
    private ArrayList<LocImageInfo> mData = new ArrayList<>();
    /**
     * Photo URLs in list order, rebuilt in setData together with the thumbnails so the viewer
     * shows the same images in the same order.
     */
    private ArrayList<LocImageInfo> mList = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_unit_base;
    }

    @Override
    protected void onInitFindView(View v) {
        // Assigns every @InjectView field, and setData depends on these assignments.
        ButterKnife.inject(this, v);
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void onResponse(String result, int id) {

    }

    /**
     * data must be non-null. Every text field goes through VTextNull.getIsEmpty before it is
     * displayed.
     */
    public void setData(final SchoolUnit data) {
        tvName.setText(VTextNull.getIsEmpty(data.getSchoolName()));
        tvCode.setText(VTextNull.getIsEmpty(data.getSchoolNum()));
        tvBelong.setText(VTextNull.getIsEmpty(data.getCommitteeName()));
        tvContact.setText(VTextNull.getIsEmpty(data.getContacts()));
        tvPhone.setText(VTextNull.getIsEmpty(data.getMobileNo()));
        tvAddress.setText(VTextNull.getIsEmpty(data.getAddress()));
        tvType.setText(VTextNull.getIsEmpty(data.getLevelInfo()));
        tvEmail.setText(VTextNull.getIsEmpty(data.getEmail()));
        // A reviewed value of 0 shows the unconfirmed text and 1 the confirmed text. Any other
        // value, such as 2 or -1, shows the confirm-failed text.
        if (data.getReviewed() == 0) {
            tvConfirm.setText(getString(R.string.base_fragment_unconfirm));
        } else if (1 == data.getReviewed()) {
            tvConfirm.setText(getString(R.string.base_fragment_confirm));
        } else {
            tvConfirm.setText(getString(R.string.base_fragment_confirm_fail));
        }
        // With no logo URL, the upload hint tvLogo is shown and both the logo image and its arrow
        // are hidden. No listener is set on rlLogo in this branch.
        if (VStringUtil.isEmpty(data.getSchoolLogo())) {
            tvLogo.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            ivLogoRight.setVisibility(View.GONE);
        } else {
            tvLogo.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            ivLogoRight.setVisibility(View.VISIBLE);
            // Glide shows unit_error while the image loads and also when it fails to load.
            Glide.with(this).load(data.getSchoolLogo())
                    .placeholder(R.mipmap.unit_error)
                    .error(R.mipmap.unit_error).into(ivLogo);
            // The listener reads the logo URL from the captured data only when it is clicked,
            // wrapping it as a one-item list.
            rlLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mData.clear();
                    mData.add(new LocImageInfo(data.getSchoolLogo(), true));
                    Intent intent = new Intent(getActivity(), ShowImage.class);
                    intent.putExtra("position", 1);
                    intent.putExtra("imageList", mData);
                    intent.putExtra("imageType", true);
                    intent.putExtra("titleName", "单位logo");
                    startActivity(intent);
                }
            });
        }
        // A null or empty photo list shows the tvPhoto hint and hides the thumbnail row and its
        // arrow.
        if (data.getSchoolPicList() != null && data.getSchoolPicList().size() > 0) {
            ivPhotoRight.setVisibility(View.VISIBLE);
            llPhoto.setVisibility(View.VISIBLE);
            tvPhoto.setVisibility(View.GONE);
            // Clearing both the container and mList first keeps a second setData call from
            // appending duplicates. Thumbnail i and mList entry i then refer to the same picture.
            llPhoto.removeAllViews();
            mList.clear();
            for (int i = 0; i < data.getSchoolPicList().size(); i++) {
                mList.add(new LocImageInfo(data.getSchoolPicList().get(i).getSchoolPic(), true));
                // Because the inflate call gets a null parent, the root layout_ attributes in
                // image_photo are not applied; addView gives the child the container's default
                // layout params instead.
                LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity())
                        .inflate(R.layout.image_photo, null);
                ImageView imageView = (ImageView) ll.findViewById(R.id.iv_photo);
                Glide.with(this)
                        .load(data.getSchoolPicList().get(i).getSchoolPic())
                        .placeholder(R.mipmap.unit_error)
                        .error(R.mipmap.unit_error).into(imageView);
                llPhoto.addView(ll);
            }
            // The listener captures mList itself, so it shows whatever the list holds when the row
            // is tapped.
            rlPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ShowImage.class);
                    intent.putExtra("position", 1);
                    intent.putExtra("imageList", mList);
                    intent.putExtra("imageType", true);
                    intent.putExtra("titleName", "单位照片");
                    startActivity(intent);
                }
            });
        } else {
            ivPhotoRight.setVisibility(View.GONE);
            llPhoto.setVisibility(View.GONE);
            tvPhoto.setVisibility(View.VISIBLE);
        }
        // schoolNature is matched as an exact string. The codes are 0 domestic public, 1
        // international public, 2 domestic private and 3 international private. Combinations must
        // be ascending with no spaces: "0,2" shows domestic public and domestic private joined by
        // a comma. "2,0", "0, 2" or null fall to the final else and show empty text.
        if ("0".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_public));
        } else if ("1".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_international_public));
        } else if ("2".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_private));
        } else if ("3".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_international_private));
        } else if ("0,1".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_public) + "," + getString(R.string.unit_international_public));
        } else if ("0,2".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_public) + "," + getString(R.string.unit_domestic_private));
        } else if ("0,3".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_public) + "," + getString(R.string.unit_international_private));
        } else if ("1,2".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_international_public) + "," + getString(R.string.unit_domestic_private));
        } else if ("1,3".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_international_public) + "," + getString(R.string.unit_international_private));
        } else if ("2,3".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_private) + "," + getString(R.string.unit_international_private));
        } else if ("0,1,2".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_public) + "," + getString(R.string.unit_international_public)
                    + "," + getString(R.string.unit_domestic_private));
        } else if ("0,1,3".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_public) + "," + getString(R.string.unit_international_public)
                    + "," + getString(R.string.unit_international_private));
        } else if ("0,2,3".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_public) + "," + getString(R.string.unit_domestic_private)
                    + "," + getString(R.string.unit_international_private));
        } else if ("1,2,3".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_international_public) + "," + getString(R.string.unit_domestic_private)
                    + "," + getString(R.string.unit_international_private));
        } else if ("0,1,2,3".equals(data.getSchoolNature())) {
            tvProperty.setText(getString(R.string.unit_domestic_public) + "," + getString(R.string.unit_international_public)
                    + "," + getString(R.string.unit_domestic_private) + "," + getString(R.string.unit_international_private));
        } else {
            tvProperty.setText("");
        }
        // A canteen mode of 0 means self-run and 1 means outsourced. Any other number is treated
        // as mixed.
        String cantenMode;
        if (data.getCanteenMode() == 0) {
            cantenMode = getString(R.string.unit_canteen_self);
        } else if (1 == data.getCanteenMode()) {
            cantenMode = getString(R.string.unit_canteen_out);
        } else {
            cantenMode = getString(R.string.unit_canteen_mix);
        }
        // A ledger type of "0" maps to snack, "1" to material and "0,1" to both. Anything else,
        // including null, gives an empty string.
        String legerType;
        if ("0".equals(data.getLedgerType())) {
            legerType = getString(R.string.unit_batch_snack);
        } else if ("1".equals(data.getLedgerType())) {
            legerType = getString(R.string.unit_batch_material);
        } else if ("0,1".equals(data.getLedgerType())) {
            legerType = getString(R.string.unit_batch_snack) + "," + getString(R.string.unit_batch_material);
        } else {
            legerType = "";
        }
        // Self-run mode shows the mode text alone. Other modes append "-" and the ledger text, so
        // mode 1 with ledger "1" shows the outsourced text, "-" and then the material text. An
        // unknown ledger leaves a trailing "-". Comparing against the resource string is
        // equivalent to checking mode 0 as long as the three mode strings differ.
        if (cantenMode.equals(getString(R.string.unit_canteen_self))) {
            tvMode.setText(cantenMode);
        } else {
            tvMode.setText(cantenMode + "-" + legerType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is destroyed, so setData must not run after
        // this point.
        ButterKnife.reset(this);
    }

    /**
     * Reached from the logo click listener that the view injector installs. The switch selects the
     * action by the clicked view's id.
     */
    @OnClick(R.id.iv_unit_school_logo)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_unit_school_logo:

                break;
        }
    }

}
