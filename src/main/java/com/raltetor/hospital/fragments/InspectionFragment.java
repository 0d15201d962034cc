/*
 * Shows the acceptance details of one stock batch. The batch number passed in the arguments is
 * fetched, and the reply reaches parseData through onResponse. parseData writes the delivery time
 * into tvNo, refills mData and mList, and hands each list with its four layouts to addCertificate.
 * That method draws a three-column grid of square thumbnails, one grid for inspection images and
 * one for quarantine images, and tapping a thumbnail opens ShowImage with that grid's images and
 * the tapped position. Views are bound by ButterKnife in onInitFindView and released in
 * onDestroyView.
 */
package com.raltetor.hospital.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.bean.InspectionBean;
import com.raltetor.hospital.bean.LocImageInfo;
import com.raltetor.hospital.check.activity.ShowImage;
import com.raltetor.hospital.utils.DisplayUtil;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InspectionFragment extends VDataFragment {
    @InjectView(R.id.ll_inspection)
    LinearLayout llInspection;
    @InjectView(R.id.ll_quarantine)
    LinearLayout llQuarantine;
    @InjectView(R.id.ll_inspection1)
    LinearLayout llInspection1;
    @InjectView(R.id.ll_inspection2)
    LinearLayout llInspection2;
    @InjectView(R.id.ll_inspection3)
    LinearLayout llInspection3;
    @InjectView(R.id.ll_quarantine1)
    LinearLayout llQuarantine1;
    @InjectView(R.id.ll_quarantine2)
    LinearLayout llQuarantine2;
    @InjectView(R.id.ll_quarantine3)
    LinearLayout llQuarantine3;
    @InjectView(R.id.tv_inspection_batch_no)
    TextView tvNo;

    /**
     * mData holds the inspection images and mList the quarantine images. Both persist between
     * replies and are cleared only by a 200 reply.
     */
    private ArrayList<InspectionBean.ImageListBean> mData = new ArrayList<>();
    private ArrayList<InspectionBean.ImageListBean> mList = new ArrayList<>();
    /**
     * These are the LocImageInfo lists sent to ShowImage for the inspection grid and the
     * quarantine grid.
     */
    private ArrayList<LocImageInfo> imageList1 = new ArrayList<>();
    private ArrayList<LocImageInfo> imageList2 = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_inspection;
    }

    @Override
    protected void onInitFindView(View view) {
        // Fills the nine @InjectView fields, which parseData and addCertificate read when a reply
        // arrives.
        ButterKnife.inject(this, view);
    }

    @Override
    protected void onInitFragment(Bundle bundle) {
        // Arguments with wareBatchNo are required: getArguments() returns null without a Bundle,
        // making this line throw. A missing key gives null, which the URL concatenation below
        // appends as the text null.
        String wareBatchNo = getArguments().getString("wareBatchNo");

        //网络请求
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(getActivity(), "token", "").toString())
                .url(MCApi.STOCK_BATCH_URL + wareBatchNo)
                .id(MCApi.STOCK_BATCH_ID).tag(this).build().execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Only STOCK_BATCH_ID is handled, and any other id is ignored.
        switch (id) {
            case MCApi.STOCK_BATCH_ID:
                Log.d("--he", "stock_batch: " + response);
                parseData(response);
                break;
        }
    }

    private void parseData(String response) {
        BaseBean<InspectionBean> inspection = RestServiceJson.getInspection(response);
        // If parsing fails, data is missing or the status is not 200, the lists are not cleared.
        // The grids are then redrawn from whatever mData and mList already held, which starts out
        // empty.
        if (inspection != null && inspection.getData() != null) {
            if (inspection.getStatus() == 200) {
                // deliveryDate is epoch milliseconds, and when it is absent tvNo keeps its
                // previous text. The pattern gives year-month-day hour:minute in the device's
                // default time zone.
                Long time = inspection.getData().getDeliveryDate();
                if (time != null) {
                    Date date = new Date(time);
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    tvNo.setText("验收时间：" + sd.format(date));
                }

                mData.clear();
                mList.clear();
                // A null or empty image list leaves the cleared list empty, and addCertificate
                // then shows the placeholder.
                if (inspection.getData().getImageList() != null && inspection.getData().getImageList().size() > 0) {
                    mData.addAll(inspection.getData().getImageList());
                }
                if (inspection.getData().getImageList2() != null && inspection.getData().getImageList2().size() > 0) {
                    mList.addAll(inspection.getData().getImageList2());
                }
            }
            // Group 1 is inspection and group 2 is quarantine. The else branch makes the same
            // calls, so the grids are rebuilt even when the reply is unusable.
            addCertificate(1, llInspection, llInspection1, llInspection2, llInspection3, mData);
            addCertificate(2, llQuarantine, llQuarantine1, llQuarantine2, llQuarantine3, mList);
        } else {
            addCertificate(1, llInspection, llInspection1, llInspection2, llInspection3, mData);
            addCertificate(2, llQuarantine, llQuarantine1, llQuarantine2, llQuarantine3, mList);
        }
    }

    /**
     * position only selects the group: 1 uses imageList1 and the batch_inspection title, and any
     * other value uses imageList2 and batch_quarantine. The three columns and the matching image
     * list are emptied first, so a repeated reply does not stack thumbnails.
     */
    private void addCertificate(final int position, LinearLayout linearLayout, LinearLayout linearLayout1,
                                LinearLayout linearLayout2, LinearLayout linearLayout3, ArrayList<InspectionBean.ImageListBean> list) {
        if (linearLayout1 != null) {
            linearLayout1.removeAllViews();
        }
        if (linearLayout2 != null) {
            linearLayout2.removeAllViews();
        }
        if (linearLayout3 != null) {
            linearLayout3.removeAllViews();
        }
        if (position == 1) {
            imageList1.clear();
        } else {
            imageList2.clear();
        }
        if (list != null && list.size() > 0) {
            linearLayout1.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.VISIBLE);
            linearLayout3.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                if (position == 1) {
                    // imageList1 and imageList2 are rebuilt on each call, so the index passed to
                    // the viewer lines up with the visible grid.
                    imageList1.add(new LocImageInfo(list.get(i).getImage(), true));
                } else {
                    imageList2.add(new LocImageInfo(list.get(i).getImage(), true));
                }
                // Each thumbnail is inflated from inspection2 without a parent and later added to
                // one column.
                LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.inspection2, null);
                ImageView imageView = ll.findViewById(R.id.iv_inspection);
                // Glide loads the image URL asynchronously and shows cook_default if loading
                // fails.
                Glide.with(getActivity()).load(list.get(i).getImage()).error(R.mipmap.cook_default).into(imageView);

                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                float density = dm.density;
                // screenWidth is the display width in dp, and 60 dp is taken off before splitting
                // the rest into three equal squares. At 1080 px and density 3.0 this gives 360 dp,
                // then (360 - 60) / 3 = 100, which DisplayUtil.dip2px turns into the pixel size.
                int screenWidth = (int) (width / density);
                ViewGroup.LayoutParams para = imageView.getLayoutParams();
                para.width = DisplayUtil.dip2px(getActivity(), (screenWidth - 60) / 3);
                para.height = para.width;
                imageView.setLayoutParams(para);

                // Images are dealt across the columns by index mod 3. With five images, indexes 0
                // and 3 go to the first column, 1 and 4 to the second, and 2 to the third.
                if (i % 3 == 0) {
                    linearLayout1.addView(ll);
                }
                if (i % 3 == 1) {
                    linearLayout2.addView(ll);
                }
                if (i % 3 == 2) {
                    linearLayout3.addView(ll);
                }
                // finalI is an effectively final copy of the loop index for the click listener to
                // capture.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), ShowImage.class);
                        // The position sent is one-based, so the thumbnail at index 3 sends 4.
                        i.putExtra("position", finalI + 1);
                        if (position == 1) {
                            i.putExtra("imageList", imageList1);
                            i.putExtra("titleName", getString(R.string.batch_inspection));
                        } else {
                            i.putExtra("imageList", imageList2);
                            i.putExtra("titleName", getString(R.string.batch_quarantine));
                        }
                        i.putExtra("imageType", true);
                        startActivity(i);
                    }
                });
            }
        } else {
            // With no images, the three columns are hidden and an inspection1 placeholder is
            // appended to the outer group layout instead.
            if (linearLayout1 != null) {
                linearLayout1.setVisibility(View.GONE);
            }
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.GONE);
            }
            if (linearLayout3 != null) {
                linearLayout3.setVisibility(View.GONE);
            }

            if (linearLayout != null) {
                LinearLayout llNull = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.inspection1, null);
                linearLayout.addView(llNull);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields once the fragment's view is gone.
        ButterKnife.reset(this);
    }
}
