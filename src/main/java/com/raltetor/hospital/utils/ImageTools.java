/*
 * Two independent Bitmap helpers: one rescales a bitmap to an exact width and height, the other
 * writes a bitmap as a PNG into a directory on external storage.
 */
package com.raltetor.hospital.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具: 缩放 Bitmap, 保存到 SD 卡。
 */
public class ImageTools {

    /**
     * 把图片缩放到指定宽高
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Separate x and y factors allow distortion: a 200x100 bitmap zoomed to 100x100 scales by
        // 0.5 and 1.0, squashing it horizontally.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存为 path/photoName.png; 没有 SD 卡时不保存
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        // Returns silently when storage is not mounted, so the caller gets no sign that nothing
        // was written.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates missing parents; its result is not checked, so a failure shows
            // up as an IOException when the stream is opened.
            dir.mkdirs();
        }
        File photoFile = new File(path, photoName + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(photoFile);
            photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            // 写入失败时删除不完整的文件
            photoFile.delete();
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
