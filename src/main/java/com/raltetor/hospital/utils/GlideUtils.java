/*
 * Static wrappers around Glide that load a URL or a drawable resource into an ImageView. URL loads
 * are decoded as a single bitmap preferring ARGB_8888 and cached on disk.
 */
package com.raltetor.hospital.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtils {

    /** glide 加载网络图片初始化
     * @param context：上下文；
     * @param imgUrl：图片url；
     * @param img：要显示的ImageView；
     */
    public static void displayImg(Context context, String imgUrl, ImageView img) {
        Glide.with(context)
                .load(imgUrl)//加载图片
                .asBitmap()//强制像一个静态图片一样处理。如果有动画的就是第一帧，没动画就是原图。
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//保存到磁盘缓存后,下载原始全分辨率图像也缩小
                .into(img);
    }

    /**
     * A null or empty URL skips Glide and sets the fallback drawable directly; otherwise the same
     * drawable serves as placeholder while loading and as the error image.
     */
    public static void displayImg(Context context, String imgUrl, @DrawableRes int drawableId , ImageView img) {
        if (TextUtils.isEmpty(imgUrl)){
            img.setImageResource(drawableId);
        }else {
            Glide.with(context)
                    .load(imgUrl)//加载图片
                    .asBitmap()//强制像一个静态图片一样处理。如果有动画的就是第一帧，没动画就是原图。
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//保存到磁盘缓存后,下载原始全分辨率图像也缩小
                    .placeholder(drawableId)
                    .error(drawableId)//报错时显示的图片
                    .into(img);
        }
    }
    /**特殊需求，加载GIF图片播放，说是原图
     * @param context context
     * @param drawableID drawableID
     * @param img imageView
     */
    public static void displayGifImg(Context context, int drawableID, ImageView img){
        // asGif keeps the resource animated, unlike the asBitmap loads above.
        Glide.with(context).load(drawableID).asGif().into(img);
    }


    /**加载本地图片资源，不播放动画
     * @param context context
     * @param drawableID drawableID
     * @param img imageView
     */
    public static void displayMipmap(Context context, int drawableID, ImageView img){
        // dontAnimate turns off Glide's transition when the image appears.
        Glide.with(context).load(drawableID).dontAnimate().into(img);
    }

}
