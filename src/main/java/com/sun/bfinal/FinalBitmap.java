package com.sun.bfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.bfinal.bitmap.core.BitmapDisplayConfig;
import com.sun.bfinal.bitmap.core.DiskCache;
import com.sun.bfinal.bitmap.core.IMemoryCache;
import com.sun.bfinal.bitmap.core.LruMemoryCache;
import com.sun.bfinal.bitmap.display.Displayer;
import com.sun.bfinal.bitmap.display.SimpleDisplayer;
import com.sun.bfinal.bitmap.download.Downloader;
import com.sun.bfinal.bitmap.download.SimpleDownloader;

/**
 * Shows pictures from a url in views, through a memory cache and a disk cache. Configure the
 * memory cache and the disk cache before the first display.
 */
public class FinalBitmap {

	private Context context;
	private BitmapDisplayConfig config = new BitmapDisplayConfig();
	private IMemoryCache memoryCache;
	private int diskCacheSize;
	private DiskCache diskCache;
	private Downloader downloader = new SimpleDownloader();
	private Displayer displayer = new SimpleDisplayer();
	private Handler handler = new Handler(Looper.getMainLooper());

	private FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	public void configLoadingImage(int resId) {
		config.setLoadingBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
	}

	public void configLoadfailImage(int resId) {
		config.setLoadfailBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
	}

	public void configMemoryCacheSize(int size) {
		memoryCache = new LruMemoryCache(size);
	}

	public void configDiskCacheSize(int size) {
		diskCacheSize = size;
	}

	/**
	 * Takes the size that configDiskCacheSize set.
	 */
	public void configDiskCachePath(String path) {
		diskCache = new DiskCache(path, diskCacheSize);
	}

	/**
	 * The view's tag remembers the url it last asked for, so a recycled row keeps its own picture.
	 */
	public void display(final View imageView, final String url) {
		imageView.setTag(url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			displayer.loadCompletedisplay(imageView, bitmap, config);
			return;
		}
		((ImageView) imageView).setImageBitmap(config.getLoadingBitmap());
		new Thread(new Runnable() {

			@Override
			public void run() {
				byte[] data = diskCache.get(url);
				if (data == null) {
					data = downloader.download(url);
					if (data != null) {
						diskCache.put(url, data);
					}
				}
				final Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
				handler.post(new Runnable() {

					@Override
					public void run() {
						if (bitmap != null) {
							memoryCache.put(url, bitmap);
						}
						if (!url.equals(imageView.getTag())) {
							return;
						}
						if (bitmap != null) {
							displayer.loadCompletedisplay(imageView, bitmap, config);
						} else {
							displayer.loadFailDisplay(imageView, config.getLoadfailBitmap());
						}
					}
				});
			}
		}).start();
	}
}
