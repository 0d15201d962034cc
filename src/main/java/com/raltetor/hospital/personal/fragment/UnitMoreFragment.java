/*
 * Shows a unit's licence records from a SchoolUnit in three sections: one fixed primary licence
 * card, a rebuilt list of up to two rows for licences 4 and 5, and one row per entry of the
 * licence-12 list. Each card or row shows name, organization, number, operation and a "start 至
 * end" validity range. If the record has a picture, it loads it with Glide and makes the card open
 * ShowImage with that single picture; otherwise it hides the picture views and shows the upload
 * prompt. View fields are bound in onInitFindView and cleared in onDestroyView, so setData works
 * only while the view exists.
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

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.LocImageInfo;
import com.raltetor.hospital.bean.ProLicense;
import com.raltetor.hospital.bean.SchoolUnit;
import com.raltetor.hospital.check.activity.ShowImage;
import com.raltetor.hospital.fragments.VDataFragment;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.common.VTextNull;

public class UnitMoreFragment extends VDataFragment {
    @InjectView(R.id.iv_licence1_type)
    ImageView ivLicence1Type;
    @InjectView(R.id.tv_licence1_name)
    TextView tvLicence1Name;
    @InjectView(R.id.iv_licence1_right)
    ImageView ivLicence1Right;
    @InjectView(R.id.iv_licence1_photo)
    ImageView ivLicence1Photo;
    @InjectView(R.id.tv_licence1_upload)
    TextView tvLicence1Upload;
    @InjectView(R.id.tv_licence1_unit)
    TextView tvLicence1Unit;
    @InjectView(R.id.tv_licence1_num)
    TextView tvLicence1Num;
    @InjectView(R.id.tv_licence1_department)
    TextView tvLicence1Department;
    @InjectView(R.id.tv_licence1_useful)
    TextView tvLicence1Useful;
    @InjectView(R.id.ll_licence3)
    LinearLayout llLicence3;
    @InjectView(R.id.ll_licence2)
    LinearLayout llLicence2;
    @InjectView(R.id.rl_licence1)
    RelativeLayout rlLicence1;
    /**
     * Working list for the second section, refilled from licences 4 and 5 on every setLicence2
     * call. It is cleared first so that repeated setData calls do not pile up entries.
     */
    private ArrayList<ProLicense> mProLicenseArrayList = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_more_unit;
    }

    @Override
    protected void onInitFindView(View view) {
        // Fills the annotated view fields from the inflated layout; setData depends on this having
        // run.
        ButterKnife.inject(this, view);
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void onResponse(String response, int id) {

    }

    /**
     * The three sections are filled independently in this order, and each can be called again to
     * refresh. A null data throws a NullPointerException at the first getter in setLicence1.
     */
    public void setData(SchoolUnit data) {
        setLicence1(data);

        setLicence2(data);

        setLicence3(data);
    }

    private void setLicence1(SchoolUnit data) {

        // A fresh list on each call, so the click listener set below captures only this call's
        // picture.
        ArrayList<LocImageInfo> mData = new ArrayList<LocImageInfo>();

        //采取显示的证件
        ProLicense proLicense1;
        // Prefers licence 1 when it exists and has an id, and falls back to licence 0 otherwise.
        // If neither has an id, the method returns early without touching the card, so values set
        // by an earlier call stay on screen.
        if (data.getProLicense1() != null && data.getProLicense1().getId() != null) {
            proLicense1 = data.getProLicense1();

        } else if (data.getProLicense0() != null && data.getProLicense0().getId() != null) {
            proLicense1 = data.getProLicense0();
        } else {
            return;
        }

        //认证状态图标
        if (proLicense1.getReviewed() == 0) {
            // Review state 0 selects the unconfirmed icon. The next branch uses the confirmed icon
            // for 1, and any other value, such as 2, gets the failed icon.
            ivLicence1Type.setBackgroundResource(R.mipmap.unit_unconfirm);
        } else if (1 == proLicense1.getReviewed()) {
            ivLicence1Type.setBackgroundResource(R.mipmap.unit_confirmed);
        } else {
            ivLicence1Type.setBackgroundResource(R.mipmap.unit_fail_confirm);
        }
        tvLicence1Name.setText(VTextNull.getIsEmpty(proLicense1.getLicName()));
        tvLicence1Unit.setText(VTextNull.getIsEmpty(proLicense1.getJobOrganization()));
        tvLicence1Num.setText(VTextNull.getIsEmpty(proLicense1.getLicNo()));
        tvLicence1Department.setText(VTextNull.getIsEmpty(proLicense1.getOperation()));
        String start = VTextNull.getIsEmpty(proLicense1.getGiveLicDateStr());
        String end = VTextNull.getIsEmpty(proLicense1.getLicEndDateStr());
        // Joins the two dates as "start 至 end", the same format used by the other two sections.
        tvLicence1Useful.setText(start + " 至 " + end);
        //如果证件图片为空，就进行隐藏处理
        if (VStringUtil.isEmpty(proLicense1.getLicPic())) {
            ivLicence1Right.setVisibility(View.GONE);
            ivLicence1Photo.setVisibility(View.GONE);
            tvLicence1Upload.setVisibility(View.VISIBLE);
        } else {
            // The list holds exactly one image, the licence picture, which is what ShowImage
            // receives on click.
            mData.add(new LocImageInfo(proLicense1.getLicPic(), true));

            tvLicence1Upload.setVisibility(View.GONE);
            ivLicence1Photo.setVisibility(View.VISIBLE);
            ivLicence1Right.setVisibility(View.VISIBLE);
            //展示图片
            Glide.with(this).
                    load(proLicense1.getLicPic()).
                    placeholder(R.mipmap.unit_error).
                    error(R.mipmap.unit_error).
                    into(ivLicence1Photo);
            //点击查看图片
            rlLicence1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ShowImage with position 1, the one-element image list, imageType true
                    // and a fixed title. The same extras are used for rows in the other two
                    // sections.
                    Intent intent = new Intent(getActivity(), ShowImage.class);
                    intent.putExtra("position", 1);
                    intent.putExtra("imageList", mData);
                    intent.putExtra("imageType", true);
                    intent.putExtra("titleName", "单位logo");
                    startActivity(intent);
                }
            });
        }
    }

    private void setLicence2(SchoolUnit data) {

        // Emptied so that only this call's licences 4 and 5 are listed.
        mProLicenseArrayList.clear();

        // Only licences with a non-null id are listed, so the list has zero, one or two entries,
        // and licence 4 always comes before licence 5.
        if (data.getProLicense4() != null && data.getProLicense4().getId() != null) {
            mProLicenseArrayList.add(data.getProLicense4());
        }
        if (data.getProLicense5() != null && data.getProLicense5().getId() != null) {
            mProLicenseArrayList.add(data.getProLicense5());
        }



        if (mProLicenseArrayList == null || mProLicenseArrayList.size() == 0) {
            llLicence2.setVisibility(View.GONE);
        } else {
            llLicence2.setVisibility(View.VISIBLE);
            // Removes rows from an earlier call before appending new ones, so rows are not
            // duplicated.
            llLicence2.removeAllViews();

            for (int i = 0; i < mProLicenseArrayList.size(); i++) {

                //点击查看图片
                final ArrayList<LocImageInfo> mData = new ArrayList<LocImageInfo>();
                // Each row gets its own final list, so each listener opens that row's picture and
                // not the last row's.
                if (!VStringUtil.isEmpty(mProLicenseArrayList.get(i).getLicPic())) {
                    mData.add(new LocImageInfo(mProLicenseArrayList.get(i).getLicPic(), true));
                }


                // A new row is inflated for each licence and appended to llLicence2 at the end of
                // the iteration.
                LinearLayout ll = (LinearLayout) LayoutInflater.
                        from(getActivity()).inflate(R.layout.prolicence2_item, null);
                TextView tvLicence2Name = (TextView) ll.findViewById(R.id.tv_licence2_name);
                TextView tvLicence2Corp = (TextView) ll.findViewById(R.id.tv_licence2_corp);
                ImageView ivLicence2Right = (ImageView) ll.findViewById(R.id.iv_licence2_right);
                ImageView ivLicence2Photo = (ImageView) ll.findViewById(R.id.iv_licence2_photo);
                TextView tvLicence2Photo = (TextView) ll.findViewById(R.id.tv_licence2_photo);
                TextView tvLicence2Unit = (TextView) ll.findViewById(R.id.tv_licence2_unit);
                TextView tvLicence2Code = (TextView) ll.findViewById(R.id.tv_licence2_code);
                TextView tvLicence2Department = (TextView) ll.findViewById(R.id.tv_licence2_department);
                TextView tvLicence2Useful = (TextView) ll.findViewById(R.id.tv_licence2_useful);
                TextView tvCode = (TextView) ll.findViewById(R.id.tv_licence2_code1);
                LinearLayout llLegal = (LinearLayout) ll.findViewById(R.id.ll_legal);
                RelativeLayout rlLicense = (RelativeLayout) ll.findViewById(R.id.rl_license2);

                View lineLegal = ll.findViewById(R.id.line_legal);

                // These checks read data directly rather than the list, to decide how each row is
                // labelled. If only licence 4 exists, its single row hides the legal part and uses
                // the number label. If only licence 5 exists, its row shows the legal part and
                // uses the register label. If both exist, index 0 (licence 4) gets the first style
                // and index 1 (licence 5) gets the second.
                boolean hasLicense4 = data.getProLicense4() != null && data.getProLicense4().getId() != null;
                boolean hasLicense5 = data.getProLicense5() != null && data.getProLicense5().getId() != null;
                if (hasLicense4 && !hasLicense5) {
                    llLegal.setVisibility(View.GONE);
                    lineLegal.setVisibility(View.GONE);
                    tvCode.setText(R.string.unit_license_number);
                } else if (!hasLicense4 && hasLicense5) {
                    llLegal.setVisibility(View.VISIBLE);
                    lineLegal.setVisibility(View.VISIBLE);
                    tvCode.setText(R.string.unit_license_register);
                } else if (i == 0) {
                    llLegal.setVisibility(View.GONE);
                    lineLegal.setVisibility(View.GONE);
                    tvCode.setText(R.string.unit_license_number);
                } else if (i != 0) {
                    llLegal.setVisibility(View.VISIBLE);
                    lineLegal.setVisibility(View.VISIBLE);
                    tvCode.setText(R.string.unit_license_register);
                }
                tvLicence2Name.setText(VTextNull.getIsEmpty(mProLicenseArrayList.get(i).getLicName()));
                // Only this section shows the written name field; the other two sections have no
                // such view.
                tvLicence2Corp.setText(VTextNull.getIsEmpty(mProLicenseArrayList.get(i).getWrittenName()));
                tvLicence2Unit.setText(VTextNull.getIsEmpty(mProLicenseArrayList.get(i).getJobOrganization()));
                tvLicence2Code.setText(VTextNull.getIsEmpty(mProLicenseArrayList.get(i).getLicNo()));
                tvLicence2Department.setText(VTextNull.getIsEmpty(mProLicenseArrayList.get(i).getOperation()));
                String start = VTextNull.getIsEmpty(mProLicenseArrayList.get(i).getGiveLicDateStr());
                String end = VTextNull.getIsEmpty(mProLicenseArrayList.get(i).getLicEndDateStr());
                tvLicence2Useful.setText(start + " 至 " + end);
                //如果证件图片为空，就进行隐藏处理
                if (VStringUtil.isEmpty(mProLicenseArrayList.get(i).getLicPic())) {
                    ivLicence2Right.setVisibility(View.GONE);
                    ivLicence2Photo.setVisibility(View.GONE);
                    tvLicence2Photo.setVisibility(View.VISIBLE);
                } else {
                    tvLicence2Photo.setVisibility(View.GONE);
                    ivLicence2Photo.setVisibility(View.VISIBLE);
                    ivLicence2Right.setVisibility(View.VISIBLE);
                    //展示图片
                    Glide.with(this).
                            load(mProLicenseArrayList.get(i).getLicPic()).
                            placeholder(R.mipmap.unit_error).
                            error(R.mipmap.unit_error).
                            into(ivLicence2Photo);
                    //点击查看图片
                    rlLicense.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), ShowImage.class);
                            intent.putExtra("position", 1);
                            intent.putExtra("imageList", mData);
                            intent.putExtra("imageType", true);
                            intent.putExtra("titleName", "单位logo");
                            startActivity(intent);
                        }
                    });
                }
                llLicence2.addView(ll);
            }
        }
    }

    private void setLicence3(SchoolUnit data) {
        // Clears old rows before the empty check, so a null or empty list leaves the section empty
        // rather than showing rows from an earlier call.
        llLicence3.removeAllViews();
        if (data.getProLicense12() == null || data.getProLicense12().size() == 0) {
            return;
        }
        // One row per list entry, in list order, using the licence3_item layout. These rows have
        // no legal part and no label switching.
        for (int i = 0; i < data.getProLicense12().size(); i++) {

            //点击查看图片
            final ArrayList<LocImageInfo> mData = new ArrayList<LocImageInfo>();
                // Per-row final list, captured by this row's click listener.
                if (!VStringUtil.isEmpty(data.getProLicense12().get(i).getLicPic())) {
                    mData.add(new LocImageInfo(data.getProLicense12().get(i).getLicPic(), true));
                }

            LinearLayout ll = (LinearLayout) LayoutInflater.
                    from(getActivity()).inflate(R.layout.licence3_item, null);
            TextView tvName = (TextView) ll.findViewById(R.id.tv_licence3_name);
            ImageView ivRight = (ImageView) ll.findViewById(R.id.iv_licence3_right);
            ImageView ivPhoto = (ImageView) ll.findViewById(R.id.iv_licence3_photo);
            TextView tvPhoto = (TextView) ll.findViewById(R.id.tv_licence3_photo);
            TextView tvUnit = (TextView) ll.findViewById(R.id.tv_licence3_unit);
            TextView tvCode = (TextView) ll.findViewById(R.id.tv_licence3_code);
            TextView tvDepartment = (TextView) ll.findViewById(R.id.tv_licence3_department);
            TextView tvUse = (TextView) ll.findViewById(R.id.tv_licence3_useful);
            RelativeLayout rlLicense = (RelativeLayout) ll.findViewById(R.id.rl_license3);

            tvName.setText(VTextNull.getIsEmpty(data.getProLicense12().get(i).getLicName()));
            tvUnit.setText(VTextNull.getIsEmpty(data.getProLicense12().get(i).getJobOrganization()));
            tvCode.setText(VTextNull.getIsEmpty(data.getProLicense12().get(i).getLicNo()));
            tvDepartment.setText(VTextNull.getIsEmpty(data.getProLicense12().get(i).getOperation()));
            String start = VTextNull.getIsEmpty(data.getProLicense12().get(i).getGiveLicDateStr());
            String end = VTextNull.getIsEmpty(data.getProLicense12().get(i).getLicEndDateStr());
            tvUse.setText(start + " 至 " + end);
            //如果证件图片为空，就进行隐藏处理
            if (VStringUtil.isEmpty(data.getProLicense12().get(i).getLicPic())) {
                ivRight.setVisibility(View.GONE);
                ivPhoto.setVisibility(View.GONE);
                tvPhoto.setVisibility(View.VISIBLE);
            } else {
                tvPhoto.setVisibility(View.GONE);
                ivPhoto.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                //展示图片
                Glide.with(this).
                        load(data.getProLicense12().get(i).getLicPic()).
                        placeholder(R.mipmap.unit_error).
                        error(R.mipmap.unit_error).
                        into(ivPhoto);
                //点击查看图片
                rlLicense.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same extras as the other sections, with this row's single picture as the
                        // image list.
                        Intent intent = new Intent(getActivity(), ShowImage.class);
                        intent.putExtra("position", 1);
                        intent.putExtra("imageList", mData);
                        intent.putExtra("imageType", true);
                        intent.putExtra("titleName", "单位logo");
                        startActivity(intent);
                    }
                });
            }
            llLicence3.addView(ll);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is gone; calling setData after this would
        // hit null fields.
        ButterKnife.reset(this);
    }
}
