/*
 * Static shortcuts to Universal Image Loader's shared instance, which must be initialised with a
 * configuration before these methods are called.
 */
package com.raltetor.hospital.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageloaderUtils {
	
	/**
	 * id serves as the loading, empty-URL and failure image; results are cached in memory and on
	 * disk and drawn with rounded corners of 8 pixels.
	 */
	public static void showImgaeWithPh(String url , ImageView iv , int id){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showStubImage(id)
		.showImageForEmptyUri(id)
		.showImageOnFail(id)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.displayer(new RoundedBitmapDisplayer(8))
		.build();
		ImageLoader.getInstance().displayImage(url,iv,options);
	}
	public static void showImage(String url , ImageView iv){
		ImageLoader.getInstance().displayImage(url,iv);
	}
}
