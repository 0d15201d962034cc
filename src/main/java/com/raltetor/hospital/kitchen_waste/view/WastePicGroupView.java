/*
 * Shows waste photos in a grid of three rows with three cells each, adds a trailing add cell while
 * picking is on and fewer than five entries are held, and uploads the local photos to Qiniu cloud
 * storage. All state lives in mUris, an ordered list of image entries whose only null is the add
 * placeholder at its end. initPic rebuilds the rows from that list after every change. Camera and
 * gallery picks go out through the registered listener and come back through setCameraimg or
 * setLocaImgs. upImages then uploads the picked entries one at a time and reports a JSON list of
 * paths through upQiNiuComplete.
 */
package com.raltetor.hospital.kitchen_waste.view;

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
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.raltetor.hospital.R;
import com.raltetor.hospital.check.bean.CheckDetailBean;
import com.raltetor.hospital.check.view.BottomMenuDialog;
import com.raltetor.hospital.kitchen_waste.bean.WasteLocImageInfo;
import com.raltetor.hospital.kitchen_waste.bean.WasteUpImageInfo;
import com.raltetor.hospital.utils.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own OnWastePicGroupViewListen: the three interface methods at the end only forward
 * to the listener set through setOnWastePicGroupListen, so the view works without one.
 */
public class WastePicGroupView extends LinearLayout implements OnWastePicGroupViewListen
{
    /**
     * Receiver of camera, gallery and upload-finished events. It is null until
     * setOnWastePicGroupListen is called, and every forward is skipped while it is null.
     */
    private OnWastePicGroupViewListen mOnTFPicGroupListen;
    private Context mContext;
    private LinearLayout mPicLl01;
    private LinearLayout mPicLl02;
    private LinearLayout mPicLl03;
    /**
     * Count at which the add placeholder stops being appended, both in initPic and in
     * setCameraimg.
     */
    private static final int mImgNums = 5;
    /**
     * Entries shown in the grid, in cell order. A null at the end stands for the add cell; it is
     * stripped and re-added around each change.
     */
    private List<WasteLocImageInfo> mUris = new ArrayList<>();
    /**
     * Kept in a field so the menu click handlers can dismiss the dialog they belong to.
     */
    private BottomMenuDialog mD5;
    /**
     * Cell views of the non-null entries, rebuilt on each initPic. Because the only null in mUris
     * sits last, position n here matches position n in mUris, which the upload failure branch
     * relies on.
     */
    private List<View> mPics = new ArrayList<>();
    /**
     * When true the add cell is kept; when false initPic strips it, leaving a view-only grid.
     */
    private boolean mIsSelect = true;
    private UploadManager mUploadManager;
    private String mToken;
    /**
     * Position in mUpImageInfos of the next upload. It is set before each upload starts and read
     * in that upload's completion to chain the next one.
     */
    int temp;
    /**
     * Entries picked for the current upload run, each stored with its position in mUris.
     */
    List<WasteUpImageInfo> mUpImageInfos = new ArrayList<>();
    /**
     * Storage keys of the uploads that succeeded in the current run, in completion order.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Result list built after the last upload: the kept paths come first, then the new keys.
     */
    private ArrayList<String> retureImages = new ArrayList<>();
    /**
     * Prefix removed from entry URLs when paths are reported. While it is unset, getLocImgUrls
     * reports no paths and the upload result holds null for each entry.
     */
    private String mBaseUrl;
    private String mPhotoTypeStr;
    /**
     * Scratch list refilled by getLocImgUrls on each call.
     */
    List<String> mLocImageUrls = new ArrayList<>();

    public WastePicGroupView(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public WastePicGroupView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WastePicGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the grid layout, gives each row a fixed height, draws the initial grid and only
     * then attaches the inflated tree to this view.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr)
    {
        mContext = context;
        View view = inflate(context, R.layout.tf_group, null);
        mPicLl01 = (LinearLayout) view.findViewById(R.id.pic_ll_01);
        mPicLl02 = (LinearLayout) view.findViewById(R.id.pic_ll_02);
        mPicLl03 = (LinearLayout) view.findViewById(R.id.pic_ll_03);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Row height is a third of the screen width after 30 px are taken off. For example, a
        // screen 1080 px wide gives (1080 - 30) / 3 = 350 px per row.
        int margin = (width - 30) / 3;
        LayoutParams lp_01 = (LayoutParams) mPicLl01.getLayoutParams();
        LayoutParams lp_02 = (LayoutParams) mPicLl02.getLayoutParams();
        LayoutParams lp_03 = (LayoutParams) mPicLl03.getLayoutParams();
        lp_01.height = margin;
        lp_02.height = margin;
        lp_03.height = margin;
        mPicLl01.setLayoutParams(lp_01);
        mPicLl02.setLayoutParams(lp_02);
        mPicLl03.setLayoutParams(lp_03);
        // Runs on a fresh empty list with picking on by default, so the first row holds just the
        // add cell and rows two and three are hidden.
        initPic();

        addView(view);
    }

    /**
     * 设置是本页面（添加类型），还是查看页面（查看类型）
     *
     * @param s 照片类型
     */
    public void setPhotoType(String s)
    {
        // Stored only to pass on to the full-size viewer as the photoTypeStr extra.
        this.mPhotoTypeStr = s;
    }


    /**
     * Rebuilds every visible row from mUris in three steps: it fixes up the add placeholder for
     * the current mode, sets row visibility from the entry count, then clears each visible row and
     * refills it with three cells.
     */
    public void initPic()
    {
        mPics.clear();
        if (mIsSelect)
        {

            // Adds the placeholder when the list is empty or ends in a real entry, and only below
            // mImgNums. Because && binds tighter than ||, an empty list always qualifies. For
            // example, four entries become five with the add cell last, while five entries get
            // none.
            if (mUris.size() != 0 && mUris.get(mUris.size() - 1) != null || mUris.size() == 0)
            {
                if (mUris.size() < mImgNums)
                {

                    mUris.add(null);

                }
            }
        }
        // In view mode the trailing placeholder is removed so no add cell is drawn.
        if (!mIsSelect && mUris.size() != 0 && mUris.get(mUris.size() - 1) == null)
        {
            mUris.remove(mUris.size() - 1);
        }
        // The number of rows needed is ceil(size / 3): canNum full rows, plus one more when there
        // is a remainder.
        int canNum = mUris.size() / 3;
        int remainderNum = mUris.size() % 3;
        // Only the last pass counts, since each case sets all three rows. For example, six entries
        // end on case 1, which shows two rows.
        for (int i = 0; i < canNum; i++)
        {
            switch (i)
            {
                case 0:
                    mPicLl01.setVisibility(VISIBLE);
                    mPicLl02.setVisibility(GONE);
                    mPicLl03.setVisibility(GONE);
                    break;
                case 1:
                    mPicLl01.setVisibility(VISIBLE);
                    mPicLl02.setVisibility(VISIBLE);
                    mPicLl03.setVisibility(GONE);
                    break;
                case 2:
                    mPicLl01.setVisibility(VISIBLE);
                    mPicLl02.setVisibility(VISIBLE);
                    mPicLl03.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }

        }
        // A partial row needs one row more than the full ones, so case n shows n + 1 rows. For
        // example, four entries give canNum 1 and remainder 1, which shows two rows.
        if (remainderNum != 0)
        {
            switch (canNum)
            {
                case 0:
                    mPicLl01.setVisibility(VISIBLE);
                    mPicLl02.setVisibility(GONE);
                    mPicLl03.setVisibility(GONE);
                    break;
                case 1:
                    mPicLl01.setVisibility(VISIBLE);
                    mPicLl02.setVisibility(VISIBLE);
                    mPicLl03.setVisibility(GONE);
                    break;
                case 2:
                    mPicLl01.setVisibility(VISIBLE);
                    mPicLl02.setVisibility(VISIBLE);
                    mPicLl03.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }

        }
        // Index of the last entry; cells past it are still added but hidden.
        int uriSize = mUris.size() - 1;
        if (mPicLl01.getVisibility() == VISIBLE)
        {
            // Old cells are dropped first; otherwise each rebuild would append three more.
            mPicLl01.removeAllViews();
            for (int i = 0; i < 3; i++)
            {
                final int temp = i;

                View inflate = View.inflate(mContext, R.layout.tasking_gv_item, null);
                View right_delete = inflate.findViewById(R.id.right_delete);
                View up_failure_rl = inflate.findViewById(R.id.up_failure_rl);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv);
                // Row one covers entries 0 to 2, row two covers 3 to 5 and row three covers 6 to
                // 8.
                if (i <= uriSize)
                {
                    WasteLocImageInfo uri = mUris.get(i);
                    // A null in the last position becomes the add cell, which has no delete mark
                    // and opens the photo source menu when tapped.
                    if (uri == null && mUris.size() - 1 == i)
                    {
                        //添加
                        imageView.setImageResource(R.mipmap.add_waste_pic);
                        right_delete.setVisibility(GONE);
                        inflate.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                openBottomDialog();
                            }
                        });
                    }
                    else
                    {
                        // Registered in the same order as the entries, which keeps mPics aligned
                        // with mUris for the upload failure overlay.
                        mPics.add(inflate);
                        Glide.with(mContext).load(uri.getUrl())
                                .placeholder(R.mipmap.detail_load_error).error(R.mipmap.detail_load_error)
                                .into(imageView);
                        // The delete mark and the failure overlay follow the flags stored on the
                        // entry, so a failure recorded during upload survives the next rebuild.
                        right_delete.setVisibility(uri.getDeleteIcon() ? VISIBLE : GONE);
                        up_failure_rl.setVisibility(uri.getUpFailure() ? VISIBLE : GONE);
                        right_delete.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                deleteImage(temp);
                            }

                        });
                        imageView.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                                // Tapping a photo opens the full-size viewer with the whole entry
                                // list, the tapped position and the photo type.
                                Intent intent = new Intent(mContext, WasteShowImageActivity.class);
                                intent.putParcelableArrayListExtra("uris", (ArrayList<? extends Parcelable>) mUris);
                                intent.putExtra("currentNum", temp);
                                intent.putExtra("photoTypeStr", mPhotoTypeStr);
                                mContext.startActivity(intent);
                            }
                        });
                        //查看大图
                    }
                }
                else
                {
                    // INVISIBLE rather than GONE keeps the empty cell's share of the row width, so
                    // filled cells stay the same size in a partly filled row.
                    inflate.setVisibility(INVISIBLE);
                }
                // Zero width with weight 1 splits the row into three equal cells, each with a 6 px
                // margin on every side.
                LayoutParams ll = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                ll.setMargins(6, 6, 6, 6);
                inflate.setLayoutParams(ll);
                mPicLl01.addView(inflate);
            }
        }
        if (mPicLl02.getVisibility() == VISIBLE)
        {
            mPicLl02.removeAllViews();
            // Builds cells the same way as row one, for entries 3 to 5.
            for (int i = 3; i < 6; i++)
            {
                final int temp = i;
                View inflate = View.inflate(mContext, R.layout.tasking_gv_item, null);
                View right_delete = inflate.findViewById(R.id.right_delete);
                View up_failure_rl = inflate.findViewById(R.id.up_failure_rl);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv);

                if (i <= uriSize)
                {
                    WasteLocImageInfo uri = mUris.get(i);
                    if (uri == null && mUris.size() - 1 == i)
                    {
                        //添加
                        imageView.setImageResource(R.mipmap.add_waste_pic);
                        right_delete.setVisibility(GONE);
                        inflate.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                openBottomDialog();
                            }
                        });
                    }
                    else
                    {
                        mPics.add(inflate);
                        right_delete.setVisibility(uri.getDeleteIcon() ? VISIBLE : GONE);
                        up_failure_rl.setVisibility(uri.getUpFailure() ? VISIBLE : GONE);
                        Glide.with(mContext).load(uri.getUrl())
                                .placeholder(R.mipmap.detail_load_error).error(R.mipmap.detail_load_error)
                                .into(imageView);
                        right_delete.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                deleteImage(temp);
                            }

                        });
                        imageView.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                                Intent intent = new Intent(mContext, WasteShowImageActivity.class);
                                intent.putParcelableArrayListExtra("uris", (ArrayList<? extends Parcelable>) mUris);
                                intent.putExtra("currentNum", temp);
                                intent.putExtra("photoTypeStr", mPhotoTypeStr);
                                mContext.startActivity(intent);
                            }
                        });
                        //查看大图
                    }
                }
                else
                {
                    inflate.setVisibility(INVISIBLE);
                }
                LayoutParams ll = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                ll.setMargins(6, 6, 6, 6);
                inflate.setLayoutParams(ll);
                mPicLl02.addView(inflate);
            }
        }
        if (mPicLl03.getVisibility() == VISIBLE)
        {
            mPicLl03.removeAllViews();
            // Builds cells the same way as row one, for entries 6 to 8.
            for (int i = 6; i < 9; i++)
            {
                final int temp = i;
                View inflate = View.inflate(mContext, R.layout.tasking_gv_item, null);
                View right_delete = inflate.findViewById(R.id.right_delete);
                View up_failure_rl = inflate.findViewById(R.id.up_failure_rl);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv);

                if (i <= uriSize)
                {
                    WasteLocImageInfo uri = mUris.get(i);
                    if (uri == null && mUris.size() - 1 == i)
                    {
                        //添加
                        imageView.setImageResource(R.mipmap.add_waste_pic);
                        right_delete.setVisibility(GONE);
                        inflate.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                openBottomDialog();
                            }
                        });
                    }
                    else
                    {
                        mPics.add(inflate);
                        right_delete.setVisibility(uri.getDeleteIcon() ? VISIBLE : GONE);
                        up_failure_rl.setVisibility(uri.getUpFailure() ? VISIBLE : GONE);
                        Glide.with(mContext).load(uri.getUrl())
                                .placeholder(R.mipmap.detail_load_error).error(R.mipmap.detail_load_error)
                                .into(imageView);
                        right_delete.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                                deleteImage(temp);
                            }

                        });
                        imageView.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                                Intent intent = new Intent(mContext, WasteShowImageActivity.class);
                                intent.putParcelableArrayListExtra("uris", (ArrayList<? extends Parcelable>) mUris);
                                intent.putExtra("currentNum", temp);
                                intent.putExtra("photoTypeStr", mPhotoTypeStr);
                                mContext.startActivity(intent);
                            }
                        });
                        //查看大图
                    }
                }
                else
                {
                    inflate.setVisibility(INVISIBLE);
                }
                LayoutParams ll = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                ll.setMargins(6, 6, 6, 6);
                inflate.setLayoutParams(ll);
                mPicLl03.addView(inflate);
            }
        }
    }

    /**
     * 删除图片
     */
    private void deleteImage(int t)
    {
        // Asks for confirmation before removing anything; nothing changes if the user cancels.
        final int temp = t;
        new AlertDialog(mContext).builder()
                .setTitle("提示")
                .setMsg("是否删除这张图片？")
                .setPositiveButton("确定", new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The entry and its cell view are removed at the same position, keeping
                        // both lists aligned until initPic rebuilds mPics.
                        mUris.remove(temp);
                        mPics.remove(temp);
                        // Deleting from a full five-entry list leaves four real entries and no
                        // placeholder, so one is appended to bring the add cell back. For example,
                        // deleting 2 from [a, b, c, d, e] gives [a, b, d, e, null].
                        if (mUris.get(mUris.size() - 1) != null)
                        {
                            mUris.add(null);
                        }

                        initPic();

                    }
                })
                .setNegativeButton("取消")

                .show();
    }
    /**
     * 底部选择框
     */
    public void openBottomDialog()
    {

        // Offers two sources. Each one closes the menu first and then asks the listener to supply
        // images.
        mD5 = new BottomMenuDialog.Builder(mContext)
                .setTitle("上传照片")
                .addMenu("拍照", new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mD5.dismiss();
                        //拍照 弹框回调
                        openCameraListen();
                    }
                })
                .addMenu("从本地选择", new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mD5.dismiss();
                        //从本地选择
                        int index;
                        // Index where the first picked image will land: the placeholder's position
                        // if there is one, otherwise the end of the list. For example, [a, b,
                        // null] gives 2.
                        if (mUris.get(mUris.size() - 1) == null)
                        {
                            index = mUris.size() - 1;
                        }
                        else
                        {
                            index = mUris.size();
                        }
                        openLocaImgsListen(index);

                    }
                }).create();
        mD5.show();
    }

    public void setOnWastePicGroupListen(OnWastePicGroupViewListen onTFPicGroupListen)
    {
        mOnTFPicGroupListen = onTFPicGroupListen;
    }

    /**
     * Turns picking on and replaces the last entry, which in picking mode is the placeholder, with
     * the camera image. For example, [a, null] becomes [a, path, null], while [a, b, c, d, null]
     * becomes five real entries with no add cell.
     */
    public void setCameraimg(String path)
    {
        mIsSelect = true;
        mUris.remove(mUris.size() - 1);
        mUris.add(new WasteLocImageInfo(path, false));
        if (mUris.size() != 5)
        {
            mUris.add(null);
        }
        initPic();
    }

    /**
     * Strips the placeholder and appends each picked file by its original content URI string.
     * initPic then adds the placeholder back if fewer than five entries remain.
     */
    public void setLocaImgs(List<LocalImageHelper.LocalFile> files)
    {
        mIsSelect = true;
        if (mUris.size() > 0 && mUris.get(mUris.size() - 1) == null)
        {
            mUris.remove(mUris.size() - 1);
        }
        for (int i = 0; i < files.size(); i++)
        {
            mUris.add(new WasteLocImageInfo(files.get(i).getOriginalUri().toString(), false));
        }
        initPic();

    }

    /**
     * Appends images from a server detail record; unlike camera and gallery picks, these are built
     * with true as the second argument. mIsSelect is left as it is, so the add cell returns only
     * if picking is still on.
     */
    public void setServiceImgs(List<CheckDetailBean.ImageListBean> image_list)
    {
        // The placeholder is taken off first so the new entries directly follow the existing ones;
        // a null list just redraws.
        if (mUris.size() > 0 && mUris.get(mUris.size() - 1) == null)
        {
            mUris.remove(mUris.size() - 1);
        }
        if (image_list != null)
        {

            for (int i = 0; i < image_list.size(); i++)
            {
                CheckDetailBean.ImageListBean imageListBean = image_list.get(i);
                WasteLocImageInfo wasteLocImageInfo = new WasteLocImageInfo(imageListBean.getImage(),
                        true);
                mUris.add(wasteLocImageInfo);
            }
        }
        initPic();
    }

    /**
     * Only records the mode, which takes effect at the next initPic, such as the one
     * setServiceImgs runs; setCameraimg and setLocaImgs set it back to true first.
     */
    public void setVisibilityWithImgsSelect(boolean isSelect)
    {
        this.mIsSelect = isSelect;
    }

    /**
     * 上传七牛
     *
     * @param token 七牛上传凭证
     */
    public void upImages(String token)
    {
        // Results of a previous run are cleared so each call starts from nothing.
        imageList.clear();
        mUpImageInfos.clear();
        retureImages.clear();
        // Picks every non-null entry whose getService flag is false and remembers its position in
        // mUris, which is used both to mark failures and to build the result.
        for (int i = 0; i < mUris.size(); i++)
        {

            WasteLocImageInfo wasteLocImageInfo = mUris.get(i);
            if (wasteLocImageInfo!=null && !wasteLocImageInfo.getService())
            {
                mUpImageInfos.add(new WasteUpImageInfo(mUris.get(i).getUrl(), i));
            }
        }
        // Data above 512 KB is sent in 256 KB chunks; the connection times out after 10 s and the
        // response after 60 s.
        Configuration config = new Configuration.Builder().chunkSize(256 * 1024)  //分片上传时，每片的大小
                .putThreshhold(512 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时（秒）
                .responseTimeout(60) // 服务器响应超时（秒）
                .build();
        mUploadManager = new UploadManager(config);
        mToken = token;
        // Uploads run one after another, starting at 0. With nothing to upload, the listener hears
        // of failure at once, with the 未选择图片 message.
        if (mUpImageInfos != null && mUpImageInfos.size() > 0)
        {
            upQNImages(0);
        }
        else
        {
            upQiNiuComplete(false, "未选择图片");

        }
    }

    /**
     * Uploads the entry at position i of mUpImageInfos on a new thread. Its completion handler
     * starts position i + 1, so within one run only one upload is in flight and the last
     * completion builds the result.
     */
    private void upQNImages(final int i)
    {

        // Set before the thread starts so that the completion sees the next position.
        temp=i+1;
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final WasteUpImageInfo wasteUpImageInfo = mUpImageInfos.get(i);
                String linkAddres = "app/fujian";

                        Bitmap bitmap = null;
                        try
                        {
                            // Decodes the full image from its content URI. A read error leaves
                            // bitmap null, which is later handled as a failed upload.
                            bitmap = MediaStore.Images.Media
                                    .getBitmap(mContext.getContentResolver(), Uri.parse(wasteUpImageInfo.getUrl()));
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        /*********************************
                         * 对图片进行压缩
                         *********************************/

                        byte[] compressImageData = bitmap != null ? compressImage(bitmap) : null;
                        // Successful keys are later appended to the result JSON as they are, so
                        // this string is what the caller receives for a new image.
                        final String key = linkAddres + "-" + System.currentTimeMillis() + ".jpg";
                        final UpCompletionHandler handler = new UpCompletionHandler()
                        {
                            @Override
                            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData)
                            {



                                // Success records only the key. A null respInfo, which is sent
                                // when no image data could be read, counts as a failure.
                                if (respInfo != null && respInfo.isOK())
                                {

                                    imageList.add(key);


                                }
                                else
                                {
                                    Log.i("qiniu", "Upload Fail");
                                    // Failure shows the overlay on the cell at the entry's mUris
                                    // position and sets the flag on the entry, so the overlay is
                                    // drawn again after a rebuild.
                                    mPics.get(wasteUpImageInfo.getIndex()).findViewById(R.id.up_failure_rl)
                                            .setVisibility(VISIBLE);
                                    mUris.get(wasteUpImageInfo.getIndex()).setUpFailure(true);
                                }
                                // temp holds i + 1 here, so this chains to the next entry whether
                                // or not this one succeeded. For example, with three entries, the
                                // completions at 0 and 1 start 1 and 2, and the completion at 2
                                // finishes the run.
                                if (mUpImageInfos.size() > temp)
                                {
                                    upQNImages(temp);
                                }
                                else
                                {

                                    // When every picture failed, the completion reports a failure.
                                    if (imageList.size() == 0)
                                    {
                                        upQiNiuComplete(false, "上传失败");
                                    }
                                    else
                                    {

                                        // Builds one slot per non-null entry, in mUris order, so
                                        // slot n matches entry n. Each slot holds the URL with
                                        // mBaseUrl removed, or null when either the URL or
                                        // mBaseUrl is missing.
                                        for (int i = 0; i < mUris.size(); i++)
                                        {
                                            WasteLocImageInfo wasteLocImageInfo = mUris.get(i);

                                            if (wasteLocImageInfo != null)
                                            {
                                                if (wasteLocImageInfo.getUrl() != null && mBaseUrl != null)
                                                {
                                                    String url = wasteLocImageInfo.getUrl();
                                                    String realUrl = url.replace(mBaseUrl, "");
                                                    retureImages.add(realUrl);
                                                }
                                                else
                                                {
                                                    retureImages.add(null);
                                                }

                                            }
                                        }
                                        //移除本次上传的本地图片所在位置
                                        for (int i = mUpImageInfos.size() - 1; i >= 0; i--)
                                        {
                                            // Going from the last picked position to the first
                                            // keeps the lower positions valid while the higher
                                            // ones are removed, leaving only entries that were not
                                            // part of this run.
                                            retureImages.remove(mUpImageInfos.get(i).getIndex());
                                        }
                                        //将上传完成后的图片更新回去
                                        retureImages.addAll(imageList);
                                        Gson gson = new Gson();
                                        String json = gson.toJson(retureImages);
                                        // Full success is reported only when every picked entry
                                        // uploaded. For example, entries [s, x, y, null] with x
                                        // and y picked give slots [s', x, y], which shrink to
                                        // [s']; if only y's key k succeeded, the JSON is [s', k]
                                        // and the flag is false.
                                        upQiNiuComplete(imageList.size() == mUpImageInfos.size(), json);
                                    }
                                }
                            }
                        };
                        // Without image data the upload is skipped, and the handler is called with
                        // a null response on the main thread, where its failure branch can change
                        // the cell views.
                        if (compressImageData == null)
                        {
                            new Handler(Looper.getMainLooper()).post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    handler.complete(key, null, null);
                                }
                            });
                        }
                        else
                        {
                            mUploadManager.put(compressImageData, key, mToken, handler, null);
                        }
            }
        }).start();
    }

    /**
     * Sets the service flag on every held entry, so a later upImages or hasImgs skips them.
     */
    public void upImageLocWithSuccess()
    {
        for (int i = 0; i < mUris.size(); i++)
        {
            WasteLocImageInfo locImageInfo = mUris.get(i);

            if (locImageInfo != null)
            {
                mUris.get(i).setService(true);
            }
        }
    }


    /**
     * Encodes the bitmap as JPEG and lowers the quality until the result is at most about 800 KB.
     * The bitmap is recycled afterwards, so the caller must not draw it again.
     */
    public byte[] compressImage(Bitmap image)
    {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is tried first, and the loop then tries 90, 80 and so on. For example, 1300
        // KB at 100 followed by 700 KB at 90 stops after one retry.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // The size is floored to whole KB, so up to 820223 bytes pass (800 KB plus 1023 bytes).
        while ((baos.toByteArray().length / 1024) > 800)
        { // 循环判断如果压缩后图片是否大于800kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 每次都减少10
        }
        image.recycle();
        byte[] bytes = baos.toByteArray();
        try
        {
            baos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return bytes;
    }


    /**
     * True when any held entry still has its service flag false, that is, when upImages would have
     * something to upload.
     */
    public boolean hasImgs()
    {
        for (int i = 0; i < mUris.size(); i++)
        {
            WasteLocImageInfo wasteLocImageInfo = mUris.get(i);
            if (wasteLocImageInfo != null && !wasteLocImageInfo.getService())
            {
               return true;
            }
        }
        return false;
    }
    /**
     * Returns the held URLs as a JSON array, each with every occurrence of mBaseUrl removed. With
     * no base URL set, it returns an empty array.
     */
    public String getLocImgUrls()
    {
        mLocImageUrls.clear();
        for (int i = 0; i < mUris.size(); i++)
        {
            WasteLocImageInfo wasteLocImageInfo = mUris.get(i);
            if (wasteLocImageInfo != null)
            {
                if (mBaseUrl!=null)
                {
                    String url = wasteLocImageInfo.getUrl().replace(mBaseUrl,"");
                    mLocImageUrls.add(url);
                }
            }
        }
        return new Gson().toJson(mLocImageUrls);
    }
    /**
     * Each of these three methods passes the call on to the registered listener and does nothing
     * when none is set.
     */
    @Override
    public void openCameraListen()
    {
        if (mOnTFPicGroupListen != null)
        {
            mOnTFPicGroupListen.openCameraListen();
        }
    }

    @Override
    public void openLocaImgsListen(int index)
    {
        if (mOnTFPicGroupListen != null)
        {
            mOnTFPicGroupListen.openLocaImgsListen(index);
        }
    }

    @Override
    public void upQiNiuComplete(boolean isSuccessComplete, String json)
    {
        if (mOnTFPicGroupListen != null)
        {
            mOnTFPicGroupListen.upQiNiuComplete(isSuccessComplete, json);
        }
    }

    /**
     * Must be set before the last upload completes, and before getLocImgUrls is called, for paths
     * to be reported.
     */
    public void setBaseUrl(String baseUrl)
    {
        this.mBaseUrl = baseUrl;
    }
}
