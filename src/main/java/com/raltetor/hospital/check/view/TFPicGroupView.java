/*
 * Shows up to nine picked or server images in a grid of three rows of three and uploads the local
 * ones to Qiniu. mUris is the shared model: each entry is an image, and while in select mode a
 * trailing null stands for the "add" tile, which opens a bottom menu whose camera or album choice
 * is forwarded to the registered listener. The host returns results through setCameraimg,
 * setLocaImgs or setServiceImgs, each of which rebuilds the rows through initPic. upImages then
 * uploads the non-server entries one at a time, each on a new thread, chained through the
 * completion handler, and reports a comma-terminated list of keys and server URLs through
 * upQiNiuComplete.
 */
package com.raltetor.hospital.check.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.localalbum.common.LocalImageHelper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.LocImageInfo;
import com.raltetor.hospital.check.activity.ShowImage;
import com.raltetor.hospital.check.bean.CheckDetailBean;
import com.raltetor.hospital.check.bean.UpImageInfo;
import com.raltetor.hospital.utils.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 类描述：检查与随访选择照片Gridview的公共控件
 */
public class TFPicGroupView extends LinearLayout implements OnTFPicGroupViewListen {

    private static final String TAG = "TFPicGroupView";
    /**
     * 第三方库，七牛上传管理
     */
    private UploadManager mUploadManager;
    //定义上传的token
    private String mToken;
    /**
     * 底部成弹出框.
     */
    private BottomMenuDialog mBottomMenuDialog;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 标识是否显示添加按钮（预览界面不显示）.
     */
    private boolean mIsSelect = true;

    /**
     * 七牛数组.
     */
    List<UpImageInfo> mUpImageInfos = new ArrayList<>();

    /**
     * 下一张待上传图片的索引
     */
    int mUploadIndex = 0;
    /**
     * 七牛地址拼接.
     */
    private String upLocImages = "";
    /**
     * 本轮是否有图片上传失败
     */
    private boolean mUpFailed;
    /**
     * 图片集合
     */
    private List<LocImageInfo> mUris = new ArrayList<>();
    /**
     * 图片
     */
    private List<View> mPics = new ArrayList<>();
    /**
     * 图片上传监听
     */
    private OnTFPicGroupViewListen mOnTFPicGroupListen;
    /**
     * 第一行
     */
    private LinearLayout mPicLl01;
    /**
     * 第二行
     */
    private LinearLayout mPicLl02;
    /**
     * 第三行
     */
    private LinearLayout mPicLl03;

    /**
     * 设置类型（用于预览图片）
     */
    private String mPhotoTypeStr;

    /**
     * All three constructors pass to init, so the grid is inflated and first drawn no matter how
     * the view is created.
     */
    public TFPicGroupView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TFPicGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TFPicGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // The layout is inflated without a parent and then added as this view's only child at the
        // end of init.
        View inflate = inflate(context, R.layout.tf_group, null);
        mPicLl01 = (LinearLayout) inflate.findViewById(R.id.pic_ll_01);
        mPicLl02 = (LinearLayout) inflate.findViewById(R.id.pic_ll_02);
        mPicLl03 = (LinearLayout) inflate.findViewById(R.id.pic_ll_03);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int h = dm.widthPixels;
        // Each row is made as tall as one third of the screen width after 44 dp of spacing, so the
        // tiles come out close to square. For example, a 1080 px wide screen at density 3 gives
        // (1080 - 132) / 3 = 316 px.
        h = (h - dip2px(context, 44)) / 3;

        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) mPicLl01.getLayoutParams();
        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) mPicLl02.getLayoutParams();
        LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) mPicLl03.getLayoutParams();
        p1.height = h;
        p2.height = h;
        p3.height = h;
        mPicLl01.setLayoutParams(p1);
        mPicLl02.setLayoutParams(p2);
        mPicLl03.setLayoutParams(p3);
        // On the first call mIsSelect is true and mUris is empty, so initPic appends the
        // placeholder and only the first row shows the add tile.
        initPic();
        addView(inflate);

    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example, 3
     * dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置类型（用于预览图片）
     *
     * @param type
     */
    public void setPhotoType(String type) {
        // Kept only so it can be passed to ShowImage as "photoTypeStr" when a tile is tapped.
        mPhotoTypeStr = type;
    }

    /**
     * Rebuilds every visible row from mUris and refills mPics with the views of the real-image
     * tiles in list order. While the only null is the trailing placeholder, an index into mUris is
     * also the index of that image's view in mPics, and the upload failure handler depends on
     * this.
     */
    public void initPic() {
        mPics.clear();

        // In select mode the add tile is appended when the list is empty, or when it ends with a
        // real image and holds fewer than nine entries. With nine images there is no add tile.
        if (mIsSelect && (mUris.size() == 0 || (mUris.get(mUris.size() - 1) != null && mUris.size() < 9))) {
            mUris.add(null);
        }
        // In preview mode the trailing placeholder is dropped so no add tile is drawn.
        if (!mIsSelect && mUris.size() != 0 && mUris.get(mUris.size() - 1) == null) {
            mUris.remove(mUris.size() - 1);
        }

        Log.d(TAG, "initPic: " + mUris.toString());

        // The number of visible rows is the entry count divided by three, rounded up. For example,
        // four entries give page 1 and plusPage 1.
        int page = mUris.size() / 3;
        int plusPage = mUris.size() % 3;


        // Each pass overwrites the previous one, so only the state for row page - 1 remains. For
        // four entries that is case 0, showing only the first row.
        for (int i = 0; i < page; i++) {
            switch (i) {
                case 0:
                    mPicLl01.setVisibility(View.VISIBLE);
                    mPicLl02.setVisibility(View.GONE);
                    mPicLl03.setVisibility(View.GONE);
                    break;
                case 1:
                    mPicLl01.setVisibility(View.VISIBLE);
                    mPicLl02.setVisibility(View.VISIBLE);
                    mPicLl03.setVisibility(View.GONE);
                    break;
                case 2:
                    mPicLl01.setVisibility(View.VISIBLE);
                    mPicLl02.setVisibility(View.VISIBLE);
                    mPicLl03.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // A partly filled row is shown on top of the full ones. For four entries this is case 1,
        // which shows two rows. When the list is empty neither switch runs, and the rows keep
        // whatever visibility they had before.
        if (plusPage != 0) {
            switch (page) {
                case 0:
                    mPicLl01.setVisibility(View.VISIBLE);
                    mPicLl02.setVisibility(View.GONE);
                    mPicLl03.setVisibility(View.GONE);
                    break;
                case 1:
                    mPicLl01.setVisibility(View.VISIBLE);
                    mPicLl02.setVisibility(View.VISIBLE);
                    mPicLl03.setVisibility(View.GONE);
                    break;
                case 2:
                    mPicLl01.setVisibility(View.VISIBLE);
                    mPicLl02.setVisibility(View.VISIBLE);
                    mPicLl03.setVisibility(View.VISIBLE);
                    break;

            }
        }

        // The index of the last entry. Slots past it get no content.
        final int pathCount = mUris.size() - 1;
        if (mPicLl01.getVisibility() == View.VISIBLE) {
            mPicLl01.removeAllViews();
            for (int i = 0; i < 3; i++) {
                final int k = i;
                View view = View.inflate(mContext, R.layout.tasking_gv_item, null);
                View delete = view.findViewById(R.id.right_delete);
                View failure = view.findViewById(R.id.up_failure_rl);

                final ImageView pic = (ImageView) view.findViewById(R.id.iv);
                // Row one covers list indexes 0 to 2.
                if (i <= pathCount) {
                    final LocImageInfo imageInfo = mUris.get(i);
                    // A null is drawn as the add tile only when it sits at the last index.
                    if (imageInfo == null && mUris.size() - 1 == i) {
                        pic.setImageResource(R.mipmap.add_pic);
                        delete.setVisibility(View.GONE);
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openBottomDialog();
                            }
                        });
                    } else {
                        // Only real images are recorded in mPics, so the add tile never takes an
                        // index there.
                        mPics.add(view);
                        Glide.with(mContext).load(imageInfo.getUrl()).placeholder(R.mipmap.check_load_err).error(R.mipmap.detail_load_error).into(pic);
                        // The delete badge and the upload failure overlay follow the flags kept on
                        // each LocImageInfo, so both survive a rebuild.
                        delete.setVisibility(imageInfo.getDeleteIcon() ? View.VISIBLE : View.GONE);
                        failure.setVisibility(imageInfo.getUpFailure() ? View.VISIBLE : View.GONE);
                        delete.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteImage(k);
                            }
                        });
                        pic.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ShowImage.class);
                                // The whole list, including a trailing null placeholder when in
                                // select mode, is passed with the tapped index so the viewer can
                                // page through all the images.
                                intent.putParcelableArrayListExtra("uris", (ArrayList<? extends Parcelable>) mUris);
                                intent.putExtra("currentNum", k);
                                intent.putExtra("photoTypeStr", mPhotoTypeStr);
                                mContext.startActivity(intent);
                                // The transition animation needs an Activity, so it is skipped
                                // when the view was created with some other Context.
                                if (mContext instanceof Activity) {
                                    ((Activity) mContext).overridePendingTransition(R.anim.stand, R.anim.splash);
                                }

                            }
                        });
                    }
                } else {
                    // Empty slots are made INVISIBLE rather than GONE so they still take up their
                    // share of the row.
                    view.setVisibility(View.INVISIBLE);
                }
                // A zero width with weight 1 splits the row into three equal slots. The 6 margins
                // are raw pixels, not dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutParams.setMargins(6, 6, 6, 6);
                view.setLayoutParams(layoutParams);
                mPicLl01.addView(view);
            }
        }

        if (mPicLl02.getVisibility() == View.VISIBLE) {
            mPicLl02.removeAllViews();
            // Row two has the same per-slot logic as row one, covering list indexes 3 to 5.
            for (int i = 3; i < 6; i++) {
                final int position = i;
                View view = View.inflate(mContext, R.layout.tasking_gv_item, null);
                View delete = view.findViewById(R.id.right_delete);
                View failure = view.findViewById(R.id.up_failure_rl);
                final ImageView pic = (ImageView) view.findViewById(R.id.iv);
                if (i <= pathCount) {
                    final LocImageInfo imageInfo = mUris.get(i);
                    if (imageInfo == null && mUris.size() - 1 == i) {
                        pic.setImageResource(R.mipmap.add_pic);
                        delete.setVisibility(View.GONE);
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openBottomDialog();
                            }
                        });
                    } else {
                        // Views are appended in index order, continuing after the ones row one
                        // added to mPics.
                        mPics.add(view);
                        delete.setVisibility(imageInfo.getDeleteIcon() ? View.VISIBLE : View.GONE);
                        failure.setVisibility(imageInfo.getUpFailure() ? View.VISIBLE : View.GONE);
                        Glide.with(mContext).load(imageInfo.getUrl()).placeholder(R.mipmap.check_load_err).error(R.mipmap.detail_load_error).into(pic);
                        delete.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteImage(position);
                            }
                        });
                        pic.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ShowImage.class);
                                intent.putParcelableArrayListExtra("uris", (ArrayList<? extends Parcelable>) mUris);
                                intent.putExtra("currentNum", position);
                                intent.putExtra("photoTypeStr", mPhotoTypeStr);
                                mContext.startActivity(intent);
                                if (mContext instanceof Activity) {
                                    ((Activity) mContext).overridePendingTransition(R.anim.stand, R.anim.splash);
                                }

                            }
                        });
                    }
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutParams.setMargins(6, 6, 6, 6);
                view.setLayoutParams(layoutParams);
                mPicLl02.addView(view);
            }
        }

        if (mPicLl03.getVisibility() == View.VISIBLE) {
            mPicLl03.removeAllViews();
            // Row three covers list indexes 6 to 8, the last of the nine slots.
            for (int i = 6; i < 9; i++) {
                final int position = i;
                View view = View.inflate(mContext, R.layout.tasking_gv_item, null);
                View delete = view.findViewById(R.id.right_delete);
                View failure = view.findViewById(R.id.up_failure_rl);
                final ImageView pic = (ImageView) view.findViewById(R.id.iv);
                if (i <= pathCount) {
                    final LocImageInfo imageInfo = mUris.get(i);
                    if (imageInfo == null && mUris.size() - 1 == i) {
                        pic.setImageResource(R.mipmap.add_pic);
                        delete.setVisibility(View.GONE);
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openBottomDialog();
                            }
                        });
                    } else {
                        mPics.add(view);
                        delete.setVisibility(imageInfo.getDeleteIcon() ? View.VISIBLE : View.GONE);
                        failure.setVisibility(imageInfo.getUpFailure() ? View.VISIBLE : View.GONE);
                        Glide.with(mContext).load(imageInfo.getUrl()).placeholder(R.mipmap.check_load_err).error(R.mipmap.detail_load_error).into(pic);
                        delete.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteImage(position);
                            }
                        });
                        pic.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ShowImage.class);
                                intent.putParcelableArrayListExtra("uris", (ArrayList<? extends Parcelable>) mUris);
                                intent.putExtra("currentNum", position);
                                intent.putExtra("photoTypeStr", mPhotoTypeStr);
                                mContext.startActivity(intent);
                                if (mContext instanceof Activity) {
                                    ((Activity) mContext).overridePendingTransition(R.anim.stand, R.anim.splash);
                                }

                            }
                        });
                    }
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutParams.setMargins(6, 6, 6, 6);
                view.setLayoutParams(layoutParams);
                mPicLl03.addView(view);
            }
        }

    }

    /**
     * After the user confirms, the image at position is removed from both mUris and mPics and the
     * grid is rebuilt. Nothing changes when the dialog is cancelled.
     */
    private void deleteImage(final int position) {
        new AlertDialog(mContext).builder().setTitle("提示").setMsg("是否删除这张图片？")
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both lists are shortened at the same index so they stay aligned.
                        mUris.remove(position);
                        mPics.remove(position);
                        // This brings back the add tile when the list was full. For example,
                        // deleting one of nine images leaves eight real ones, a placeholder is
                        // appended, and the tenth slot becomes the add tile.
                        if (mUris.get(mUris.size() - 1) != null)
                            mUris.add(null);
                        initPic();
                    }
                }).setNegativeButton("取消").show();
    }

    /**
     * 使用Dialog的底部显示样式.
     */
    public void openBottomDialog() {
        // The dialog is kept in a field so the menu click handlers can dismiss it before
        // forwarding the choice.
        mBottomMenuDialog = new BottomMenuDialog.Builder(mContext)
                .setTitle("上传照片")
                .addMenu("拍照", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        openCameraListen();
                    }
                })
                .addMenu("从本地选择", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        int selectNum;
                        // The number of images already held, not counting the placeholder. For
                        // example, three images plus the add tile give selectNum 3.
                        if (mUris.get(mUris.size() - 1) == null) {
                            selectNum = mUris.size() - 1;
                        } else {
                            selectNum = mUris.size();
                        }
                        openLocaImgsListen(selectNum);

                    }
                }).create();
        mBottomMenuDialog.show();
    }

    /**
     * Receives the camera, album and upload-finished callbacks. Before this is set, all three are
     * silently dropped.
     */
    public void setOnTFPicGroupListen(OnTFPicGroupViewListen mOnTFPicGroupListen) {
        this.mOnTFPicGroupListen = mOnTFPicGroupListen;
    }

    /**
     * 返回相机的uri.
     *
     * @param cameraPath
     */
    public void setCameraimg(String cameraPath) {
        mIsSelect = true;
        // The last entry is removed unconditionally, so the list is expected to end with the
        // placeholder. The new photo then takes its place.
        mUris.remove(mUris.size() - 1);
        mUris.add(new LocImageInfo(cameraPath, false));
        // For example, eight images plus the placeholder become eight plus the new photo. At nine
        // entries no add tile is appended.
        if (mUris.size() != 9) {
            mUris.add(null);
        }
        initPic();
    }

    /**
     * 返回本地照片的Uri.
     *
     * @param originalUris
     */
    public void setLocaImgs(List<LocalImageHelper.LocalFile> originalUris) {
        mIsSelect = true;
        // The trailing placeholder is removed first so the new images follow the existing ones.
        // initPic then appends a new placeholder if there are fewer than nine entries.
        if (mUris.size() > 0 && mUris.get(mUris.size() - 1) == null) {
            mUris.remove(mUris.size() - 1);
        }
        for (int i = 0; i < originalUris.size(); i++) {
            // Each picked file is stored by its original content URI string, with the same false
            // flag the camera path uses.
            mUris.add(new LocImageInfo(originalUris.get(i).getOriginalUri().toString(), false));
        }
        initPic();
    }

    /**
     * 服务器返回的图片地址
     *
     * @param images
     */
    public void setServiceImgs(List<CheckDetailBean.ImageListBean> images) {
        // Server images replace the whole list. A null argument leaves it empty, and initPic adds
        // the add tile only in select mode.
        mUris.clear();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                CheckDetailBean.ImageListBean imageListBean = images.get(i);
                // The true flag is what upImages reads through getService to send these URLs back
                // unchanged instead of uploading them.
                LocImageInfo uri = new LocImageInfo(imageListBean.getImage(), true);
                mUris.add(uri);
            }
        }
        initPic();
    }

    /**
     * 转为编辑状态，为图片显示删除图标并添加添加按钮
     */
    public void setServiceImgsWithDeleteIcon() {
        // Select mode is set first so that initPic keeps the placeholder instead of stripping it.
        setVisibilityWithImgsSelect(true);
        if (mUris != null) {
            for (int i = 0; i < mUris.size(); i++) {
                if (mUris.get(i) != null) {
                    mUris.get(i).setDeleteIcon(true);
                }
            }
            // A placeholder is appended unless the list already ends with one; initPic then adds
            // none because the last entry is null.
            if (mUris.isEmpty() || mUris.get(mUris.size() - 1) != null) {
                mUris.add(null);
            }
        }
        initPic();
    }

    /**
     * 设置是否可选择图片（false为预览状态）
     *
     * @param imgsSelect
     */
    public void setVisibilityWithImgsSelect(boolean imgsSelect) {
        mIsSelect = imgsSelect;
    }


    /**
     * 初始化七牛上传.
     */
    public void upImages(String qnToken) {
        // Results from any earlier round are cleared so a repeated call starts fresh.
        upLocImages = "";
        mUpFailed = false;
        mUpImageInfos.clear();
        for (int i = 0; i < mUris.size(); i++) {
            LocImageInfo pictureInfo = mUris.get(i);
            // Local images are queued together with their list index, which the failure handler
            // uses to mark the right tile. Server images go straight into the result. For example,
            // [server A, local B, placeholder] gives upLocImages "A," and one queued entry at
            // index 1.
            if (pictureInfo != null && !pictureInfo.getService()) {
                mUpImageInfos.add(new UpImageInfo(mUris.get(i).getUrl(), i));
            } else if (pictureInfo != null && pictureInfo.getService()) {
                upLocImages += pictureInfo.getUrl() + ",";
            }
        }
        // 256 KB chunks, a 512 KB put threshold, and connect and response timeouts of 10 and 60.
        Configuration config = new Configuration.Builder().chunkSize(256 * 1024).putThreshhold(512 * 1024).connectTimeout(10).responseTimeout(60).build();
        mUploadManager = new UploadManager(config);
        mToken = qnToken;
        // With nothing local to upload, the listener is told of success at once with only the
        // server URLs.
        if (mUpImageInfos.size() > 0) {
            upQNImages(0);
        } else {
            upQiNiuComplete(true, upLocImages);
        }
    }


    /**
     * 上传七牛云.
     */
    private void upQNImages(final int index) {
        // The next index is stored before the thread starts, so the completion handler knows
        // whether another upload follows.
        mUploadIndex = index + 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap dataBitMap = null;
                // The image is decoded from its content URI off the main thread. A failed read
                // leaves the bitmap null, and no bytes are produced.
                final UpImageInfo upImageInfo = mUpImageInfos.get(index);
                try {
                    dataBitMap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.parse(upImageInfo.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byte[] imgbyte = dataBitMap != null ? compressImage(dataBitMap) : null;
                if (dataBitMap != null) {
                    // The bitmap is freed once its compressed bytes have been taken.
                    dataBitMap.recycle();
                }
                // The object key is built from the current time in milliseconds under the "app/"
                // prefix.
                final String key = "app/" + "fujian-" + System.currentTimeMillis() + ".jpg";
                final UpCompletionHandler handler =
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info != null && info.isOK()) {
                                    // A successful upload adds the key the SDK reports,
                                    // comma-terminated, after the server URLs collected earlier.
                                    upLocImages += key + ",";
                                } else {
                                    Log.i("qiniu", "Upload Fail");
                                    // The list index lines up with mPics because mPics holds only
                                    // real images in list order. The overlay is shown right away,
                                    // and the flag keeps it across later rebuilds.
                                    mPics.get(upImageInfo.getIndex()).findViewById(R.id.up_failure_rl).setVisibility(View.VISIBLE);
                                    mUris.get(upImageInfo.getIndex()).setUpFailure(true);
                                    mUpFailed = true;
                                }
                                // After the last upload the listener is told whether every upload
                                // succeeded, with the keys and server URLs collected.
                                if (mUpImageInfos.size() > mUploadIndex) {
                                    upQNImages(mUploadIndex);
                                } else {
                                    upQiNiuComplete(!mUpFailed, upLocImages);
                                }
                            }
                        };
                // When no bytes could be produced, the handler is called with null info so the
                // image counts as failed and the chain goes on. It is posted to the main looper
                // because the handler changes views.
                if (imgbyte == null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            handler.complete(key, null, null);
                        }
                    });
                } else {
                    // Uploads run one after another: the next one starts only from this upload's
                    // completion handler.
                    mUploadManager.put(imgbyte, key, mToken, handler, null);
                }
            }
        }).start();
    }

    /**
     * 七牛上传完成返回本地图片地址全部转换为服务器地址
     */
    public void upImageLocWithSuccess() {
        // Marks every held image as a server image, so a later upImages call sends their stored
        // URLs instead of uploading them again.
        for (int i = 0; i < mUris.size(); i++) {
            if (mUris.get(i) != null) {
                mUris.get(i).setService(true);
            }
        }
    }


    /**
     * 压缩图片
     *
     * @param image
     * @return
     */

    public byte[] compressImage(Bitmap image) {
        // The image is first encoded as JPEG at quality 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 新建一个流对象
        //压缩质量，这里设置为100，原样压缩，不压
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // While the result is larger than 1024 KB after integer division, it is encoded again at
        // quality 90, then 80, and so on. For example, a 2.5 MB first pass followed by 1.3 MB at
        // 90 stops at 80 if that gives 0.9 MB.
        while (baos.toByteArray().length / 1024 > 1024) {//循环判断如果压缩后图片是否大于1024kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式，第二个参数： 压缩质量，第三个参数：压缩后写入baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
        }
        byte[] byteArray = baos.toByteArray();// 把数据转为数组
        try {
            baos.close();//关闭流
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * 当前图片集合是否为空.
     *
     * @return
     */
    public boolean hasImgs() {
        // An empty list, or one holding only the placeholder, counts as zero images and returns
        // false.
        int imageCount = mUris.size() > 0 ? (mUris.get(0) == null ? mUris.size() - 1 : mUris.size()) : 0;
        if (imageCount != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void openCameraListen() {
        // Called from the camera menu item and passed to the listener, which is expected to return
        // the photo through setCameraimg.
        if (mOnTFPicGroupListen != null) {
            mOnTFPicGroupListen.openCameraListen();
        }
    }

    @Override
    public void openLocaImgsListen(int selectNum) {
        // selectNum is the count of images already held, as worked out in openBottomDialog.
        if (mOnTFPicGroupListen != null) {
            mOnTFPicGroupListen.openLocaImgsListen(selectNum);
        }
    }

    @Override
    public void upQiNiuComplete(boolean succeed, String upLocImages) {
        // Reached either straight from upImages or from the completion handler after the last
        // upload. succeed is false if any upload in the round failed.
        if (mOnTFPicGroupListen != null) {
            mOnTFPicGroupListen.upQiNiuComplete(succeed, upLocImages);
        }
    }


}
