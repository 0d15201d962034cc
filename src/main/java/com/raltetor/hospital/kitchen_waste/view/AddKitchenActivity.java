/*
 * Screen for entering one kitchen-waste recovery record (date, recovering unit, quantity,
 * recovering person and pictures) and posting it as JSON. Setup reads the intent extras and fills
 * the form: position 1 gives today's date and empty inputs, and any other value copies the passed
 * record. It then asks the server for the unit linked to the stored sourceId. Saving either sends
 * the record at once or first fetches an upload token, lets WastePicGroupView upload the pictures,
 * and saves from its completion callback. Replies are handled in onResponse by request id, and
 * camera, album and unit-picker results return through onActivityResult by request code.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.example.localalbum.common.LocalImageHelper;
import com.example.localalbum.ui.LocalAlbum;
import com.google.gson.Gson;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.check.bean.CheckBaseBean;
import com.raltetor.hospital.check.bean.CheckDetailBean;
import com.raltetor.hospital.check.bean.QNToken;
import com.raltetor.hospital.kitchen_waste.bean.KitchenBean;
import com.raltetor.hospital.kitchen_waste.bean.UnitBean;
import com.raltetor.hospital.utils.ImageTools;
import com.raltetor.hospital.utils.PatternUtil;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import ssit.com.commonlibrary.view.common.VTextNull;

public class AddKitchenActivity extends BaseActivity {

    private static final String TAG = "AddKitchenActivity";
    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.tv_add_date)
    TextView tvAddDate;
    @InjectView(R.id.tv_add_unit)
    TextView tvAddUnit;
    @InjectView(R.id.iv_add_unit)
    ImageView ivAddUnit;
    @InjectView(R.id.et_add_kitchen_quality)
    EditText etQuality;
    @InjectView(R.id.et_add_kitchen_person)
    EditText etPerson;
    @InjectView(R.id.unit_right)
    ImageView ivRight;
    @InjectView(R.id.bt_kitchen_save)
    Button btSave;
    @InjectView(R.id.wpgv)
    WastePicGroupView mWastePicGroupView;
    /**
     * Read from preferences on setup and sent both with the unit query and in the saved record.
     */
    private String sourceId = null;
    /**
     * Replaced by the intent's imageList extra, which may be null; setText checks for that before
     * using it.
     */
    private ArrayList<String> documentsPictures = new ArrayList<>();
    /**
     * Unit id, set from the unit query or the unit picker; it is sent as "" when still null.
     */
    private String recyclerId = null;
    /**
     * Record id from the intent, read in onInitData; it is sent as "" when absent.
     */
    private String id = null;
    /**
     * These four unit details come only from a successful unit query and are handed to
     * AddUnitActivity when the unit text is tapped.
     */
    private String name = null;
    private String address = null;
    private String contact = null;
    private String telePhone = null;
    /**
     * Picture string stored in the record; it is assigned just before save, either from the view's
     * local urls or from the upload result.
     */
    private String urls = null;
    private List<CheckDetailBean.ImageListBean> list = new ArrayList<>();
    /**
     * Taken once when the activity is created, not when a date is picked, so the 30-day check in
     * setDate measures from that moment.
     */
    long currentTime = new Date().getTime();
    private String recyclerName = null;
    private String titleName = null;
    /**
     * Prefix joined to each picture name in setText, and also given to the picture view as its
     * base url.
     */
    private String lookUrl;

    /**
     * 100 keeps unit-picker results apart from the camera (0) and album (1) request codes in
     * onActivityResult.
     */
    public static final int REQUEST_UNIT = 100;
    /**
     * Set in setText and read again in parseSelect to choose which unit name to show.
     */
    private int position;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_add_kitchen;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run first, because every statement below touches an injected view.
        ButterKnife.inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The "" default makes sourceId "" rather than null when nothing is stored.
        sourceId = VPreferenceUtils.get(mContext, "sourceId", "").toString();
        // These extras are read before setText and initUpImages, which both use documentsPictures
        // and lookUrl.
        documentsPictures = getIntent().getStringArrayListExtra("imageList");
        recyclerName = getIntent().getStringExtra("recyclerName");
        titleName = getIntent().getStringExtra("titleName");
        lookUrl = getIntent().getStringExtra("lookUrl");

        tvCommonTitle.setText(VTextNull.getIsEmpty(titleName));


        setText();
        etPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the filtered text fires this watcher again, but that pass finds the text
                // already unchanged by the filter and stops, so it does not loop; the cursor is
                // moved to the end because setText resets it.
                String editable = etPerson.getText().toString();
                String str = PatternUtil.stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    etPerson.setText(str);
                    //设置新的光标所在位置
                    etPerson.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initUpImages();
    }

    /**
     * Fills the form from the intent and turns the passed picture names into image entries for the
     * picture view.
     */
    private void setText() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(new Date());
        // A missing extra gives 0, which takes the else branch and copies the passed date,
        // quantity and contact.
        position = getIntent().getIntExtra("position", 0);
        String date = getIntent().getStringExtra("date");
        String contact = getIntent().getStringExtra("contact");
        String recyclerNumber = getIntent().getStringExtra("recyclerNumber");
        // Position 1 shows the add-unit icon instead of the unit text, and the unit is filled in
        // later by parseSelect or the unit picker.
        if (position == 1) {
            tvAddDate.setText(time);
            ivAddUnit.setVisibility(View.VISIBLE);
            tvAddUnit.setVisibility(View.GONE);
            etQuality.setText("");
            etPerson.setText("");
        } else {
            tvAddDate.setText(VTextNull.getIsEmpty(date));
            ivAddUnit.setVisibility(View.GONE);
            tvAddUnit.setVisibility(View.VISIBLE);
            etQuality.setText(VTextNull.getIsEmpty(recyclerNumber));
            etPerson.setText(VTextNull.getIsEmpty(contact));
        }

        if (documentsPictures != null && documentsPictures.size() > 0) {
            for (int i = 0; i < documentsPictures.size(); i++) {
                CheckDetailBean.ImageListBean imageListBean = new CheckDetailBean.ImageListBean();
                // A null lookUrl makes the whole entry "", not just the prefix; with lookUrl
                // "base" and name "a.jpg" the entry is "basea.jpg".
                imageListBean.setImage(lookUrl == null ? "" : lookUrl + documentsPictures.get(i));
                list.add(imageListBean);
            }
            mWastePicGroupView.setServiceImgs(list);
        }

    }

    @Override
    protected void onInitData() {
        // The record id is stored here so that save can send it; the unit query then runs once per
        // setup.
        id = getIntent().getStringExtra("id");
        selectUnit();
    }

    /**
     * 获取回收单位名称
     */
    private void selectUnit() {
        // Posts sourceId with the "edutk" header taken from stored preferences ("" when none);
        // parseSelect handles the reply.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.SUPPLIER_URL)
                .id(MCApi.SUPPLIER_ID)
                .tag(this)
                .addParams("sourceId", sourceId)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String responseStr, int id) {
        // The request ids 1044, 1045 and 1817 set in selectUnit, requestSave and loadQiniuToken
        // decide which parser handles the reply.
        switch (id) {
            case MCApi.SUPPLIER_ID:
                Log.d("--he", "onResponse: supplier" + responseStr);
                parseSelect(responseStr);
                break;
            case MCApi.ADD_RECYCLER_ID:
                Log.d("--he", "onResponse: recycler" + responseStr);
                parseSave(responseStr);
                break;
            // The dialog opens only after the token passes both checks, so a bad token shows a
            // toast and nothing is uploaded.
            case MCApi.CHECK_QNTOKEN_ID:
                //解析数据
                CheckBaseBean<QNToken> token = RestServiceJson.getQNToken(responseStr);
                if (token == null || token.getData() == null) {
                    ToastCommon.toast(mContext, "数据解析错误");
                    return;
                }
                if (token.getStatus() != 200) {
                    ToastCommon.toast(mContext, "数据状态值错误");
                    return;
                }
                initDialog();
                String mQnToken = token.getData().getToken();
                // The upload result comes back through upQiNiuComplete in initUpImages, which
                // either saves or closes the dialog.
                mWastePicGroupView.upImages(mQnToken);
                break;
        }
    }

    /**
     * Reads the unit from the reply and shows either its name or the add-unit icon.
     */
    private void parseSelect(String responseStr) {
        BaseBean<UnitBean> baseBean = RestServiceJson.getUnitBean(responseStr);
        // A null reply or one without data leaves the unit views exactly as setText set them.
        if (baseBean == null || baseBean.getData() == null) {


        } else {
            if (200 == (baseBean.getStatus())) {
                recyclerId = baseBean.getData().getId();
                name = baseBean.getData().getSupplierName();
                address = baseBean.getData().getAddress();
                contact = baseBean.getData().getContacts();
                telePhone = baseBean.getData().getTelephone();
                ivAddUnit.setVisibility(View.GONE);
                // A status-200 reply without a unit id shows the add-unit icon and arrow so a unit
                // can be created.
                if (recyclerId != null) {
                    ivAddUnit.setVisibility(View.GONE);
                    ivRight.setVisibility(View.GONE);
                    tvAddUnit.setVisibility(View.VISIBLE);
                    // With position 1 the server's supplier name is shown; otherwise the
                    // recyclerName extra is shown, even though the other unit details come from
                    // the server.
                    if (position == 1) {
                        tvAddUnit.setText(name == null ? "" : name);
                    } else {
                        tvAddUnit.setText(VTextNull.getIsEmpty(recyclerName));
                    }

                } else {
                    ivAddUnit.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.VISIBLE);
                    tvAddUnit.setVisibility(View.GONE);
                }
            } else {
                tvAddUnit.setVisibility(View.GONE);
                ivAddUnit.setVisibility(View.VISIBLE);
                ToastCommon.toast(mContext, baseBean.getMessage());
            }
        }
    }

    /**
     * Only a status-200 reply posts "save_add" and closes the screen; any other reply leaves the
     * form open with no message.
     */
    private void parseSave(String responseStr) {
        BaseBean baseBean = RestServiceJson.getBaseInfo(responseStr);
        if (baseBean != null && baseBean.getStatus() == 200) {
            EventBus.getDefault().post("save_add");
            finish();
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick({R.id.tv_add_date, R.id.iv_add_unit, R.id.bt_kitchen_save, R.id.iv_common_title, R.id.tv_add_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            case R.id.tv_add_date:
                setDate();
                break;
            case R.id.bt_kitchen_save:
                // With pictures reported by the view, the record is saved only after the token
                // request and the upload; without them, the view's local urls go straight into the
                // record.
                if (mWastePicGroupView.hasImgs()) {
                    loadQiniuToken();
                } else {
                    urls = mWastePicGroupView.getLocImgUrls();
                    save();
                }
                break;
            case R.id.iv_add_unit:
                // Position 1 with empty strings opens the unit picker blank, while the unit text
                // click below passes position 2 and the current unit's details; both results come
                // back under REQUEST_UNIT.
                Intent intent = new Intent(mContext, AddUnitActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("id", "");
                intent.putExtra("name", "");
                intent.putExtra("contact", "");
                intent.putExtra("phone", "");
                intent.putExtra("address", "");
                startActivityForResult(intent, REQUEST_UNIT);
                break;
            case R.id.tv_add_unit:
                Intent intentEdit = new Intent(mContext, AddUnitActivity.class);
                intentEdit.putExtra("position", 2);
                intentEdit.putExtra("id", recyclerId);
                intentEdit.putExtra("name", name);
                intentEdit.putExtra("contact", contact);
                intentEdit.putExtra("phone", telePhone);
                intentEdit.putExtra("address", address);
                startActivityForResult(intentEdit, REQUEST_UNIT);
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // Checks run in order (date, unit, quantity, person), and the first empty one shows its
        // toast and stops the save.
        String date = tvAddDate.getText().toString().trim();
        // The unit name comes from the text view, so it is whatever parseSelect or the unit picker
        // last put there.
        String unit = tvAddUnit.getText().toString().trim();
        String number = etQuality.getText().toString().trim();
        String contact = etPerson.getText().toString().trim();
        KitchenBean kitchenBean = new KitchenBean();

        if (VStringUtil.isEmpty(date)) {
            ToastCommon.toast(mContext, "请选择回收日期");
        } else if (VStringUtil.isEmpty(unit)) {
            ToastCommon.toast(mContext, "请先添加回收单位");
        } else if (VStringUtil.isEmpty(number)) {
            ToastCommon.toast(mContext, "请输入正确数量");
        } else if (VStringUtil.isEmpty(contact)) {
            ToastCommon.toast(mContext, "请输入正确回收人姓名");
        } else {
            kitchenBean.setContact(contact);
            // Null fields become "", so the JSON carries empty strings instead of nulls.
            kitchenBean.setSourceId(sourceId == null ? "" : sourceId);
            kitchenBean.setDocumentsPictures(urls == null ? "" : urls);
            kitchenBean.setRecyclerDate(date);
            kitchenBean.setRecyclerId(recyclerId == null ? "" : recyclerId);
            kitchenBean.setRecyclerNumber(number);
            kitchenBean.setRecyclerName(unit);
            kitchenBean.setId(id == null ? "" : id);
            // recyclerDocuments is always sent empty, while the pictures travel in
            // documentsPictures.
            kitchenBean.setRecyclerDocuments("");
            try {
                Gson gson = new Gson();
                String string = gson.toJson(kitchenBean);
                requestSave(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 执行保存的网络请求
     */
    private void requestSave(String string) {
        // The record JSON is sent as the raw request body, with the same token header as the other
        // requests.
        VOkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.ADD_RECYCLER_URL)
                .id(MCApi.ADD_RECYCLER_ID)
                .tag(this)
                .content(string)
                .build()
                .execute(callBack);
    }

    /**
     * 获取七牛Token
     */
    private void loadQiniuToken() {
        // Sends only the token header; the reply is checked in the CHECK_QNTOKEN_ID branch of
        // onResponse.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(AddKitchenActivity.this, "token", "").toString())
                .url(MCApi.CHECK_QNTOKEN_URL)
                .id(MCApi.CHECK_QNTOKEN_ID)
                .tag(this)
                .build()
                .execute(callBack);
    }

    /**
     * Shows a date picker and writes the chosen date to tvAddDate only if it lies within the
     * allowed 30-day range.
     */
    public void setDate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.date_dialog, null);
        final DatePicker datePicker = (DatePicker) linearLayout.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The picker always opens at today's date, whatever tvAddDate currently shows.
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);

        builder.setView(linearLayout);
        builder.setCancelable(false);
        builder.setTitle("设置日期信息");
        // The null listener only creates the button. The real listener is attached in onShow,
        // replacing the dialog's default handling so that an out-of-range date leaves the dialog
        // open.
        builder.setPositiveButton("确  定", null);
        builder.setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                Button positionButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positionButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        StringBuffer sb = new StringBuffer();
                        // DatePicker months start at 0, hence the +1; June 5 is formatted as
                        // "YYYY-06-05".
                        sb.append(String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        java.util.Date date = null;
                        try {
                            date = sdf.parse(sb.toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The parsed date is midnight of the chosen day. If the activity started
                        // at 10:00, today gives about 0.42 days, 29 days back gives 29.42
                        // (accepted), 30 days back gives 30.42 and tomorrow gives -0.58 (both
                        // rejected).
                        long longDate = date.getTime();
                        double time = currentTime - longDate;
                        double day = time / 3600 / 1000 / 24;
                        if (day < 0 || day > 30) {
                            ToastCommon.toast(mContext,  "请选择距离当前30日内的有效期");
                        } else {
                            tvAddDate.setText(sb);
                            alertDialog.cancel();
                        }
                    }
                });
            }
        });

        alertDialog.show();
    }


    /**
     * Connects the picture view's requests (camera, album, upload done) to this activity's intents
     * and to save.
     */
    private void initUpImages() {
        mWastePicGroupView.setVisibilityWithImgsSelect(true);
        mWastePicGroupView.setBaseUrl(lookUrl);
        mWastePicGroupView.setOnWastePicGroupListen(new OnWastePicGroupViewListen() {
            @Override
            public void openCameraListen() {
                // The camera result returns under request code 0 to the INVOICEFORCAMERA branch of
                // onActivityResult.
                openPicture(INVOICEFORCAMERA);
            }

            @Override
            public void openLocaImgsListen(int num) {
                Intent selectImg = new Intent(AddKitchenActivity.this, LocalAlbum.class);
                selectImg.putExtra("picNum", num);
                // picNum carries the count supplied by the view, and nums is always 5; the
                // selection comes back through LocalImageHelper, not the result intent.
                selectImg.putExtra("nums", 5);
                startActivityForResult(selectImg, INVOICEFORLOCA);
            }

            @Override
            public void upQiNiuComplete(boolean upSucceed, String imgStr) {
                // A failed upload does not save, so the record is never sent without its pictures;
                // the loading dialog closes and the failed pictures show their marks.
                if (upSucceed) {
                    // The uploaded picture string replaces urls before save reads it.
                    urls = imgStr;
                    save();
                } else {
                    closeDialog();
                }
                Log.d(TAG, "upQiNiuComplete() called with: upSucceed = [" + upSucceed + "], imgStr = [" + imgStr + "]");
            }
        });
    }

    /**
     * Divides each side of a camera photo by 5 before it is stored.
     */
    private static final int SCALE = 5;//照片缩小比例
    private static final int INVOICEFORCAMERA = 0;
    private static final int INVOICEFORLOCA = 1;

    /**
     * Every capture writes to the same image.jpg in external storage, overwriting the previous
     * one; onActivityResult reads it back from that path.
     */
    public void openPicture(int state) {
        //创建一个可以直接打开系统相机的Intent
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建一个用于保存照片的文件
        File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        //如果目录不存在就创建目录
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        // The camera app gets a content uri from the FileProvider with this authority rather than
        // a file path, and the read-grant flag below lets it open that uri.
        Uri imageUri = FileProvider.getUriForFile(BMapManager.getContext(), "com.raltetor.hospital.fileprovider", file);
        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //调用该方法可以在Uri参数指向的地址中返回一个文件命令的流
        //如果返回给resolver的内容不存在，会自动创建一个
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //启动意图获取返回Intent
        startActivityForResult(openCameraIntent, state);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0, 1 and 100 pick the branch; any other code does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INVOICEFORCAMERA:
                // A cancelled capture returns here, so an older image.jpg left from an earlier
                // capture is not decoded again.
                if (resultCode != RESULT_OK) {
                    return;
                }
                //获取Bitmap图片
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
                //将bitmap压缩
                Bitmap newBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / SCALE, bitmap.getHeight() / SCALE);
                //释放原bitmap
                bitmap.recycle();
                //将压缩后的图片插入到相册中
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), newBitmap, null, null));
                //1：生成一个根据时间动态改变的文件名称
                long mPicName = System.currentTimeMillis();
                //2：传递的参数为（newBitmap,文件路径，文件名称）
                ImageTools.savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(mPicName));
                // At this point the photo has been shrunk to a fifth per side (4000×3000 becomes
                // 800×600), inserted into the gallery and saved again under a millisecond-based
                // name; the view receives the gallery uri.
                mWastePicGroupView.setCameraimg(uri.toString());
                break;
            case INVOICEFORLOCA:
                // The helper flag is reset after use, so a later album return without a new
                // confirmation adds nothing.
                if (LocalImageHelper.getInstance().isResultOk()) {
                    LocalImageHelper.getInstance().setResultOk(false);
                    //获取选中图片的路径
                    List<LocalImageHelper.LocalFile> localFiles = LocalImageHelper.getInstance().getCheckedItems();
                    //将获取的值传入适配器并更新
                    mWastePicGroupView.setLocaImgs(localFiles);
                    localFiles.clear();
                }
                // The checked items are cleared in both cases, so the next album visit starts with
                // nothing selected.
                LocalImageHelper.getInstance().getCheckedItems().clear();
                break;
            case REQUEST_UNIT:
                // A result without data leaves the unit unchanged.
                if (data != null) {
                    String strInfo = data.getExtras().getString("name");
                    // The id is replaced even when the name is empty, and the empty-name case
                    // brings back the add-unit icon.
                    recyclerId = data.getExtras().getString("id");
                    if (!VStringUtil.isEmpty(strInfo)) {
                        tvAddUnit.setVisibility(View.VISIBLE);
                        tvAddUnit.setText(VTextNull.getIsEmpty(strInfo));
                        ivAddUnit.setVisibility(View.GONE);
                    } else {
                        tvAddUnit.setVisibility(View.GONE);
                        ivAddUnit.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
