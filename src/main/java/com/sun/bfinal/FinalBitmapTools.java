/*
 * Builds FinalBitmap loaders with a memory cache sized from the heap limit and a 50 MB disk cache
 * in a folder on external storage.
 */
package com.sun.bfinal;

import android.content.Context;
import android.os.Environment;

/**
 * 图片工具类
 * 
 */
public class FinalBitmapTools {

	/**
	 * 内存的使用量 百分比
	 */
	static final double PERCENT = 0.75;

	static final int DISK_CACHE_SIZE = 1024 * 1024 * 50;// 50m

	static final String imagePath = Environment.getExternalStorageDirectory()
			.getPath() + "/" + "pritalorLiveNews/imgcache";

	public static FinalBitmap getInstance(Context context) {
		return initFinalBitmap(FinalBitmap.create(context));
	}

	private static FinalBitmap initFinalBitmap(FinalBitmap fb) {
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// With a 256 MB heap limit, 268435456 * 0.75 gives a 192 MB memory cache.
		int memoryCacheSize = (int) (maxMemory * PERCENT);
		fb.configMemoryCacheSize(memoryCacheSize);
		fb.configDiskCacheSize(DISK_CACHE_SIZE);
		fb.configDiskCachePath(imagePath);
		return fb;
	}

	/**
	 * 获取照片缓存地址
	 */
	public static String getPath() {
		return imagePath;
	}
}
