/*
 * Drives image capture for ID photos in steps. openCamera or selectImage starts the camera or the
 * gallery, and onActivityResult passes the returned image to the system crop screen, which writes
 * its output to the shared crop file. The files from FileStorage are the only state between steps.
 * That is why both entry points delete the old crop file first.
 */
package com.raltetor.hospital.personal.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 取证照图片: 拍照或从相册选图, 再调系统裁剪, 结果写入 FileStorage.createCropFile()。
 * 调用方在 onActivityResult 中先交给 onActivityResult(...), 然后检查裁剪文件是否存在。
 */
public class PhotoUtils {

    /**
     * Must match the authority of a FileProvider declared for the app, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.raltetor.hospital.fileprovider";

    /**
     * These codes tell onActivityResult which step returned; the crop code needs no handling
     * because the crop screen has already written the file.
     */
    private static final int REQUEST_CAMERA = 160;  // 拍照
    private static final int REQUEST_ALBUM = 161;   // 相册
    private static final int REQUEST_CROP = 162;    // 裁剪

    /**
     * 打开相机
     */
    public static void openCamera(Activity activity) {
        // 删掉上一次的裁剪结果, 裁剪文件存在即表示本次已取到图片
        new FileStorage().createCropFile().delete();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app write the full-size photo to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, new FileStorage().createIconFile()));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选择图片
     */
    public static void selectImage(Activity activity) {
        new FileStorage().createCropFile().delete();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 拍照或选图返回后进入裁剪; 裁剪返回时图片已写入裁剪文件
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step ends the chain here and leaves the crop file absent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                cropImage(activity, getUri(activity, new FileStorage().createIconFile()));
                break;
            case REQUEST_ALBUM:
                // Gallery results carry the picked image's URI in data.
                cropImage(activity, data.getData());
                break;
        }
    }

    private static void cropImage(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // The cropped image goes to EXTRA_OUTPUT instead of coming back as bitmap data in the
        // result.
        intent.putExtra("return-data", false);
        Uri output = getUri(activity, new FileStorage().createCropFile());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Putting the output URI into ClipData makes the read and write grant flags cover it as
        // well as the input URI.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private static Uri getUri(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, AUTHORITY, file);
    }
}
