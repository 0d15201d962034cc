/*
 * Shows the record of the unit tied to the stored account. The screen labels the user type,
 * requests the unit record over HTTP with the stored id and token, and fills the name, contact
 * fields, logo and photo strip from the reply. The reply comes back through onResponse, which
 * matches the request id and hands the body to parseData, then setText. A null result or a non-200
 * status leaves the page as laid out. Tapping the logo or photo row opens ShowImage with an image
 * list built from the same record, and the back icon closes the page.
 */
package com.raltetor.hospital.personal.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.bean.LocImageInfo;
import com.raltetor.hospital.bean.SchoolUnit;
import com.raltetor.hospital.check.activity.ShowImage;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.common.VTextNull;

public class EduUnitActivity extends BaseActivity {
    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.iv_logo_right)
    ImageView ivLogoRight;
    @InjectView(R.id.iv_photo_right)
    ImageView ivPhotoRight;
    @InjectView(R.id.tv_edu_type)
    TextView tvType;
    @InjectView(R.id.tv_edu_name)
    TextView tvName;
    @InjectView(R.id.iv_edu_logo)
    ImageView ivLogo;
    @InjectView(R.id.tv_edu_logo)
    TextView tvLogo;
    @InjectView(R.id.ll_edu_photo)
    LinearLayout llPhoto;
    @InjectView(R.id.tv_edu_photo)
    TextView tvPhoto;
    @InjectView(R.id.tv_unit_address)
    TextView tvAddress;
    @InjectView(R.id.tv_edu_contact)
    TextView tvContact;
    @InjectView(R.id.tv_edu_mobile)
    TextView tvMobile;
    @InjectView(R.id.tv_edu_email)
    TextView tvEduEmail;
    @InjectView(R.id.rl_edu_logo)
    RelativeLayout rlLogo;
    @InjectView(R.id.rl_edu_photo)
    RelativeLayout rlPhoto;
    /**
     * Holds only the logo entry, rebuilt on each logo tap just before it is handed to the image
     * viewer.
     */
    private ArrayList<LocImageInfo> mData = new ArrayList<>();
    /**
     * Photo entries for the viewer, refilled whenever setText handles a record with photos, so a
     * tap shows the latest set.
     */
    private ArrayList<LocImageInfo> mList = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_edu_information;
    }

    @Override
    protected void onInitFindView(Bundle bundle) {
        // Binding must happen before any field below is touched, since until then they are null.
        ButterKnife.inject(this);
        tvCommonTitle.setText(getString(R.string.unit_info));
        // A stored userType of 0, which is also the default when none is stored, selects the first
        // label; any other value selects the second.
        int sourceType = (int) VPreferenceUtils.get(mContext, "userType", 0);
        if (sourceType == 0) {
            tvType.setText("市卫计委");
        } else {
            tvType.setText("区卫计委");
        }
    }

    @Override
    protected void onInitData() {
        // The stored id is appended straight to the URL and the stored token is sent in the edutk
        // header. The id set on the request is what lets onResponse recognise this reply.
        String id = VPreferenceUtils.get(mContext, "id", "").toString();
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString()).url(MCApi.EDU_GET_INFO_URL + id).id(MCApi.EDU_GET_INFO_ID).tag(this).build().execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Only replies carrying the info request id are parsed; any other id is ignored here.
        if (id == MCApi.EDU_GET_INFO_ID) {
            Log.d("--he", "get_edu_userInfo: " + response);
            parseData(response);
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick({R.id.iv_common_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            default:
                break;
        }
    }

    private void parseData(String response) {
        BaseBean<SchoolUnit> baseBean = RestServiceJson.getSchoolUnit(response);
        // A null bean or null data returns before the status check, so a reply that does not parse
        // changes nothing on screen.
        if (baseBean == null || baseBean.getData() == null) {
            return;
        }

        if (200 == baseBean.getStatus()) {
            setText(baseBean.getData());
        }
    }

    private void setText(SchoolUnit data) {
        tvName.setText(VTextNull.getIsEmpty(data.getCommitteeName()));
        tvAddress.setText(VTextNull.getIsEmpty(data.getAddress()));
        tvContact.setText(VTextNull.getIsEmpty(data.getContacts()));
        tvMobile.setText(VTextNull.getIsEmpty(data.getMobileNo()));
        tvEduEmail.setText(VTextNull.getIsEmpty(data.getEmail()));
        // Without a logo URL, the text placeholder shows and both the image and its arrow hide;
        // with one, the reverse holds and the row becomes tappable.
        if (VStringUtil.isEmpty(data.getSchoolLogo())) {
            tvLogo.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            ivLogoRight.setVisibility(View.GONE);
        } else {
            tvLogo.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            ivLogoRight.setVisibility(View.VISIBLE);
            // The same drawable serves as the placeholder while loading and as the fallback when
            // loading fails.
            Glide.with(this).load(data.getSchoolLogo()).placeholder(R.mipmap.unit_error).error(R.mipmap.unit_error).into(ivLogo);
            rlLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing first keeps the list at exactly one entry however many times the
                    // row is tapped.
                    mData.clear();
                    mData.add(new LocImageInfo(data.getSchoolLogo(), true));
                    Intent intent = new Intent(mContext, ShowImage.class);
                    intent.putExtra("position", 1);
                    intent.putExtra("imageList", mData);
                    intent.putExtra("imageType", true);
                    intent.putExtra("titleName", "单位logo");
                    startActivity(intent);
                }
            });
        }
        // A null or empty photo list takes the else branch, which shows the text placeholder
        // instead of the strip.
        if (data.getSchoolPicList() != null && data.getSchoolPicList().size() > 0) {
            ivPhotoRight.setVisibility(View.VISIBLE);
            llPhoto.setVisibility(View.VISIBLE);
            tvPhoto.setVisibility(View.GONE);
            // Removing old children and clearing mList before the loop keeps the strip and the
            // viewer list in step, one view and one entry per photo, even when setText runs again.
            llPhoto.removeAllViews();
            mList.clear();
            for (int i = 0; i < data.getSchoolPicList().size(); i++) {
                mList.add(new LocImageInfo(data.getSchoolPicList().get(i).getSchoolPic(), true));
                // Each photo gets its own inflated item. Because the item is inflated with a null
                // parent, its root layout params are not resolved against a parent.
                LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.image_photo, null);
                ImageView imageView = (ImageView) ll.findViewById(R.id.iv_photo);
                Glide.with(this).load(data.getSchoolPicList().get(i).getSchoolPic()).placeholder(R.mipmap.unit_error).error(R.mipmap.unit_error).into(imageView);
                llPhoto.addView(ll);
            }
            // The listener passes mList itself, so the viewer receives whatever entries the list
            // holds at tap time.
            rlPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShowImage.class);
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
    }
}
