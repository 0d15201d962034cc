/*
 * Builds fixed paths for the camera's full photo and the cropped result under a folder on external
 * storage. Each instance creates the crop and icon folders if they are missing. Each method
 * returns the same path on every call without creating the file itself.
 */
package com.raltetor.hospital.personal.utils;

import android.os.Environment;

import java.io.File;

/**
 * 证照图片的存放位置: SD 卡 sunshinelunch 目录下的拍照原图和裁剪结果, 文件名固定, 每次覆盖。
 */
public class FileStorage {

    private static final String ROOT_DIR = "sunshinelunch";

    private File cropDir;
    private File iconDir;

    public FileStorage() {
        File root = new File(Environment.getExternalStorageDirectory(), ROOT_DIR);
        cropDir = new File(root, "crop");
        iconDir = new File(root, "icon");
        // mkdirs returns false when the folder already exists; that result is ignored.
        cropDir.mkdirs();
        iconDir.mkdirs();
    }

    /**
     * 裁剪后的图片
     */
    public File createCropFile() {
        return new File(cropDir, "crop.jpg");
    }

    /**
     * 相机拍照的原图
     */
    public File createIconFile() {
        return new File(iconDir, "icon.jpg");
    }
}
